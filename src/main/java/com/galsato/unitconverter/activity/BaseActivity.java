package com.galsato.unitconverter.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's screens that carry a Toolbar.
 */
public class BaseActivity extends AppCompatActivity {
}
