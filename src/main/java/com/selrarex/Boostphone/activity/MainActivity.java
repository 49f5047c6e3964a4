/*
 * Hosts the app's screens in main_layout: onCreate adds whatever createFragment returns, and
 * subclasses override it to start on another screen.
 */
package com.selrarex.Boostphone.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.selrarex.Boostphone.fragment.MainFragment;
import com.phonecleaner.booster.cleanpro.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.main_layout, createFragment()).commit();
    }

    protected Fragment createFragment() {
        return new MainFragment();
    }
}
