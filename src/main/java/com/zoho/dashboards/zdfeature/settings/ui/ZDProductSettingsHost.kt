/*
 * Switches between the product settings screen and the grid settings screen with a saveable local
 * flag. Both view models are resolved up front and their state flows collected, so whichever
 * screen shows gets current state. Back and open-grid actions are handled here; all other product
 * actions go to the product view model, and grid navigation events return to product settings.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDGridSettingsViewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDProductSettingsViewModel

/**
 * Product settings entry: resolves [ZDProductSettingsViewModel] and [ZDGridSettingsViewModel],
 * showing [ZDGridSettingsScreen] once grid settings are opened.
 *
 * @param enabled passed on to [ZDProductSettingsScreen] to enable the top bar menus.
 */
@Composable
fun ZDProductSettingsHost(
    productFactory: ViewModelProvider.Factory,
    gridFactory: ViewModelProvider.Factory,
    onBack: () -> Unit,
    enabled: Boolean = true,
) {
    val productVm: ZDProductSettingsViewModel = viewModel(factory = productFactory)
    val productState by productVm.state.collectAsState()
    val gridVm: ZDGridSettingsViewModel = viewModel(factory = gridFactory)
    val gradeState by gridVm.state.collectAsState()
    // Saved across configuration changes; starts false, so product settings show first.
    var showGrid by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(gridVm) {
        // Each emission, whatever its value, hides the grid screen; keying on gridVm restarts
        // collection only for a new instance.
        gridVm.navigationEvents.collect { showGrid = false }
    }

    if (showGrid) {
        ZDGridSettingsScreen(gradeState, gridVm::handleAction)
    } else {
        ZDProductSettingsScreen(
            state = productState,
            onAction = { action ->
                when (action) {
                    ZDProductSettingsAction.NavigateBack -> onBack()
                    ZDProductSettingsAction.OpenGridSettings -> showGrid = true
                    else -> productVm.handleAction(action)
                }
            },
            showBack = enabled,
        )
    }
}
