/*
 * Connects password entry on LockScreenFragment to its outcomes: a correct password unlocks the
 * fragment, and a wrong one vibrates and shows the incorrect-password toast. Typing and
 * retry-count events are received but ignored.
 */
package com.selrarex.Boostphone.fragment;

import com.selrarex.Boostphone.base.PasswordInputHelper;
import com.selrarex.Boostphone.util.FeedbackUtil;
import com.phonecleaner.booster.cleanpro.R;

class PasswordInputListener implements PasswordInputHelper.PasswordInputCallback {
    final LockScreenFragment fragment;

    PasswordInputListener(LockScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPasswordTyped(String password) {
    }

    @Override
    public void onPasswordCorrect(String password) {
        fragment.onUnlocked();
    }

    @Override
    public void onPasswordWrong(String password) {
        // The fragment stays locked after a wrong entry, so the user simply retries.
        FeedbackUtil.vibrate(fragment.requireContext());
        FeedbackUtil.showToast(fragment.getContext(), fragment.getString(R.string.incorrect_pass));
    }

    @Override
    public void onRetryCountChanged(int count) {
    }
}
