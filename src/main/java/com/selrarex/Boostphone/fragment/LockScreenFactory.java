/*
 * Builds a lock screen fragment and sets whether unlocking after a first password opens
 * AppLockActivity.
 */
package com.selrarex.Boostphone.fragment;

public class LockScreenFactory {

    public static LockScreenFragment newInstance(boolean openAppLock) {
        LockScreenFragment fragment = new LockScreenFragment();
        fragment.openAppLock = openAppLock;
        return fragment;
    }
}
