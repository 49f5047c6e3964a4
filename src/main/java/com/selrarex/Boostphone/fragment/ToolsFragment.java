/*
 * Runs the tools screen. It has switches for a persistent shortcut notification, the smart-charge
 * service and a show-dialog option, plus buttons that open other screens or launch or download
 * companion apps. Switch state lives in PreferenceHelper and AppSettings: setupViews replays it,
 * reposting the notification and restarting the service, and each click handler flips it. Before
 * flipping, handlers check the overlay and usage-access permissions; if one is missing, they send
 * the user to that permission screen instead of changing any state. While its view exists, the
 * fragment is registered with DialogStateNotifier so that onAppStateChanged can re-enable the
 * show-dialog row.
 */
package com.selrarex.Boostphone.fragment;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RemoteViews;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrarex.Boostphone.dialog.UsageStatsDialogFragment;
import com.selrarex.Boostphone.activity.AppLockActivity;
import com.selrarex.Boostphone.activity.MainActivity;
import com.selrarex.Boostphone.base.AppSettings;
import com.selrarex.Boostphone.listener.DialogStateListener;
import com.selrarex.Boostphone.listener.DialogStateNotifier;
import com.selrarex.Boostphone.service.SmartChargeService;
import com.selrarex.Boostphone.util.PackageUtil;
import com.selrarex.Boostphone.util.PreferenceHelper;
import com.phonecleaner.booster.cleanpro.R;

public class ToolsFragment extends BaseFragment implements DialogStateListener {
    /**
     * The same id creates the channel and builds the notification; on Android 8.0 and later a
     * notification naming a channel that was never created is not shown.
     */
    public static final String CHANNEL_ID = "Clean Channel";
    /**
     * Matches the result in onActivityResult back to the overlay settings screen opened by
     * requestOverlayPermission.
     */
    private static final int OVERLAY_REQUEST_CODE = 257;
    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;
    @BindView(R.id.switch_smart_charge)
    SwitchCompat switchSmartCharge;
    @BindView(R.id.enableDialog)
    SwitchCompat enableDialog;
    @BindView(R.id.showDialog)
    View showDialog;
    /**
     * Set only in setupViews, and both showNotification and the notification toggle use it, so
     * neither may run before setupViews.
     */
    private NotificationManager notificationManager;

    private void showNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0. Creating one whose id already exists does not add
        // a second one, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID, "Clean Master", NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }
        // The notification body is the custom view_notification layout, which holds the four
        // shortcut buttons wired below.
        RemoteViews remoteViews = new RemoteViews(requireActivity().getPackageName(), R.layout.view_notification);
        // VISIBILITY_SECRET hides it on a secure lock screen, setOngoing stops it being swiped
        // away, and setShowWhen(false) drops the timestamp.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(requireContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_phone_upgrade_wd)
                .setContentTitle(getString(com.cleanPhone.dotakapp.R.string.app_name))
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setOngoing(true)
                .setShowWhen(false)
                .setCustomContentView(remoteViews);

        // One intent is reused for every shortcut; only its action changes
        Intent shortcut = new Intent(getActivity(), MainActivity.class);
        // NEW_TASK is needed because the PendingIntent starts the activity from outside any
        // activity. CLEAR_TOP closes whatever sits above an existing MainActivity in its task.
        shortcut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shortcut.setAction("action_clean_junk");
        // Request codes 20 to 23 keep the four PendingIntents apart; with FLAG_UPDATE_CURRENT, a
        // call matching an existing PendingIntent updates that one instead of making a new one.
        remoteViews.setOnClickPendingIntent(R.id.clean_junk, PendingIntent.getActivity(getContext(), 20,
                new Intent(shortcut), PendingIntent.FLAG_UPDATE_CURRENT));

        // Changing the action now does not alter the first PendingIntent: it was given its own copy
        // of the intent; a host that keeps the intent it was given would otherwise see the change.
        shortcut.setAction("action_phone_boost");
        remoteViews.setOnClickPendingIntent(R.id.phone_boost, PendingIntent.getActivity(getContext(), 21,
                new Intent(shortcut), PendingIntent.FLAG_UPDATE_CURRENT));

        shortcut.setAction("action_cpu_cooler");
        remoteViews.setOnClickPendingIntent(R.id.cpu_cooler, PendingIntent.getActivity(getContext(), 22,
                new Intent(shortcut), PendingIntent.FLAG_UPDATE_CURRENT));

        shortcut.setAction("action_battery_saver");
        remoteViews.setOnClickPendingIntent(R.id.battery_saver, PendingIntent.getActivity(getContext(), 23,
                new Intent(shortcut), PendingIntent.FLAG_UPDATE_CURRENT));

        // Id 111 is the same one enableNotificationCleaner cancels; posting again with it replaces
        // the shown notification rather than adding a second.
        notificationManager.notify(111, builder.build());
    }

    private void showUsagePermissionDialog() {
        // The alert cannot be cancelled by tapping outside it, so the user must pick a button.
        // Permit opens UsageStatsDialogFragment, which is also non-cancelable, and then closes
        // this alert.
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setMessage(getString(R.string.for_android_5) + getString(R.string.request_permit_usage))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.permit), (dialog, which) -> {
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    DialogFragment fragment = new UsageStatsDialogFragment();
                    fragment.setCancelable(false);
                    fragment.show(fm, UsageStatsDialogFragment.class.getSimpleName());
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void setupViews(View view) {
        notificationManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        // Replays the saved toggles on every view creation. The notification is reposted under the
        // same id, so it is not duplicated, and startService on a running service only delivers
        // another start request.
        if (PreferenceHelper.isNotificationEnabled(getContext()))
            showNotification();
        if (PreferenceHelper.isSmartChargeEnabled(getContext()))
            requireActivity().startService(new Intent(getActivity(), SmartChargeService.class));
        switchNotification.setChecked(PreferenceHelper.isNotificationEnabled(getContext()));
        switchSmartCharge.setChecked(PreferenceHelper.isSmartChargeEnabled(getContext()));
        enableDialog.setChecked(AppSettings.isShowDialogEnabled(requireContext()));

        // Registration is paired with the removal in onDestroyView.
        DialogStateNotifier.getInstance().addListener(this);

    }

    /** Unbound views must not get app-state callbacks. */
    @Override
    public void onDestroyView() {
        DialogStateNotifier.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onAppStateChanged() {
        // Restores clicks on the show-dialog row whenever the notifier reports an app state
        // change.
        showDialog.setClickable(true);
    }

    @OnClick(R.id.app_manager)
    public void doManagerApps() {
        openFragment(new AppManagerFragment());
        onFragmentOpened();
    }

    @OnClick(R.id.smart_charge)
    public void doSmartCharge() {
        // On Android 6.0 and later the toggle needs overlay permission. Without it the click only
        // opens the settings screen and leaves the switch and preference unchanged, so the user
        // taps again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.canDrawOverlays(getContext())) requestOverlayPermission();
        else {
            // Example: a stored false gives enable = true, which starts the service, checks the
            // switch and stores true; the next click reverses each step.
            boolean enable = !PreferenceHelper.isSmartChargeEnabled(getContext());
            final Intent intent = new Intent(getActivity(), SmartChargeService.class);
            if (enable)
                requireActivity().startService(intent);
            else
                requireActivity().stopService(intent);
            switchSmartCharge.setChecked(enable);
            PreferenceHelper.setSmartChargeEnabled(getContext(), enable);
        }
    }

    @OnClick(R.id.notification)
    public void enableNotificationCleaner() {
        // Both turning the notification on and turning it off require usage access; without it
        // only the explanation dialog appears.
        if (hasUsageStatsPermission()) {
            boolean enable = !PreferenceHelper.isNotificationEnabled(getContext());
            if (enable)
                showNotification();
            else
                notificationManager.cancel(111);
            switchNotification.setChecked(enable);
            PreferenceHelper.setNotificationEnabled(getContext(), enable);
        } else
            showUsagePermissionDialog();
    }

    @OnClick(R.id.showDialog)
    public void enableShowDialog() {
        // The braces are absent, so the final else pairs with this password check. With no lock
        // password stored, the user is sent to LockScreenFactory.newInstance(false) whatever the
        // permissions are; with one, overlay permission is checked first and then usage access.
        if (AppSettings.getLockPassword(requireActivity()) != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !Settings.canDrawOverlays(getContext()))
                requestOverlayPermission();
            else if (hasUsageStatsPermission()) {
                // The switch and the stored setting are flipped together so they stay in step.
                if (AppSettings.isShowDialogEnabled(context)) {
                    enableDialog.setChecked(false);
                    AppSettings.setShowDialogEnabled(false, context);
                } else {
                    enableDialog.setChecked(true);
                    AppSettings.setShowDialogEnabled(true, context);
                }
            } else
                showUsagePermissionDialog();
        else
            openFragment(LockScreenFactory.newInstance(false));
    }

    @OnClick(R.id.app_lock)
    public void openAppLock() {
        // Overlay permission is checked before the password. An existing password opens
        // AppLockActivity; otherwise LockScreenFactory.newInstance(true) starts password setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.canDrawOverlays(getContext())) requestOverlayPermission();
        else if (AppSettings.getLockPassword(requireActivity()) != null)
            startActivity(new Intent(getActivity(), AppLockActivity.class));
        else
            openFragment(LockScreenFactory.newInstance(true));
    }

    @OnClick(R.id.buy_pro_version)
    public void openProVersion() {
        // getLaunchIntentForPackage returns null for an installed app that has no launchable
        // activity. In that case, as when the app is not installed, the store page opens instead.
        if (PackageUtil.isAppInstalled("com.phonecleaner.booster.cleanpro.pro", requireActivity().getPackageManager())) {
            Intent app = requireActivity().getPackageManager().getLaunchIntentForPackage("com.phonecleaner.booster.cleanpro.pro");
            if (app != null) {
                startActivity(app);
            } else {
                PackageUtil.openAppInStore(requireContext(), "com.phonecleaner.booster.cleanpro.pro");
            }
        } else {
            PackageUtil.openAppInStore(requireContext(), "com.phonecleaner.booster.cleanpro.pro");
        }
    }

    @OnClick(R.id.space_force)
    public void openSpaceForceGame() {
        // Same launch-or-store logic as openProVersion, for a different package.
        if (PackageUtil.isAppInstalled("com.dotakapp.screencast", requireActivity().getPackageManager())) {
            Intent app = requireActivity().getPackageManager().getLaunchIntentForPackage("com.dotakapp.screencast");
            if (app != null) {
                startActivity(app);
            } else {
                PackageUtil.openAppInStore(requireContext(), "com.dotakapp.screencast");
            }
        } else {
            PackageUtil.openAppInStore(requireContext(), "com.dotakapp.screencast");
        }
    }

    @OnClick(R.id.device_info)
    public void showDeviceInfo() {
        openFragment(new DeviceInfoFragment());
        onFragmentOpened();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    /**
     * Reads the GET_USAGE_STATS app-op for this app's own uid, and only MODE_ALLOWED counts as
     * granted, so MODE_DEFAULT also returns false. A NameNotFoundException leaves the result
     * false. Before Android 5.0 there is no usage-access setting, so the method returns true.
     */
    public boolean hasUsageStatsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean granted = false;
            try {
                PackageManager packageManager = requireActivity().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(requireActivity().getPackageName(), 0);
                    AppOpsManager appOpsManager = (AppOpsManager) requireActivity().getSystemService(Context.APP_OPS_SERVICE);
                    int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
                    granted = (mode == AppOpsManager.MODE_ALLOWED);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return granted;
        } else {
            return true;
        }
    }

    public void requestOverlayPermission() {
        // Checks the version and permission again so that calling it with the permission already
        // granted does nothing. The package: URI opens this app's own entry in the overlay
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireActivity().getPackageName()));
            startActivityForResult(intent, OVERLAY_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The overlay screen's result code says nothing about the grant, so only canDrawOverlays
        // can tell; each click handler calls it again before acting.
        if (requestCode == OVERLAY_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
