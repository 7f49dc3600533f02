/*
 * Forwards straight to HomeActivity and finishes itself, so it does not stay on the back stack
 * beneath home.
 */
package com.galsato.unitconverter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens HomeActivity and finishes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
