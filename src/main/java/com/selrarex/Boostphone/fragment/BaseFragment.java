/*
 * Common base for the app's screens. onCreateView inflates the subclass's layout, binds
 * ButterKnife views and sets context, then calls setupViews, so subclasses can use both there. It
 * also offers navigation that replaces main_layout and adds a back stack entry, and a storage
 * permission request through Dexter.
 */
package com.selrarex.Boostphone.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.phonecleaner.booster.cleanpro.R;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set before setupViews because subclasses read it there.
        context = getContext();
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so bound views are not held after the view is
        // destroyed.
        unbinder.unbind();
    }

    protected void openFragment(Fragment fragment) {
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_layout, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    protected void onFragmentOpened() {
    }

    protected void checkStoragePermissions(MultiplePermissionsListener listener) {
        Dexter.withActivity(requireActivity())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(listener)
                .check();
    }

    protected abstract void setupViews(View view);

    protected abstract int getLayoutId();
}
