/*
 * Forwards back stack changes from the fragment manager to the LockStyleFragment it was created
 * for, and keeps a reference to that fragment.
 */
package com.selrarex.Boostphone.fragment;

import android.support.v4.app.FragmentManager;

class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    final LockStyleFragment fragment;

    BackStackListener(LockStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackStackChanged() {
        fragment.onBackStackChanged();
    }
}
