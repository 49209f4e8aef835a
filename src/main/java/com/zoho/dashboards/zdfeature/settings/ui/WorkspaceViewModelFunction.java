/*
 * Wraps one view model as a no-argument callback that sends it a dismiss action and returns Unit.
 * The variant decides both the view model type the stored instance is cast to and the action that
 * is sent, so the two must be paired at construction.
 */
package com.zoho.dashboards.zdfeature.settings.ui;

import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDDefaultWorkspaceViewModel;
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDNotificationPreferencesViewModel;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModel;

public final class WorkspaceViewModelFunction implements Function0 {
    // Selects which view model action invoke() runs.
    public final int variant;
    public final ViewModel $viewModel;

    public WorkspaceViewModelFunction(ViewModel closeableViewModel, int i) {
        this.variant = i;
        this.$viewModel = closeableViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ViewModel closeableViewModel = this.$viewModel;
        // Variant 0 needs a ZDDefaultWorkspaceViewModel and any other value a
        // ZDNotificationPreferencesViewModel; a mismatched pair throws ClassCastException before
        // any action is sent.
        switch (i) {
            // The alerts' dismiss callbacks of ZDDefaultWorkspaceDetailHost and
            // ZDNotificationPreferencesDetailHost.
            case 0:
                ((ZDDefaultWorkspaceViewModel) closeableViewModel).handleAction(unnamed.DismissAlertAction.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                ((ZDNotificationPreferencesViewModel) closeableViewModel).handleAction(unnamed.DismissEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
