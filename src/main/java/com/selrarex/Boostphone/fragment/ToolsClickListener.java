/*
 * Click listeners for the tools rows: each subclass hands the base a method reference on a
 * ToolsFragment, and doClick runs it. The ButterKnife base class filters rapid repeat clicks
 * before calling doClick.
 */
package com.selrarex.Boostphone.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Abstract only so that subclasses supply the action; it declares no abstract method of its own.
 */
abstract class ToolsClickListener extends DebouncingOnClickListener {
    /**
     * Bound to the target given at construction, so every click acts on that fragment instance.
     */
    private final Runnable action;

    ToolsClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void doClick(View view) {
        action.run();
    }
}

/**
 * This and each subclass below differ only in which ToolsFragment method the click runs.
 */
class ShowDialogClickListener extends ToolsClickListener {
    ShowDialogClickListener(ToolsFragment_ViewBinding binding, ToolsFragment target) {
        super(target::enableShowDialog);
    }
}

class NotificationClickListener extends ToolsClickListener {
    NotificationClickListener(ToolsFragment_ViewBinding binding, ToolsFragment target) {
        super(target::enableNotificationCleaner);
    }
}

class SmartChargeClickListener extends ToolsClickListener {
    SmartChargeClickListener(ToolsFragment_ViewBinding binding, ToolsFragment target) {
        super(target::doSmartCharge);
    }
}

class AppLockClickListener extends ToolsClickListener {
    AppLockClickListener(ToolsFragment_ViewBinding binding, ToolsFragment target) {
        super(target::openAppLock);
    }
}

class ProVersionClickListener extends ToolsClickListener {
    ProVersionClickListener(ToolsFragment_ViewBinding binding, ToolsFragment target) {
        super(target::openProVersion);
    }
}

class SpaceForceClickListener extends ToolsClickListener {
    SpaceForceClickListener(ToolsFragment_ViewBinding binding, ToolsFragment target) {
        super(target::openSpaceForceGame);
    }
}

class AppManagerClickListener extends ToolsClickListener {
    AppManagerClickListener(ToolsFragment_ViewBinding binding, ToolsFragment target) {
        super(target::doManagerApps);
    }
}

class DeviceInfoClickListener extends ToolsClickListener {
    DeviceInfoClickListener(ToolsFragment_ViewBinding binding, ToolsFragment target) {
        super(target::showDeviceInfo);
    }
}
