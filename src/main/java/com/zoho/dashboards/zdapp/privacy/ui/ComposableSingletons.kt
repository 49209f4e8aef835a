/*
 * Renders the privacy consent screen and popup with the shared previewState and intent handlers
 * whose bodies are empty, so no interaction changes anything. Each invoke wrapper wraps one render
 * function in the app theme. The screen renderers differ only in which empty handler they pass, so
 * all four screen variants draw the same thing. A separate composable draws a fixed vertical gap.
 */
package com.zoho.dashboards.zdapp.privacy.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentIntent
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme

// Preview handlers ignore every intent.
fun ignoreScreenIntentA(intent: ZDPrivacyConsentIntent) {}

@Composable
fun previewConsentScreenSecond() {
    // Passing ignoreScreenIntentC means every intent is dropped, so the screen stays in
    // previewState.
    ZDPrivacyConsentScreen(
        state = previewState,
        onIntent = ::ignoreScreenIntentC,
    )
}

@Composable
fun previewConsentScreenThird() {
    ZDPrivacyConsentScreen(
        state = previewState,
        onIntent = ::ignoreScreenIntentB,
    )
}

/**
 * Fixed 56 dp vertical gap with no modifier parameter, so callers cannot change its size or add
 * layout modifiers.
 */
@Composable
fun drawSpacer56() {
    Spacer(Modifier.height(56.dp))
}

@Composable
fun invokePopupPreview() {
    AppTheme {
        previewConsentPopup()
    }
}

fun ignorePopupIntent(intent: ZDPrivacyConsentIntent) {}

@Composable
fun invokeScreenPreviewB() {
    AppTheme {
        previewConsentScreenThird()
    }
}

fun ignoreScreenIntentB(intent: ZDPrivacyConsentIntent) {}

@Composable
fun invokeScreenPreviewC() {
    AppTheme {
        previewConsentScreenSecond()
    }
}

fun ignoreScreenIntentC(intent: ZDPrivacyConsentIntent) {}

@Composable
fun invokeScreenPreviewD() {
    AppTheme {
        previewConsentScreen()
    }
}


@Composable
fun previewConsentPopup() {
    // Drawn as on a phone; state is shared with screen previews.
    ZDPrivacyConsentPopup(
        state       = previewState,
        isTablet    = false,
        onIntent    = ::ignorePopupIntent,
    )
}

@Composable
fun previewConsentScreen() {
    ZDPrivacyConsentScreen(
        state    = previewState,
        onIntent = ::ignoreScreenIntentA
    )
}
