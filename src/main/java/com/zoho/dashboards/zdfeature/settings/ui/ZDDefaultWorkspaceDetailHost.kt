/*
 * Wires the Default Workspace ViewModel to its screen. State flows become Compose state, user
 * actions return through handleAction, and save events and alerts are sent outside the screen.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDDefaultWorkspaceViewModel
import unnamed.DismissAlertAction
import unnamed.WorkspaceSavedEvent

/**
 * Host for the Default Workspace selector. Creates [ZDDefaultWorkspaceViewModel]
 * from the current ViewModelStoreOwner, renders [ZDDefaultWorkspaceScreen], forwards
 * the ViewModel's alerts to [LocalDetailPaneAlertHost] and its events to [onSaved].
 */
@Composable
fun ZDDefaultWorkspaceDetailHost(
    factory: ViewModelProvider.Factory,
    enabled: Boolean = true,
    onBack: () -> Unit,
    onSaved: (workspaceName: String) -> Unit,
) {
    // viewModel() reuses the instance kept by the current ViewModelStoreOwner, so the factory runs
    // only when no instance exists yet.
    val viewModel: ZDDefaultWorkspaceViewModel = viewModel(factory = factory)
    val chromeState by viewModel.chrome.collectAsState()
    val itemsState by viewModel.currentItems.collectAsState()
    val alert by viewModel.alert.collectAsState()
    val alertHost = LocalDetailPaneAlertHost.current

    // Keyed on the ViewModel, so one collector runs per instance and is cancelled when the host
    // leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is WorkspaceSavedEvent -> onSaved(event.workspaceName)
            }
        }
    }
    // Re-runs on every change of alert or host, including a change to null, so the host always
    // gets the latest value; dismissal returns as DismissAlertAction.
    LaunchedEffect(alert, alertHost) {
        alertHost.showAlert(alert) { viewModel.handleAction(DismissAlertAction) }
    }

    ZDDefaultWorkspaceScreen(
        chromeState,
        itemsState,
        viewModel::handleAction,
        enabled,
        onBack,
    )
}
