/*
 * Handles the feedback form. Tapping send reads and trims the text. Blank text only shows a toast.
 * Other text goes to FeedbackUtil, a sent toast is shown and the screen closes.
 */
package com.galsato.unitconverter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galsato.unitconverter.R;
import com.galsato.unitconverter.util.FeedbackUtil;

/**
 * Sends the user's feedback through FeedbackUtil; an empty text is not sent.
 */
public class AdviseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        final EditText content = findViewById(R.id.et_advise);
        findViewById(R.id.bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes text of only spaces count as empty, so it is refused the same way
                // as an empty field.
                String feedback = content.getText().toString().trim();
                if (feedback.isEmpty()) {
                    Toast.makeText(AdviseActivity.this, R.string.advise_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                FeedbackUtil.sendFeedback(feedback);
                Toast.makeText(AdviseActivity.this, R.string.advise_sent, Toast.LENGTH_SHORT).show();
                // finish runs only after a send, so after an empty entry the screen stays open for
                // another try.
                finish();
            }
        });
    }
}
