/*
 * Gatekeeper screen that shows the agreement dialog the first time and otherwise goes straight to
 * the splash screen. It reads the int "isFirst" from the "loginUser" preferences. On 0 it shows
 * AgreementDialog; on agreement it writes 1 and opens SplashActivity, and on exit it finishes.
 * ZaaqActivity uses the same preferences and key, so a user who agreed there skips the dialog
 * here.
 */
package com.galsato.unitconverter.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class PtActivity extends Activity {

    private SharedPreferences prefs;

    /**
     * Starts SplashActivity by its class name string and finishes this activity, so back does not
     * return to this blank screen.
     */
    private void launchSplash(){
        Intent intent = new Intent();
        intent.setClassName(getApplicationContext(), "com.galsato.unitconverter.activity.SplashActivity");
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
        // Missing or 0 means the user has not agreed yet. Any other stored value skips the dialog.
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
                    // commit writes synchronously, so the flag is stored before the next activity
                    // starts.
                    editor.commit();
                    launchSplash();
                }
            });
            dialog.show();
        }else{
            launchSplash();
        }


    }
}
