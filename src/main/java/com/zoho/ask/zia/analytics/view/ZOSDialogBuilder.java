/*
 * Material alert dialog builder that applies the askzia_alert_dialog_theme style unless the caller
 * passes its own theme overlay. The create override only delegates to the parent builder.
 */
package com.zoho.ask.zia.analytics.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zoho.ask.zia.analytics.R;

public class ZOSDialogBuilder extends MaterialAlertDialogBuilder {

    public ZOSDialogBuilder(Context context) {
        super(context, R.style.askzia_alert_dialog_theme);
    }

    public ZOSDialogBuilder(Context context, int themeOverlayResId) {
        super(context, themeOverlayResId);
    }

    @Override
    public AlertDialog create() {
        return super.create();
    }
}
