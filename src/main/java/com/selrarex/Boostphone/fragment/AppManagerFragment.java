/*
 * Lists each launcher activity by its label, sorted by display name. Tapping a row opens the
 * system app details screen for that activity's package.
 */
package com.selrarex.Boostphone.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.phonecleaner.booster.cleanpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppManagerFragment extends BaseFragment {

    @Override
    protected void setupViews(View view) {
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = packageManager.queryIntentActivities(launcher, 0);
        // The ResolveInfo list itself is sorted before labels are built, so labels and apps share
        // one order and a list position indexes both.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));
        List<CharSequence> labels = new ArrayList<>();
        // An app with several launcher activities yields one row per activity.
        for (ResolveInfo app : apps) labels.add(app.loadLabel(packageManager));
        ListView list = view.findViewById(R.id.app_list);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, item, position, id) -> startActivity(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + apps.get(position).activityInfo.packageName))));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_manager;
    }
}
