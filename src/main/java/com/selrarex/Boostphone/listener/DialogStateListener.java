/*
 * Callback that DialogStateNotifier calls on each notifyAppStateChanged.
 */
package com.selrarex.Boostphone.listener;

public interface DialogStateListener {
    void onAppStateChanged();
}
