/*
 * Shows the notification preferences screen in the detail pane. It gets a view model from the
 * nearest ViewModelStoreOwner through the given factory, then collects its state and alert flows.
 * State drives the screen, and the screen's actions go straight to handleAction. Each alert goes
 * to the detail pane alert host, whose dismiss callback sends DismissEvent back.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDNotificationPreferencesViewModel
import unnamed.DismissEvent

/**
 * Shows the notification preferences screen in the detail pane, backed by a
 * [ZDNotificationPreferencesViewModel] created with [viewModelFactory]; its alerts
 * are forwarded to the detail pane alert host.
 */
@Composable
internal fun ZDNotificationPreferencesDetailHost(
    viewModelFactory: ViewModelProvider.Factory,
    enabled: Boolean = true,
    onNavigateBack: () -> Unit
) {
    // Fails with an IllegalStateException when the composition provides no owner, since the view
    // model needs one to be scoped to.
    val owner = checkNotNull(
        value = LocalViewModelStoreOwner.current
    ) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Passes the owner's default extras on when it has them, so the factory sees what the owner
    // supplies; otherwise it falls back to empty extras.
    val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // With a null key, the same owner keeps returning one instance across recompositions, and the
    // factory runs only when none exists yet.
    val viewModel: ZDNotificationPreferencesViewModel = viewModel(
        viewModelStoreOwner = owner,
        modelClass = ZDNotificationPreferencesViewModel::class,
        key = null,
        factory = viewModelFactory,
        extras = creationExtras
    )

    val state by viewModel.state.collectAsState()
    val alert by viewModel.alert.collectAsState()
    val detailPaneAlertHost = LocalDetailPaneAlertHost.current

    // Restarts whenever the alert value or the host changes, so each new alert is handed to the
    // host again.
    LaunchedEffect(alert, detailPaneAlertHost) {
        detailPaneAlertHost.showAlert(alert) { viewModel.handleAction(DismissEvent) }
    }

    ZDNotificationPreferencesScreen(
        state,
        enabled,
        onNavigateBack,
        viewModel::handleAction
    )
}
