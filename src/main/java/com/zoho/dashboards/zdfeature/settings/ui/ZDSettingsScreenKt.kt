/*
 * Shows the settings screen as an adaptive list-detail layout: the list pane of settings items
 * sits beside, or in place of, a detail pane chosen by the navigator's current destination.
 * Tapping a list item either moves the navigator to that item's detail destination or hands the
 * item's action to the caller. Detail content can raise an alert through a host supplied by a
 * composition local, and this screen keeps that alert in state. It then draws the alert as a
 * banner over the whole scaffold. The alert is cleared each time the destination changes.
 */
@file:JvmName("ZDSettingsScreenKt")

package com.zoho.dashboards.zdfeature.settings.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirectiveWithTwoPanesOnMediumWidth
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.NavigableListDetailPaneScaffold
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import unnamed.ZDAlertBanner as AlertBanner
import unnamed.ZDBannerStyle as BannerStyle
import androidx.lifecycle.ViewModelProvider.Factory as DetailPaneState
import unnamed.ZDBannerStyle.Error as EmphasizedBannerStyle
import unnamed.Error as EmphasizedPaneAlert
import unnamed.EmissionWrapper
import unnamed.LocalizationData
import unnamed.IdentifiedItem as PaneAlert
import unnamed.RawText
import unnamed.ZDBannerStyle.Default as StandardBannerStyle
import unnamed.Success as StandardPaneAlert

/**
 * Most parameters pass straight through to the list pane or the detail router; the screen itself
 * only owns navigation, pane layout and the alert banner.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ZDSettingsScreen(
    state: ZDSettingsState,
    detailValue: Int,
    onAction: (ZDSettingsAction) -> Unit,
    onThemeModeSelected: (ZDSettingsThemeMode) -> Unit,
    onBack: () -> Unit,
    firstDetailState: DetailPaneState,
    secondDetailState: DetailPaneState,
    thirdDetailState: DetailPaneState,
    fourthDetailState: DetailPaneState,
    fifthDetailState: DetailPaneState,
    sixthDetailState: DetailPaneState,
    onAlertAction: @Composable (showAlert: Boolean, onDismiss: () -> Unit) -> Unit,
    onAccountItemClick: (ZDAccountItem) -> Unit,
    onClose: () -> Unit,
    onTextAction: (String) -> Unit,
    titleOf: (LocalizationData) -> String
) {
    // Two panes are allowed from medium window width upward, and the spacer between them is set to
    // zero so the panes touch.
    val scaffoldDirective = calculatePaneScaffoldDirectiveWithTwoPanesOnMediumWidth(currentWindowAdaptiveInfo())
        .copy(horizontalPartitionSpacerSize = 0.dp)
    // The scaffold takes a navigator over Any; the destinations it holds are ZDSettingsDestination.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = scaffoldDirective
    )
    // Navigator moves are suspend calls, so callbacks launch them in this composition-bound scope.
    val scope = rememberCoroutineScope()

    // Back is intercepted only while the navigator has history; popping until the scaffold value
    // changes returns, for example, from a single-pane detail view to the list in one step.
    BackHandler(navigator.canNavigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)) {
        scope.launch {
            navigator.navigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)
        }
    }

    // With no destination yet, or content of another type, the detail pane shows About.
    val currentDestination = navigator.currentDestination?.content as? ZDSettingsDestination ?: ZDSettingsDestination.About

    // Both panes are visible side by side
    val isTwoPane = navigator.scaffoldValue[ListDetailPaneScaffoldRole.List] == PaneAdaptedValue.Expanded &&
        navigator.scaffoldValue[ListDetailPaneScaffoldRole.Detail] == PaneAdaptedValue.Expanded

    // The alert and its dismiss callback live here rather than in the detail pane so that the
    // banner can be drawn above the scaffold.
    var detailPaneAlert by remember { mutableStateOf<PaneAlert?>(null) }
    var dismissDetailPaneAlert by remember { mutableStateOf<(() -> Unit)?>(null) }

    // Remembered so detail content always sees the same host instance; each report replaces both
    // the alert and its dismiss callback together.
    val detailPaneAlertHost = remember {
        ZDDetailPaneAlertHost { alert, dismiss ->
            detailPaneAlert = alert
            dismissDetailPaneAlert = dismiss
        }
    }

    // An alert belongs to the detail page it was raised on
    LaunchedEffect(currentDestination) {
        // This also runs on first composition, so an alert never carries over from an earlier
        // destination.
        detailPaneAlert = null
        dismissDetailPaneAlert = null
    }

    Box(modifier = Modifier.fillMaxSize()) {
        NavigableListDetailPaneScaffold(
            navigator = navigator,
            listPane = {
                AnimatedPane {
                    // The current destination is passed for highlighting only in two-pane mode; in
                    // single-pane mode null is passed because the list is shown alone.
                    ZDSettingsListPane(
                        state,
                        if (isTwoPane) currentDestination else null,
                        onThemeModeSelected,
                        { item ->
                            val destination = item.action.toDestination()
                            // A null destination means the action has no detail page, so it goes
                            // to onAction instead of navigating.
                            if (destination != null) {
                                scope.launch {
                                    navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, destination)
                                }
                            } else {
                                onAction(item.action)
                            }
                        },
                        onBack
                    )
                }
            },
            detailPane = {
                AnimatedPane {
                    // Content under the router reaches detailPaneAlertHost through
                    // LocalDetailPaneAlertHost to report alerts back to this screen.
                    CompositionLocalProvider(LocalDetailPaneAlertHost provides detailPaneAlertHost) {
                        // The seventh argument is true only when the detail pane is shown alone.
                        ZDSettingsDetailRouter(
                            currentDestination,
                            detailValue,
                            firstDetailState,
                            secondDetailState,
                            thirdDetailState,
                            fourthDetailState,
                            !isTwoPane,
                            fifthDetailState,
                            sixthDetailState,
                            onAlertAction,
                            {
                                // Back from the detail pane is a no-op when the navigator cannot
                                // go back.
                                if (navigator.canNavigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)) {
                                    scope.launch {
                                        navigator.navigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)
                                    }
                                }
                            },
                            onAccountItemClick,
                            onClose,
                            onTextAction
                        )
                    }
                }
            }
        )

        // Read into a local val so the when checks below can smart-cast a delegated state
        // property.
        val alert = detailPaneAlert
        val detailPaneAlertMessage = if (alert != null) {
            // A RawText message is shown as is, while an EmissionWrapper's LocalizationData is
            // turned into text by titleOf.
            when (val message = alert.createItem()) {
                is RawText -> message.text
                is EmissionWrapper -> titleOf(message.value)
            }
        } else {
            // No alert gives a null message, which the banner receives as is.
            null
        }

        // Banner shown above the scaffold for the current detail pane alert
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // Success maps to the Default style and Error to the Error style; any other alert, and
            // null, fall back to Default.
            val bannerStyle: BannerStyle = when (alert) {
                is StandardPaneAlert -> StandardBannerStyle
                is EmphasizedPaneAlert -> EmphasizedBannerStyle
                else -> StandardBannerStyle
            }
            // zIndex 1 keeps the banner above the scaffold in the outer Box, and dismissing it
            // calls whichever callback the detail content registered, if any.
            AlertBanner(
                Modifier.fillMaxWidth(1f).zIndex(1f),
                detailPaneAlertMessage,
                bannerStyle,
                onDismiss = { dismissDetailPaneAlert?.invoke() }
            )
        }
    }
}
