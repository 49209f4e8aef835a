/*
 * Hosts the gallery in a full-size column. It collects the view model's three state flows, turns
 * its one-shot events into calls to the host's close and open-dashboard callbacks, and sends the
 * system back press to the view model as an action. Drawing is handed to
 * ZDGalleryDestinationContent, along with the model's handleAction and sampleFor.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import com.zoho.dashboards.zdfeature.gallery.R
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryUiAction
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryUiEvent
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryViewModel
import unnamed.LocalColors
import unnamed.EmptyState

/**
 * Gallery screen: loads the gallery on first composition, forwards the view
 * model's events to the host and shows the current destination while the
 * gallery is available.
 */
@Composable
fun ZDGalleryScreen(
    model: ZDGalleryViewModel,
    onClose: () -> Unit,
    onOpenDashboard: (workspaceId: Long, orgId: Long, dashboardId: Long) -> Unit,
    modifier: Modifier = Modifier,
    showSearch: Boolean = true,
) {
    // Each collectAsState read recomposes this screen whenever its flow emits a new value.
    val state by model.state.collectAsState()
    val destination by model.destination.collectAsState()
    val live by model.dashboardListState.collectAsState()

    // Keyed on model, so Load is sent when the screen enters composition and again only if a
    // different model instance is passed in.
    LaunchedEffect(model) { model.handleAction(ZDGalleryUiAction.Load) }
    LaunchedEffect(model) {
        // This collection runs only while the screen stays composed, so events emitted after it
        // leaves are not collected by this effect.
        model.events.collect { event ->
            when (event) {
                ZDGalleryUiEvent.Close -> onClose()
                is ZDGalleryUiEvent.OpenDashboard -> onOpenDashboard(
                    event.workspaceId,
                    event.orgId,
                    event.dashboardId,
                )
            }
        }
    }
    // This handler is enabled, so while the screen is composed each system back press goes to the
    // view model rather than the host.
    BackHandler { model.handleAction(ZDGalleryUiAction.Back) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .testTag("zd_gallery_screen"),
    ) {
        // When the gallery is unavailable, only the empty state is drawn and the collected values
        // are not rendered.
        if (!model.isAvailable) {
            EmptyState(
                Modifier.testTag("zd_gallery_unavailable"),
                stringResource(R.string.zd_gallery_unavailable),
            )
        } else {
            ZDGalleryDestinationContent(
                destination = destination,
                state = state,
                searchState = live,
                onAction = model::handleAction,
                workspaceDashboard = model::sampleFor,
                showHeader = showSearch,
            )
        }
    }
}
