/*
 * Shows the Ask Zia insights overlay and builds the payload for opening insights. The overlay is
 * visible only while a view model is present. It passes night mode and an insights color config
 * down to its content and sends back presses to the caller. buildAskZiaInsightsLaunchRequest takes
 * the report title and workspace ids from its inputs, and keeps the saved report id only when the
 * chat state says a saved report exists.
 */
@file:JvmName("ZDAskZiaInsightsSupportKt")

package com.zoho.dashboards.zdfeature.askzia

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme
import unnamed.InsightsViewComposable
import unnamed.ChatState
import unnamed.LocalAskZiaInsightsColors
import unnamed.LocalNightMode
import com.zoho.dashboards.zdfeature.reports.theme.LocalAppNightMode as LocalThemeNightMode
import unnamed.InsightsThemeConfig
import unnamed.ReportDataHandler
import unnamed.ReportInsightsViewModel
import unnamed.WorkspaceMeta

/**
 * Full-size overlay that shows the Ask Zia insights while [state] is non-null.
 * A back press invokes [closeRequest].
 */
@Composable
internal fun ZDAskZiaInsightsOverlay(
    state: ReportInsightsViewModel?,
    closeRequest: () -> Unit,
    collection: Modifier = Modifier,
) {
    // Both transitions are None, so the overlay appears and disappears at once when state switches
    // between null and non-null.
    AnimatedVisibility(
        visible = state != null,
        modifier = collection.fillMaxSize(),
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        // Copies the LocalNightMode value into the reports theme's night-mode local, so nested
        // content reads the same flag.
        CompositionLocalProvider(
            LocalThemeNightMode provides LocalNightMode.current,
            LocalAskZiaInsightsColors provides rememberAskZiaInsightsColors(),
        ) {
            // Registered only while this content is composed, so back presses reach closeRequest
            // only while insights are shown.
            BackHandler(onBack = closeRequest)
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // If state is null while this content is still composed, the Box stays empty.
                state?.let { insights ->
                    AppTheme {
                        InsightsViewComposable(insights)
                    }
                }
            }
        }
    }
}

fun buildAskZiaInsightsLaunchRequest(
    entry: ReportDataHandler,
    chromeState: ChatState,
    workspaceMeta: WorkspaceMeta,
): ZDAskZiaInsightsLaunchRequest {
    // For example, hasSavedReport false with savedReportId 42 still gives null.
    val savedReportId =
        if (chromeState.hasSavedReport) {
            chromeState.savedReportId
        } else {
            null
        }
    // objKey is filled from the report title, not from a separate key.
    return ZDAskZiaInsightsLaunchRequest(
        objKey = entry.reportTitle(),
        workspaceId = workspaceMeta.id,
        orgId = workspaceMeta.orgId,
        savedReportId = savedReportId,
    )
}

fun hasActionableAskZiaChartMoreItems(hasInsights: Boolean, hasInfo: Boolean): Boolean {
    // False only when both flags are false.
    return hasInsights || hasInfo
}

@Composable
fun rememberAskZiaInsightsColors(): InsightsThemeConfig {
    val isNightMode = LocalNightMode.current
    // Keyed on the flag, so a new config is built only when night mode changes.
    return remember(isNightMode) { InsightsThemeConfig(isNightMode) }
}
