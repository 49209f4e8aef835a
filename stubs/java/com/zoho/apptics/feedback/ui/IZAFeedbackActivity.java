/*
 * Stand-in for the Apptics feedback SDK's feedback screen (IZAFeedbackActivity; an outside feedback service that no
 * registry serves). Plain stand-in: a message box and a send button; the message goes out through the AppticsFeedback
 * stand-in (posted to the local server), as a bug report when the intent's "type" extra is "1", else as feedback.
 */
package com.zoho.apptics.feedback.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.apptics.feedback.AppticsFeedback;

public class IZAFeedbackActivity extends AppCompatActivity {
    /** The message the user types. */
    public EditText messageView;

    /**
     * Shows a progress dialog with the message [messageRes] over [activity] and returns it, so the caller can
     * dismiss it when its work is done.
     */
    public static Dialog o(Activity activity, int messageRes) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(messageRes));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        messageView = new EditText(this);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button send = new Button(this);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String message = messageView.getText().toString();
            if (!message.trim().isEmpty()) {
                AppticsFeedback.Type type = "1".equals(getIntent().getStringExtra("type"))
                        ? AppticsFeedback.Type.BUG : AppticsFeedback.Type.FEEDBACK;
                AppticsFeedback.sendFeedback(type, message, true, false);
                finish();
            }
        });
        root.addView(send, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
