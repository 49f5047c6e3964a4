/*
 * Responds to the result of the permission request made from HomeFragment. When every permission
 * is granted, it opens CleanJunkFragment if the fragment reports that it can, and otherwise calls
 * the fragment's unavailable handler. Any denial calls o.a with the activity, 11 and a click
 * handler that only dismisses the dialog.
 */
package com.selrarex.Boostphone.fragment;

import com.bsoft.core.o;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.phonecleaner.booster.cleanpro.R;

import java.util.List;

class HomePermissionListener extends BaseMultiplePermissionsListener {
    final HomeFragment fragment;

    HomePermissionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        super.onPermissionRationaleShouldBeShown(permissions, token);
        // Continuing at once skips any rationale UI of our own, so the request carries on without
        // explaining why the permissions are needed.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        super.onPermissionsChecked(report);
        if (report.areAllPermissionsGranted()) {
            // Replacing main_layout and adding to the back stack lets Back return here;
            // commitAllowingStateLoss avoids the exception a plain commit throws if this callback
            // arrives after the activity saved its state.
            if (fragment.canOpenCleanJunk())
                fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_layout, new CleanJunkFragment())
                        .addToBackStack("CleanJunkFragment")
                        .commitAllowingStateLoss();
            else
                fragment.handleCleanJunkUnavailable();
        } else {
            o.a(fragment.requireActivity(), 11, (dialog, which) -> {
                dialog.dismiss();
            });
        }
    }
}
