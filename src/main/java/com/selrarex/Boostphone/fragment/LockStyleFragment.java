/*
 * Shows the lock styles in a two-column grid backed by StyleAdapter, which receives the style
 * number that newInstance stored in the arguments. setupViews builds the toolbar and the grid,
 * then registers a BackStackListener on the activity's fragment manager. onDestroyView unregisters
 * that listener, so registration and removal follow the view's lifetime rather than the
 * fragment's.
 */
package com.selrarex.Boostphone.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selrarex.Boostphone.adapter.StyleAdapter;
import com.selrarex.Boostphone.view.SpacingItemDecoration;
import com.phonecleaner.booster.cleanpro.R;

public class LockStyleFragment extends BaseFragment {

    StyleAdapter adapter;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private int lockStyle;
    private BackStackListener backStackListener;

    /**
     * The style goes into the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment; setupViews reads it back under the same "lockStyle" key.
     */
    public static LockStyleFragment newInstance(int style) {
        LockStyleFragment fragment = new LockStyleFragment();
        Bundle args = new Bundle();
        args.putInt("lockStyle", style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupViews(View view) {
        initToolbar(view);
        // Requires creation through newInstance: getArguments() is null for a fragment built any
        // other way, and this call would then throw.
        lockStyle = getArguments().getInt("lockStyle");
        adapter = new StyleAdapter(getContext(), lockStyle);
        // The spacing comes from the _2sdp dimension resource and is applied between the grid
        // cells.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context, R.dimen._2sdp);
        recyclerView = view.findViewById(R.id.listStyleLock);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        backStackListener = new BackStackListener(this);
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onDestroyView() {
        // Removal must mirror the add in setupViews; without it the fragment manager keeps a
        // listener referring to this fragment after its view is gone.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    private void initToolbar(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.option_lock_style));
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        // The toolbar arrow behaves exactly like the system Back key.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_option_lock_style;
    }

    public void onBackStackChanged() {
    }
}
