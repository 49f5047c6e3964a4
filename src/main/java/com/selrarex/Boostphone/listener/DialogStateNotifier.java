/*
 * Single process-wide instance that keeps listeners in registration order; notifyAppStateChanged
 * calls each one on the caller's thread. A listener added twice is called twice, and
 * removeListener drops only its first occurrence.
 */
package com.selrarex.Boostphone.listener;

import java.util.ArrayList;
import java.util.List;

public class DialogStateNotifier {
    private static final DialogStateNotifier INSTANCE = new DialogStateNotifier();
    private final List<DialogStateListener> listeners = new ArrayList<>();

    public static DialogStateNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(DialogStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DialogStateListener listener) {
        listeners.remove(listener);
    }

    public void notifyAppStateChanged() {
        for (DialogStateListener listener : listeners) listener.onAppStateChanged();
    }
}
