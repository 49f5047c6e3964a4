/*
 * While the device is plugged in, shows a floating text over other apps with the battery
 * percentage, and removes it when unplugged. It listens for battery change broadcasts from
 * onCreate until onDestroy.
 */
package com.selrarex.Boostphone.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.TextView;

import com.phonecleaner.booster.cleanpro.R;

public class SmartChargeService extends Service {
    private WindowManager windowManager;
    private TextView overlay;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_PLUGGED is 0 on battery and names the power source otherwise.
            if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0) {
                removeOverlay();
                return;
            }
            if (overlay == null) {
                overlay = new TextView(context);
                // From Android 8.0, views shown over other apps need the application overlay
                // window type.
                int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                windowManager.addView(overlay, new WindowManager.LayoutParams(type,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
            }
            // Multiplying before dividing keeps integer precision: level 40 of scale 50 gives 4000
            // / 50 = 80, whereas 40 / 50 would give 0.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                    / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            overlay.setText(getString(R.string.battery_level, level));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private void removeOverlay() {
        if (overlay != null) windowManager.removeView(overlay);
        // Nulled so the next plugged event builds and adds a fresh view.
        overlay = null;
    }

    @Override
    public void onDestroy() {
        // Unregistered first so no late battery event re-adds the overlay after it is removed.
        unregisterReceiver(batteryReceiver);
        removeOverlay();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
