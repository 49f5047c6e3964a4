/*
 * Wraps the shared settings preferences for the lock: the stored password, the show-dialog flag
 * and the lock style. A drawn pattern and a typed password are checked against the same key, so
 * cells 1, 2, 5 and the typed text "125" unlock alike.
 */
package com.selrarex.Boostphone.base;

import android.content.Context;

import com.selrarex.Boostphone.util.PreferenceHelper;

import static com.selrarex.Boostphone.util.PreferenceHelper.getPreferences;

public class AppSettings {
    public static final int STYLE_PATTERN = 0;

    public static String getLockPassword(Context context) {
        return getPreferences(context).getString("lock_password", null);
    }

    /** With no password stored, this one is stored. True when it is the password. */
    public static boolean checkPassword(Context context, String password) {
        String stored = getLockPassword(context);
        // apply saves to disk later but updates the in-memory values at once, so the next
        // getLockPassword already returns this password.
        if (stored == null) getPreferences(context).edit().putString("lock_password", password).apply();
        return stored == null || stored.equals(password);
    }

    public static boolean isShowDialogEnabled(Context context) {
        return PreferenceHelper.getFlag(context, "show_dialog");
    }

    public static void setShowDialogEnabled(boolean enabled, Context context) {
        PreferenceHelper.setFlag(context, "show_dialog", enabled);
    }

    public static int getLockStyle(Context context) {
        return getPreferences(context).getInt("lock_style", STYLE_PATTERN);
    }

    public static void setLockStyle(Context context, int style) {
        getPreferences(context).edit().putInt("lock_style", style).apply();
    }
}
