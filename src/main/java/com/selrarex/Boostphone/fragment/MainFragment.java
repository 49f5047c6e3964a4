/*
 * Root screen whose two tabs swap Home and Tools fragments in tab_container. At startup, an
 * action_clean_junk intent triggers an immediate storage permission request.
 */
package com.selrarex.Boostphone.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.phonecleaner.booster.cleanpro.R;

public class MainFragment extends BaseFragment {

    @Override
    protected void setupViews(View view) {
        view.findViewById(R.id.tab_home).setOnClickListener(v -> showTab(new HomeFragment()));
        view.findViewById(R.id.tab_tools).setOnClickListener(v -> showTab(new ToolsFragment()));
        // After recreation the child fragment manager restores the current tab, so the default
        // Home tab is added only when the container is empty.
        if (getChildFragmentManager().findFragmentById(R.id.tab_container) == null)
            showTab(new HomeFragment());
        Intent intent = requireActivity().getIntent();
        if ("action_clean_junk".equals(intent.getAction())) {
            // Cleared so that the request is not made again when this view is recreated.
            intent.setAction(null);
            checkStoragePermissions(new MainPermissionListener(this));
        }
    }

    private void showTab(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.tab_container, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }
}
