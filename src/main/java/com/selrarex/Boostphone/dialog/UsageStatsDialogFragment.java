/*
 * Asks the user to grant usage access, with a button that opens the system usage access settings.
 * On any dismissal it tells every listener registered with DialogStateNotifier.
 */
package com.selrarex.Boostphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.selrarex.Boostphone.listener.DialogStateNotifier;
import com.phonecleaner.booster.cleanpro.R;

public class UsageStatsDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setMessage(getString(R.string.for_android_5) + getString(R.string.request_permit_usage))
                .setPositiveButton(R.string.open_settings,
                        (dialog, which) -> startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)))
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogStateNotifier.getInstance().notifyAppStateChanged();
    }
}
