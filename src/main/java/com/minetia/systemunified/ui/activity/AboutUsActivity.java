/*
 * Shows the version name from the package manager as the page text, with a back button that
 * finishes the screen.
 */
package com.minetia.systemunified.ui.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;

/**
 * About page: app name and version.
 */
public class AboutUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ImageButton ibBack = findViewById(R.id.ib_about_back);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvVersion = findViewById(R.id.tv_about_version);
        // On NameNotFoundException the stack trace is printed and the text view keeps whatever the
        // layout gave it.
        try {
            // Reads versionName of this app's own package and puts v in front, so 1.2.0 shows as
            // v1.2.0.
            tvVersion.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
