/*
 * Stand-in for the sign-in SDK's ManageActivity (the SDK's own "manage / switch accounts" screen; an outside
 * sign-in service that no registry serves). Plain stand-in: only the members the app and the SDK's internals call.
 * It shows a progress indicator while an account switch runs; the switch's listeners call stopLoading() when it ends.
 */
package com.zoho.accounts.zohoaccounts;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class ManageActivity extends AppCompatActivity {
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = new ProgressBar(this);
        setContentView(loading);
    }

    /** The account switch has ended: hides the progress indicator. */
    public void stopLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
