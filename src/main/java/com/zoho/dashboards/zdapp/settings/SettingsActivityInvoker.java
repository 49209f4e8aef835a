/*
 * Wraps a settings activity as a no-argument function that returns the activity's settings view
 * model when invoked.
 */
package com.zoho.dashboards.zdapp.settings;

import kotlin.jvm.functions.Function0;

public final class SettingsActivityInvoker implements Function0 {
    public final int kind;
    public final ZDSettingsActivity activity;
    public SettingsActivityInvoker(ZDSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        // Both branches return the same view model, so kind does not change the result.
        switch (kind) {
            case 0:
                return activity.getSettingsViewModel();
            default:
                return activity.getSettingsViewModel();
        }
    }
}
