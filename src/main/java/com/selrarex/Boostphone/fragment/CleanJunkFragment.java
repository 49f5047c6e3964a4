/*
 * Junk is every file under the app's own cache directory and under each Android/data/<app>/cache
 * on external storage. The total size is shown, and the clean button deletes the files and shows
 * the bytes freed. Cleaning also records the time that HomeFragment compares against its interval.
 */
package com.selrarex.Boostphone.fragment;

import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.selrarex.Boostphone.util.PreferenceHelper;
import com.phonecleaner.booster.cleanpro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanJunkFragment extends BaseFragment {
    private final List<File> junk = new ArrayList<>();

    @Override
    protected void setupViews(View view) {
        TextView junkSize = view.findViewById(R.id.junk_size);
        junk.clear();
        collect(context.getCacheDir());
        // listFiles returns null for a missing or unreadable folder, so such folders are skipped
        // here and in collect.
        File[] appDirs = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        if (appDirs != null)
            for (File appDir : appDirs) collect(new File(appDir, "cache"));
        long size = 0;
        for (File file : junk) size += file.length();
        junkSize.setText(getString(R.string.junk_size, Formatter.formatFileSize(context, size)));
        view.findViewById(R.id.clean).setOnClickListener(v -> {
            long freed = 0;
            for (File file : junk) {
                // Length is read before deleting because a deleted file reports 0. Only files
                // actually deleted count, so a 2000-byte file shows as 2.00 kB freed.
                long length = file.length();
                if (file.delete()) freed += length;
            }
            // Cleared so a second press deletes nothing and reports 0 freed.
            junk.clear();
            PreferenceHelper.setLastCleanTime(context, System.currentTimeMillis());
            junkSize.setText(getString(R.string.junk_freed, Formatter.formatFileSize(context, freed)));
        });
    }

    /**
     * Recurses into subfolders and collects only files, so the folders themselves are kept.
     */
    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files != null)
            for (File file : files)
                if (file.isDirectory()) collect(file);
                else junk.add(file);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean_junk;
    }
}
