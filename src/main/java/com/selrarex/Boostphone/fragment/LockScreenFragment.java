/*
 * Shows either the pattern grid or the password field, depending on the saved lock style, with
 * both checkers attached. onUnlocked either ends the first-password flow, going back and possibly
 * opening AppLockActivity, or replaces this screen with the lock style picker.
 */
package com.selrarex.Boostphone.fragment;

import android.content.Intent;
import android.view.View;

import com.selrarex.Boostphone.activity.AppLockActivity;
import com.selrarex.Boostphone.base.AppSettings;
import com.selrarex.Boostphone.base.PasswordInputHelper;
import com.selrarex.Boostphone.base.PatternLockHelper;
import com.phonecleaner.booster.cleanpro.R;

import locker.android.lockpattern.widget.LockPatternView;

public class LockScreenFragment extends BaseFragment {
    boolean openAppLock;
    private boolean settingPassword;

    @Override
    protected void setupViews(View view) {
        // Captured before any attempt, because the first checkPassword stores the entry and the
        // stored password is no longer null after it.
        settingPassword = AppSettings.getLockPassword(context) == null;
        boolean pattern = AppSettings.getLockStyle(context) == AppSettings.STYLE_PATTERN;
        LockPatternView patternView = view.findViewById(R.id.pattern_view);
        patternView.setVisibility(pattern ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.password_layout).setVisibility(pattern ? View.GONE : View.VISIBLE);
        // Both helpers are wired even though only one of the two inputs is visible.
        new PatternLockHelper(context, patternView, new PatternLockListener(this));
        new PasswordInputHelper(context, view.findViewById(R.id.password), view.findViewById(R.id.confirm),
                new PasswordInputListener(this));
    }

    void onUnlocked() {
        if (settingPassword) {
            requireFragmentManager().popBackStack();
            if (openAppLock) startActivity(new Intent(context, AppLockActivity.class));
        } else
            requireFragmentManager().beginTransaction()
                    .replace(getId(), LockStyleFragment.newInstance(AppSettings.getLockStyle(context)))
                    .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lock_screen;
    }
}
