package com.selrarex.Boostphone.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selrarex.Boostphone.adapter.StyleAdapter;
import com.selrarex.Boostphone.view.SpacingItemDecoration;
import com.phonecleaner.booster.cleanpro.R;

/**
 * Lock-style picker shown as a two-column grid.
 */
public class LockStyleFragment extends BaseFragment {

    StyleAdapter adapter;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private int lockStyle;

    /**
     * The style is held in a field, not in fragment arguments. A fragment recreated by the system
     * through its empty constructor starts with 0.
     */
    public static LockStyleFragment newInstance(int style) {
        LockStyleFragment fragment = new LockStyleFragment();
        fragment.lockStyle = style;
        return fragment;
    }

    @Override
    protected void setupViews(View view) {
        initToolbar(view);
        adapter = new StyleAdapter(getContext(), lockStyle);
        // Spacing between grid items comes from the _2sdp dimension.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context, R.dimen._2sdp);
        recyclerView = view.findViewById(R.id.listStyleLock);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(
                new BackStackListener(this));
    }

    private void initToolbar(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.option_lock_style));
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        // The toolbar arrow acts like the system Back button.
        toolbar.setNavigationOnClickListener(view1 -> getActivity().onBackPressed());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_option_lock_style;
    }

    public void onBackStackChanged() {
    }
}
