/*
 * Entry-point gate that shows the agreement dialog if the "loginUser" preferences have no
 * "isFirst" value of 1, and otherwise forwards to PtActivity. Agreeing writes 1 before forwarding,
 * and exiting finishes the activity. PtActivity reads the same key, so after agreeing here it
 * skips its own dialog and goes on to SplashActivity.
 */
package com.galsato.unitconverter.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class ZaaqActivity extends Activity {

    private SharedPreferences prefs;

    /**
     * Starts PtActivity by its class name string and finishes this activity, so back does not
     * return to the blank screen.
     */
    private void launchPtActivity(){
        Intent intent = new Intent();
        intent.setClassName(getApplicationContext(), "com.galsato.unitconverter.activity.PtActivity");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout main = new RelativeLayout(this);
        main.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        main.setLayoutParams(mainParams);
        setContentView(main);
        prefs = getSharedPreferences("loginUser", MODE_PRIVATE);
        // The default 0 covers a first launch with nothing stored.
        if (prefs.getInt("isFirst", 0) == 0) {
            final AgreementDialog dialog = new AgreementDialog(this);
            dialog.setListener(new AgreementDialog.AgreementListener() {
                @Override
                public void onExit() {
                    finish();
                }

                @Override
                public void onAgree() {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("isFirst", 1);
                    // The synchronous commit makes sure PtActivity reads 1 when it checks the same
                    // key.
                    editor.commit();
                    launchPtActivity();
                }
            });
            dialog.show();
        }else{
            launchPtActivity();
        }
    }
}
