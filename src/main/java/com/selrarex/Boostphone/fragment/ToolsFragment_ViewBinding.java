/*
 * Binds ToolsFragment's views by id in the constructor. The three switches and the show-dialog row
 * are written into the fragment's fields, and each of the eight clickable views gets a listener
 * object holding this binding and the fragment. The clickable views are also kept here so that
 * unbind can detach their listeners and null every reference. unbind runs once; a second call
 * throws.
 */
package com.selrarex.Boostphone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.phonecleaner.booster.cleanpro.R;

public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  private View showDialogView;

  private View notificationView;

  private View smartChargeView;

  private View appLockView;

  private View proVersionView;

  private View spaceForceView;

  private View appManagerView;

  private View deviceInfoView;

  @UiThread
  public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and the description string names
    // the field or method that needed the view.
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
    target.switchSmartCharge = Utils.findRequiredViewAsType(source, R.id.switch_smart_charge, "field 'switchSmartCharge'", SwitchCompat.class);
    target.enableDialog = Utils.findRequiredViewAsType(source, R.id.enableDialog, "field 'enableDialog'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.showDialog, "field 'showDialog' and method 'enableShowDialog'");
    target.showDialog = view;
    // showDialog is both a fragment field and a click target, so it is stored in the fragment and
    // here.
    this.showDialogView = view;
    view.setOnClickListener(new ShowDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.notification, "method 'enableNotificationCleaner'");
    this.notificationView = view;
    view.setOnClickListener(new NotificationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.smart_charge, "method 'doSmartCharge'");
    this.smartChargeView = view;
    view.setOnClickListener(new SmartChargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_lock, "method 'openAppLock'");
    this.appLockView = view;
    view.setOnClickListener(new AppLockClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.buy_pro_version, "method 'openProVersion'");
    this.proVersionView = view;
    view.setOnClickListener(new ProVersionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.space_force, "method 'openSpaceForceGame'");
    this.spaceForceView = view;
    view.setOnClickListener(new SpaceForceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_manager, "method 'doManagerApps'");
    this.appManagerView = view;
    view.setOnClickListener(new AppManagerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.device_info, "method 'showDeviceInfo'");
    this.deviceInfoView = view;
    view.setOnClickListener(new DeviceInfoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call fails
    // loudly instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.switchNotification = null;
    target.switchSmartCharge = null;
    target.enableDialog = null;
    target.showDialog = null;
    // Removing the listeners stops clicks on a view that is still attached from calling into a
    // fragment whose fields are now null.
    this.showDialogView.setOnClickListener(null);
    this.showDialogView = null;
    this.notificationView.setOnClickListener(null);
    this.notificationView = null;
    this.smartChargeView.setOnClickListener(null);
    this.smartChargeView = null;
    this.appLockView.setOnClickListener(null);
    this.appLockView = null;
    this.proVersionView.setOnClickListener(null);
    this.proVersionView = null;
    this.spaceForceView.setOnClickListener(null);
    this.spaceForceView = null;
    this.appManagerView.setOnClickListener(null);
    this.appManagerView = null;
    this.deviceInfoView.setOnClickListener(null);
    this.deviceInfoView = null;
  }
}
