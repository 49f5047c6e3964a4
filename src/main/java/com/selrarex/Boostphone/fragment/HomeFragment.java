/*
 * Home tab whose clean junk button first requests storage permissions. canOpenCleanJunk and
 * handleCleanJunkUnavailable decide whether a clean is allowed and report when it is not.
 */
package com.selrarex.Boostphone.fragment;

import android.view.View;

import com.selrarex.Boostphone.util.FeedbackUtil;
import com.selrarex.Boostphone.util.PreferenceHelper;
import com.phonecleaner.booster.cleanpro.R;

public class HomeFragment extends BaseFragment {
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    static final long CLEAN_INTERVAL = 5 * 60 * 1000;

    @Override
    protected void setupViews(View view) {
        view.findViewById(R.id.clean_junk).setOnClickListener(
                v -> checkStoragePermissions(new HomePermissionListener(this)));
    }

    boolean canOpenCleanJunk() {
        // The stored time defaults to 0, so this holds when no clean was recorded; a clean 2
        // minutes ago gives 120000 < 300000 and fails.
        return System.currentTimeMillis() - PreferenceHelper.getLastCleanTime(context) >= CLEAN_INTERVAL;
    }

    void handleCleanJunkUnavailable() {
        FeedbackUtil.showToast(context, getString(R.string.phone_is_clean));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
