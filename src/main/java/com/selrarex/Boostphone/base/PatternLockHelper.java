package com.selrarex.Boostphone.base;

import android.content.Context;

import locker.android.lockpattern.widget.LockPatternView;

/** Checks each pattern drawn on the view; a pattern is the string of its cell numbers. */
public class PatternLockHelper {

    public interface PatternLockCallback {
        void onPatternFailed(LockPatternView view);

        void onPatternCompleted(LockPatternView view);
    }

    public PatternLockHelper(Context context, LockPatternView view, PatternLockCallback callback) {
        view.setOnPatternListener(cells -> {
            StringBuilder pattern = new StringBuilder();
            for (int cell : cells) pattern.append(cell);
            if (AppSettings.checkPassword(context, pattern.toString()))
                callback.onPatternCompleted(view);
            else
                callback.onPatternFailed(view);
        });
    }
}
