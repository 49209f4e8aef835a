/*
 * Sets up each SDK screen: it applies the SDK theme, inflates the layout from getLayoutResId,
 * installs that layout's toolbar as the action bar, and puts fragments into content_frame.
 */
package com.zoho.ask.zia.analytics.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.R;

public abstract class BaseFragmentActivity extends AppCompatActivity {

    protected Toolbar mToolbar;

    protected int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the inflated views pick up
        // its attributes.
        setTheme(AskZiaSDK.getThemeResID());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
    }

    protected void insertFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment).commit();
    }

}
