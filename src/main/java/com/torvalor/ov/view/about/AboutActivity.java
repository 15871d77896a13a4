package com.torvalor.ov.view.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ActivityAboutBinding;

/**
 * About-us screen opened from the navigation drawer: the logo, the app name and the installed
 * version name read from the PackageManager. The action bar's up button closes it.
 */
public class AboutActivity extends AppCompatActivity {
    private ActivityAboutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables Up navigation; a theme without an action bar simply has no up button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.app_name);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        mBinding.appVersion.setText("Version " + getAppVersionName());
    }

    /**
     * The versionName of this installed package, or "-" if it cannot be read.
     */
    private String getAppVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (packageInfo.versionName != null) {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed; fall through to the placeholder.
        }
        return "-";
    }

    /**
     * Activity back button click
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
