package com.zoho.dashboards.zdfeature.settings.ui;

import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDDefaultWorkspaceViewModel;
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDNotificationPreferencesViewModel;

import kotlin.jvm.functions.Function0;

import unnamed.CloseableViewModel;

/**
 * Wraps one view model action as a no-argument function, picked by variant.
 */
public final class WorkspaceViewModelFunction implements Function0 {
    // Selects which view model action invoke() runs.
    public final int variant;
    public final CloseableViewModel $viewModel;

    public WorkspaceViewModelFunction(CloseableViewModel closeableViewModel, int i) {
        this.variant = i;
        this.$viewModel = closeableViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        CloseableViewModel closeableViewModel = this.$viewModel;
        // Variant 0 needs a ZDDefaultWorkspaceViewModel; any other value needs a
        // ZDNotificationPreferencesViewModel, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                return ZDDefaultWorkspaceDetailHostKt$ZDDefaultWorkspaceDetailHost$2$1.requestAlertDismiss((ZDDefaultWorkspaceViewModel) closeableViewModel);
            default:
                return ZDNotificationPreferencesDetailHostKt$ZDNotificationPreferencesDetailHost$1$1.dispatchDefaultAction((ZDNotificationPreferencesViewModel) closeableViewModel);
        }
    }
}
