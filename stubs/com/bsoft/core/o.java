package com.bsoft.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Stand-in for an outside library's dialog that tells the user that permissions were refused. */
public class o {

    public static void a(Activity activity, int code, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Permissions refused (code " + code + ").")
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
