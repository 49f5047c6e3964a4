/*
 * Reuses MainActivity's layout and startup, but shows a lock screen built with openAppLock false
 * instead of the main tabs.
 */
package com.selrarex.Boostphone.activity;

import android.support.v4.app.Fragment;

import com.selrarex.Boostphone.fragment.LockScreenFactory;

public class AppLockActivity extends MainActivity {

    @Override
    protected Fragment createFragment() {
        return LockScreenFactory.newInstance(false);
    }
}
