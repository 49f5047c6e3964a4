/*
 * Small feedback helpers: a fixed 200 ms vibration and a short toast.
 */
package com.selrarex.Boostphone.util;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

public class FeedbackUtil {
    private static final long VIBRATION_MS = 200;

    public static void vibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VIBRATION_MS);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
