package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSwitchAccountViewModel

/**
 * ZDSwitchAccountDetailHost — bridges [ZDSwitchAccountViewModel] → [ZDSwitchAccountScreen].
 *
 * ### Action routing
 *
 *   - [ZDSwitchAccountAction.NavigateBack]    → onNavigateBack()
 *   - [ZDSwitchAccountAction.AddAccount]      → onAddAccount()
 *   - [ZDSwitchAccountAction.SelectAccount]   → onAccountSelected(account)
 *
 * ### Parameters
 * - [onAccountSelected] — fired with the account of the tapped row.
 * - [onAddAccount]   — fired when the user taps the add-account row.
 * - [onNavigateBack] — fired when the user taps the back arrow.
 */
@Composable
fun ZDSwitchAccountDetailHost(
    viewModelFactory: ViewModelProvider.Factory,
    showBackButton: Boolean = true,
    onAccountSelected: (ZDAccountItem) -> Unit,
    onAddAccount: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // The factory is used only when no instance exists for the current owner, so recompositions
    // get the same view model.
    val viewModel: ZDSwitchAccountViewModel = viewModel(factory = viewModelFactory)
    val state by viewModel.state.collectAsState()

    // Keyed on the three callbacks, so the handler is rebuilt when a caller passes new ones and
    // never invokes stale callbacks.
    val handleAction = remember(onAddAccount, onAccountSelected, onNavigateBack) {
        { action: ZDSwitchAccountAction ->
            when (action) {
                ZDSwitchAccountAction.NavigateBack -> onNavigateBack()
                ZDSwitchAccountAction.AddAccount   -> onAddAccount()
                is ZDSwitchAccountAction.SelectAccount -> {
                    onAccountSelected(action.account)
                }
            }
        }
    }

    // The positional false after named arguments compiles only because the named ones sit in their
    // declared positions.
    ZDSwitchAccountScreen(
        state = state,
        onAction = handleAction,
        showNavigate = showBackButton,
        false,
    )
}
