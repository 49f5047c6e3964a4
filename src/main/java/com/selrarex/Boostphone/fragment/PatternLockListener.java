/*
 * Connects the pattern widget to LockScreenFragment: a completed pattern unlocks the fragment.
 */
package com.selrarex.Boostphone.fragment;

import com.selrarex.Boostphone.base.PatternLockHelper;
import com.selrarex.Boostphone.util.FeedbackUtil;
import com.phonecleaner.booster.cleanpro.R;

import locker.android.lockpattern.widget.LockPatternView;

class PatternLockListener implements PatternLockHelper.PatternLockCallback {
    final LockScreenFragment fragment;

    PatternLockListener(LockScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPatternFailed(LockPatternView view) {
        // A failed pattern only vibrates and shows a toast; nothing is counted or reset here.
        FeedbackUtil.vibrate(fragment.requireContext());
        FeedbackUtil.showToast(fragment.getContext(), fragment.getString(R.string.incorrect_pass));
    }

    @Override
    public void onPatternCompleted(LockPatternView view) {
        fragment.onUnlocked();
    }
}
