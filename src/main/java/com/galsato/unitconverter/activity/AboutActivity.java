/*
 * Shows the app's version on the about screen. It passes the version name from VersionUtil into
 * the R.string.version format string and puts the result in the tv_version text view.
 */
package com.galsato.unitconverter.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.galsato.unitconverter.R;
import com.galsato.unitconverter.util.VersionUtil;

/**
 * Shows the app's name and its version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView version = findViewById(R.id.tv_version);
        version.setText(getString(R.string.version, VersionUtil.getVersionName()));
    }
}
