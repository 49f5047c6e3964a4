/*
 * Handles the result of the permission request made from MainFragment. If every permission is
 * granted, CleanJunkFragment replaces main_layout and is added to the back stack. On any denial,
 * o.a is called with the activity, 11 and a handler that only dismisses the dialog.
 */
package com.selrarex.Boostphone.fragment;

import com.bsoft.core.o;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.phonecleaner.booster.cleanpro.R;

import java.util.List;

class MainPermissionListener extends BaseMultiplePermissionsListener {
    final MainFragment fragment;

    MainPermissionListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        super.onPermissionRationaleShouldBeShown(permissions, token);
        // The request resumes straight away instead of first showing a rationale.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        super.onPermissionsChecked(report);
        if (report.areAllPermissionsGranted()) {
            // Unlike the home-screen listener, no extra check is made before opening the screen.
            fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_layout, new CleanJunkFragment())
                    .addToBackStack("CleanJunkFragment")
                    .commitAllowingStateLoss();
        } else {
            o.a(fragment.requireActivity(), 11, (dialog, which) -> {
                dialog.dismiss();
            });
        }
    }
}
