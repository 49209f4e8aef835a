/*
 * Hosts the app's privacy-consent overlay above arbitrary screen content. ZDPrivacyConsentHost
 * reads the privacy repository and contracts from the app object and watches the controller's
 * pending request. It calls ZDPrivacyConsentOverlay only while both the repository and the request
 * are non-null. The overlay builds a view model for the request's zuid, renders the consent popup
 * over a scrim and reacts to destinations emitted by the view model. Agreeing dismisses the
 * request through the controller, while opening a legal link shows a full-screen web view until
 * back is pressed.
 */
package com.zoho.dashboards.zdapp.privacy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdapp.R
import com.zoho.dashboards.zdapp.ZDAnalyticsContract
import com.zoho.dashboards.zdapp.ZDLegalUrlsContract
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.privacy.ConsentRequest
import com.zoho.dashboards.zdapp.privacy.ZDPrivacyConsentController
import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyConsentRepository
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentDestination
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentViewModel
import com.zoho.dashboards.zdapp.security.ZDScreenshotPreferenceStore
import com.zoho.dashboards.zdapp.security.ZDSecurityScreenshotPreferenceStore
import com.zoho.dashboards.zdapp.security.ZDServiceScreenshotOrgPolicy
import com.zoho.dashboards.zdapp.settings.data.ZDPushNotificationsPreference
import com.zoho.dashboards.zdapp.settings.data.pushNotificationsPreference
import com.zoho.dashboards.zdfeature.settings.ui.webview.ZDInAppWebViewScreen
import com.zoho.dashboards.zdfeature.settings.viewmodel.LegalLink
import com.zoho.zdsecurity.SecurityBaseActivity
import com.zoho.zdsecurity.SecurityDataStoreManager
import unnamed.findActivity

/**
 * Renders [content] and, when the app provides a privacy-consent repository and [controller] reports a
 * pending consent request, shows the privacy-consent overlay on top of it.
 */
@Composable
public fun ZDPrivacyConsentHost(
    controller: ZDPrivacyConsentController = ZDPrivacyConsentController,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val host = context.requireZDApp()
    val repository = host.privacyConsentRepository
    // remember has no key, so the store is built on the first composition and reused on later
    // recompositions of this host.
    val screenshotStore = remember {
        ZDSecurityScreenshotPreferenceStore(SecurityDataStoreManager(context.applicationContext))
    }
    // content is drawn first so that the overlay, drawn later in the same Box, stacks above it.
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        // Without a repository the overlay is never shown, even if the controller holds a pending
        // request.
        if (repository != null) {
            // collectAsState recomposes this block whenever the controller's pending request
            // changes, and a null value removes the overlay.
            val request = controller.pendingRequest.collectAsState().value
            if (request != null) {
                // Passing the host's screenshot store means the overlay's own default store goes
                // unused on this path.
                ZDPrivacyConsentOverlay(
                    request = request,
                    repository = repository,
                    controller = controller,
                    contract = host.analyticsContract,
                    legalUrlsContract = host.legalUrlsContract,
                    store = screenshotStore,
                    preference = host.pushNotificationsPreference(),
                )
            }
        }
    }
}

/**
 * Shows the consent popup for one request. It creates or reuses a view model keyed by the
 * request's zuid, forwards popup intents to it, and turns its destinations into either a
 * controller dismissal or a full-screen web view.
 */
@Composable
public fun ZDPrivacyConsentOverlay(
    request: ConsentRequest,
    repository: ZDPrivacyConsentRepository,
    controller: ZDPrivacyConsentController = ZDPrivacyConsentController,
    contract: ZDAnalyticsContract? = null,
    legalUrlsContract: ZDLegalUrlsContract? = null,
    store: ZDScreenshotPreferenceStore? = null,
    preference: ZDPushNotificationsPreference? = null,
) {
    val context = LocalContext.current
    // The default store is built even when a store is passed in; it is only used if store is null.
    val defaultStore = remember { ZDSecurityScreenshotPreferenceStore(SecurityDataStoreManager(context.applicationContext)) }
    val resolvedStore: ZDScreenshotPreferenceStore = store ?: defaultStore
    // Applies a changed screenshot preference to the foreground activity right away, if it supports it.
    val onScreenshotChanged: (Boolean) -> Unit = remember(context) {
        { value: Boolean ->
            (context.findActivity() as? SecurityBaseActivity)?.applyScreenshotPreferenceNow(value)
        }
    }
    // Keyed by zuid so each account's request gets its own view model.
    val viewModel: ZDPrivacyConsentViewModel = viewModel(
        key = "consent-vm-${request.zuid}",
        factory = ZDPrivacyConsentViewModel.factory(
            repository = repository,
            screenshotPreferenceStore = resolvedStore,
            showPushNotifications = request.showPushNotifications,
            showAnalyticsRows = request.showAnalyticsRows,
            zuid = request.zuid,
            analyticsContract = contract,
            legalUrlsContract = legalUrlsContract,
            applyScreenshotPreference = onScreenshotChanged,
            orgPolicy = ZDServiceScreenshotOrgPolicy(),
            pushPreference = preference,
        ),
    )
    // This state feeds both the popup's rendering and the destination effect below.
    val state by viewModel.state.collectAsState()

    // Local URL overlay state owned by the modal.
    var openUrl by remember { mutableStateOf<ZDPrivacyConsentDestination.OpenUrl?>(null) }

    // Agreed → clear the URL overlay and dismiss the controller; OpenUrl → record it for the overlay branch.
    LaunchedEffect(state.destination) {
        // After acting on either destination, onDestinationConsumed is called so the view model
        // can clear it.
        when (val destination = state.destination) {
            is ZDPrivacyConsentDestination.Agreed -> {
                openUrl = null
                // Once dismissed, the host keeps showing the overlay only while the controller's
                // pending request stays non-null.
                controller.dismiss()
                viewModel.onDestinationConsumed()
            }
            is ZDPrivacyConsentDestination.OpenUrl -> {
                openUrl = destination
                viewModel.onDestinationConsumed()
            }
            // A null destination needs no action.
            null -> Unit
        }
    }

    val configuration = LocalConfiguration.current
    // Uses the smallest width, so rotation does not change the layout: a 600dp device counts as a
    // tablet and a 599dp one as a phone.
    val isTablet = configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = SCRIM_ALPHA))
            // Swallows taps on the scrim so they don't reach the content underneath.
            .clickable(onClick = {}),
    ) {
        // On tablets the popup is centred with 32dp padding, and on phones it is anchored to the
        // bottom edge with no padding.
        ZDPrivacyConsentPopup(
            modifier = Modifier
                .align(if (isTablet) Alignment.Center else Alignment.BottomCenter)
                .padding(if (isTablet) 32.dp else 0.dp),
            state = state,
            onIntent = viewModel::onIntent,
            isTablet = isTablet,
        )
        // Full-screen in-app web view for the selected legal link; back clears it.
        openUrl?.let { url ->
            val title = when (url.link) {
                // Both LegalLink cases are listed, so the title always comes from a string
                // resource matching the link.
                LegalLink.Terms -> stringResource(R.string.zd_privacy_terms_of_service)
                LegalLink.Privacy -> stringResource(R.string.zd_privacy_privacy_policy)
            }
            // The web view is drawn after the popup in the same Box, so it covers the popup, and
            // onBack returns to it by clearing openUrl.
            ZDInAppWebViewScreen(
                url = url.url,
                screenTitle = title,
                onBack = { openUrl = null },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * This alpha is applied to the theme's scrim colour to dim the content behind the popup.
 */
private const val SCRIM_ALPHA = 0.6f

/** Tablet threshold in DP; below this the modal renders in its phone-shape layout. */
public const val TABLET_MIN_WIDTH_DP: Int = 600
