/*
 * Shows one text built from the maker, the model and the Android release, plus total RAM and the
 * free and total space on the data partition.
 */
package com.selrarex.Boostphone.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.TextView;

import com.phonecleaner.booster.cleanpro.R;

import static android.text.format.Formatter.formatFileSize;

public class DeviceInfoFragment extends BaseFragment {

    @Override
    protected void setupViews(View view) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // StatFs reads the partition that holds app data, not external storage.
        StatFs storage = new StatFs(Environment.getDataDirectory().getPath());
        TextView info = view.findViewById(R.id.device_info);
        // The arguments must follow the placeholder order in device_info_text; formatFileSize
        // turns raw byte counts into readable sizes.
        info.setText(getString(R.string.device_info_text, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE,
                formatFileSize(context, memory.totalMem), formatFileSize(context, storage.getAvailableBytes()),
                formatFileSize(context, storage.getTotalBytes())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_info;
    }
}
