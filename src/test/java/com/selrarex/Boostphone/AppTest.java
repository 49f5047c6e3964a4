/*
 * Robolectric tests that drive the real activities through clicks, drawn patterns, permission
 * answers and battery broadcasts. They check the fragment shown, started intents and services,
 * toasts, notifications, files and stored settings. Helpers share the activity field that start
 * sets, and each click idles the main looper so effects settle before assertions.
 */
package com.selrarex.Boostphone;

import android.app.*;
import android.content.*;
import android.os.*;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.*;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.*;

import com.karumi.dexter.DexterActivity;
import com.phonecleaner.booster.cleanpro.R;
import com.selrarex.Boostphone.activity.*;
import com.selrarex.Boostphone.base.AppSettings;
import com.selrarex.Boostphone.fragment.*;
import com.selrarex.Boostphone.service.SmartChargeService;
import com.selrarex.Boostphone.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppCompatActivity activity;

    private void start(Class<? extends AppCompatActivity> type, String action) {
        activity = Robolectric.buildActivity(type, new Intent(action)).setup().get();
    }

    /**
     * Sets whether overlay drawing and usage stats access are allowed, then opens the Tools tab on
     * a new MainActivity; usage passes 0, which is AppOpsManager.MODE_ALLOWED.
     */
    private void openTools(boolean overlay, boolean usage) {
        ShadowSettings.setCanDrawOverlays(overlay);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), usage ? 0 : AppOpsManager.MODE_IGNORED);
        start(MainActivity.class, null);
        click(R.id.tab_tools);
    }

    private <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        click(find(id));
    }

    private static void click(View view) {
        view.performClick();
        // Running queued main-looper work lets fragment transactions and posted callbacks finish
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void draw(int... cells) {
        View view = find(R.id.pattern_view);
        // Sends one event per cell plus one more: index 0 is ACTION_DOWN (0), the last is
        // ACTION_UP (1) repeated on the final cell, and the rest are ACTION_MOVE (2).
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            // Cells are numbered row by row on a 3 by 3 grid: cell 5 is column 2, row 1, touched
            // at 2.5 thirds of the width and 1.5 thirds of the height.
            float x = (cell % 3 + 0.5f) * view.getWidth() / 3, y = (cell / 3 + 0.5f) * view.getHeight() / 3;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? 0 : i == cells.length ? 1 : 2, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void refuse(int... results) {
        // Dexter asks through its own activity, so the test starts it from the intent the app sent
        // and answers with the given results, where 0 grants and -1 denies.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        dexter.onRequestPermissionsResult(1, shadowOf(dexter).getLastRequestedPermission().requestedPermissions, results);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dexter.finish();
        assertTrue(shown() instanceof MainFragment);
    }

    private View charger(ShadowWindowManagerImpl windowManager, int plugged) {
        // Sticky, so a newly registered receiver also gets it; level 40 of scale 50 should read
        // 80%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50));
        shadowOf(Looper.getMainLooper()).idle();
        return windowManager.getViews().get(windowManager.getViews().size() - 1);
    }

    @Test
    public void notificationRowNeedsUsageAccessThenTogglesShortcuts() {
        openTools(false, false);
        click(R.id.notification);
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("UsageStatsDialogFragment"));
        openTools(false, true);
        click(R.id.notification);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        click(notifications.getNotification(111).contentView.apply(activity, null).findViewById(R.id.phone_boost));
        assertEquals("action_phone_boost", nextStarted().getAction());
        click(R.id.notification);
        assertNull(notifications.getNotification(111));
    }

    @Test
    public void smartChargeRowNeedsOverlayThenRunsServiceShowingBatteryWhileCharging() {
        openTools(false, false);
        click(R.id.smart_charge);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        openTools(true, false);
        click(R.id.smart_charge);
        assertNotNull(shadowOf(app).getNextStartedService());
        openTools(true, false);
        assertTrue(((SwitchCompat) find(R.id.switch_smart_charge)).isChecked());
        assertNotNull(shadowOf(app).getNextStartedService());
        click(R.id.smart_charge);
        assertNotNull(shadowOf(app).getNextStoppedService());

        // Drives the service directly: plugging in adds an overlay, and unplugging removes it so
        // the next one is a new view. onDestroy removes the last.
        SmartChargeService service = Robolectric.buildService(SmartChargeService.class).create().get();
        ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(WindowManager.class));
        View overlay = charger(windowManager, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("Charging: 80%", ((TextView) overlay).getText().toString());
        assertNotSame(overlay, charger(windowManager, 0));
        overlay = charger(windowManager, BatteryManager.BATTERY_PLUGGED_USB);
        service.onDestroy();
        assertFalse(windowManager.getViews().contains(overlay));
    }

    @Test
    public void lockDialogRowSetsPasswordFirstThenFlipsFlag() {
        openTools(true, true);
        click(R.id.showDialog);
        draw(0, 4, 8);
        assertTrue(shown() instanceof MainFragment);
        assertNull(nextStarted());
        click(R.id.showDialog);
        assertTrue(AppSettings.isShowDialogEnabled(app));
    }

    @Test
    public void rowsOpenOtherAppsAndScreens() {
        ComponentName main = new ComponentName("com.phonecleaner.booster.cleanpro.pro", "Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(main);
        packages.addIntentFilterForActivity(main, launcher);
        openTools(false, false);
        click(R.id.buy_pro_version);
        assertEquals(main, nextStarted().getComponent());
        click(R.id.space_force);
        assertTrue(nextStarted().getDataString().endsWith("?id=com.dotakapp.screencast"));
        click(R.id.app_manager);
        assertEquals("Phone Cleaner", ((ListView) find(R.id.app_list)).getItemAtPosition(1).toString());
        openTools(false, false);
        click(R.id.device_info);
        assertTrue(((TextView) find(R.id.device_info)).getText().toString().contains(Build.MODEL));
    }

    @Test
    public void homeCleanJunkCleansCacheFilesUnlessCleanedRecently() throws Exception {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/other");
        File junk = new File(data, "cache/a/junk"), kept = new File(data, "kept");
        junk.getParentFile().mkdirs();
        new FileOutputStream(junk).write(new byte[2000]);
        kept.createNewFile();
        start(MainActivity.class, null);
        click(R.id.clean_junk);
        TextView size = find(R.id.junk_size);
        assertEquals("Junk found: 2.00 kB", size.getText().toString());
        click(R.id.clean);
        assertEquals("Freed: 2.00 kB", size.getText().toString());
        assertTrue(!junk.exists() && kept.exists());
        activity.onBackPressed();
        click(R.id.clean_junk);
        assertTrue(shown() instanceof MainFragment);
        assertEquals("Already clean", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storagePermissionsRefusedShowDialogGrantedOpenCleanJunk() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        start(MainActivity.class, null);
        click(R.id.clean_junk);
        refuse(-1, -1);
        start(MainActivity.class, "action_clean_junk");
        refuse(0, -1);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        PreferenceHelper.setLastCleanTime(app, System.currentTimeMillis());
        start(MainActivity.class, "action_clean_junk");
        assertTrue(shown() instanceof CleanJunkFragment);
    }

    @Test
    public void appLockSetsPatternThenChecksItPicksPasswordStyleAndChecksThat() {
        openTools(true, false);
        click(R.id.app_lock);
        draw(1, 2, 5);
        assertEquals(AppLockActivity.class.getName(), nextStarted().getComponent().getClassName());
        start(AppLockActivity.class, null);
        draw(1, 2);
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        draw(1, 2, 5);
        RecyclerView styles = find(R.id.listStyleLock);
        assertEquals(1, styles.getItemDecorationCount());
        click(styles.getChildAt(1));
        assertTrue(styles.getChildAt(1).isActivated() && !styles.getChildAt(0).isActivated());
        Toolbar toolbar = find(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
        assertTrue(activity.isFinishing());
        // Read by reflection to check that removing the picker leaves no back stack listener
        // registered.
        List<?> listeners = ReflectionHelpers.getField(activity.getSupportFragmentManager(), "mBackStackChangeListeners");
        activity.getSupportFragmentManager().beginTransaction().remove(shown()).commitNow();
        assertTrue(listeners.isEmpty());

        start(AppLockActivity.class, null);
        EditText password = find(R.id.password);
        password.setText("125");
        click(R.id.confirm);
        assertTrue(shown() instanceof LockStyleFragment);
        start(AppLockActivity.class, null);
        // Confirming with nothing typed fails and keeps the lock screen; the two toasts come from
        // the wrong pattern and this wrong password.
        click(R.id.confirm);
        assertTrue(shown() instanceof LockScreenFragment);
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
