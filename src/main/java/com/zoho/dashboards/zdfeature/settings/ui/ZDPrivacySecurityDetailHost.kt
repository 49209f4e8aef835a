/*
 * Hosts the privacy and security settings screen. It resolves the view model from the current
 * store owner using the supplied factory. It renders the screen from the view model's collected
 * state and forwards every action except navigate-back to the view model. URLs the view model
 * emits go into a remembered slot and are shown in a full-width web view dialog until it is
 * dismissed.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdfeature.settings.R
import com.zoho.dashboards.zdfeature.settings.ui.webview.ZDInAppWebViewScreen
import com.zoho.dashboards.zdfeature.settings.viewmodel.LegalLink
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDPrivacySecurityOpenUrl
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDPrivacySecurityViewModel

@Composable
fun ZDPrivacySecurityDetailHost(
    factory: ViewModelProvider.Factory,
    isFeatureEnabled: Boolean = true,
    onNavigateBack: () -> Unit
) {

    // error() throws IllegalStateException when the composition supplies no store owner.
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Owners that provide defaults hand their creation extras to the factory; any other owner gets
    // empty extras.
    val creationExtras =
        (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

    // viewModel() returns the instance already held by this owner on later recompositions and
    // calls the factory only when none exists.
    val viewModel: ZDPrivacySecurityViewModel =
        viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
            extras = creationExtras,
        )

    val state by viewModel.state.collectAsState()
    val openUrl = remember { mutableStateOf<ZDPrivacySecurityOpenUrl?>(null) }

    // Legal links requested by the view model are shown in an in-app web view dialog
    LaunchedEffect(viewModel) {
        // Each emission replaces the pending URL, so a link that arrives while a dialog is open
        // swaps that dialog's content.
        viewModel.urlsToOpen.collect { openUrl.value = it }
    }

    // NavigateBack is handled here through onNavigateBack and never reaches the view model.
    ZDPrivacySecurityScreen(
        state = state,
        showBurgerIcon = isFeatureEnabled,
        onAction = { action ->
            if (action is ZDPrivacySecurityAction.NavigateBack) onNavigateBack() else viewModel.onAction(action)
        },
    )

    // The dialog exists only while a URL is pending; a back press or the web view's back button
    // clears it.
    openUrl.value?.let { pending ->
        val titleRes = when (pending.link) {
            LegalLink.Terms -> R.string.zd_settings_privacy_terms
            LegalLink.Privacy -> R.string.zd_settings_privacy_policy
        }
        val title = stringResource(titleRes)

        // Outside taps do not close the dialog, and turning off the platform default width lets
        // the web view use the full width.
        Dialog(
            onDismissRequest = { openUrl.value = null },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false),
            content = {ZDInAppWebViewScreen(
                url = pending.url,
                screenTitle = title,
                onBack = { openUrl.value = null },
                modifier = Modifier,
            )},

        )
    }
}
