/*
 * Renders the Gallery root destination with fixed inputs: both entry points pass an idle search
 * state, ignore every action and resolve no workspace dashboard, differing only in screen state.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.runtime.Composable
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryDestination
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryUiAction
import com.zoho.dashboards.zdfeature.gallery.viewmodel.idleDashboardListState
import unnamed.GalleryScreenState

/**
 * Uses a default-constructed GalleryScreenState.
 */
@Composable
internal fun renderIdleDestination(): Unit =
    ZDGalleryDestinationContent(
        destination = ZDGalleryDestination.Root,
        state = GalleryScreenState(),
        searchState = idleDashboardListState(),
        onAction = { _: ZDGalleryUiAction -> },
        workspaceDashboard = { _: Long -> null },
    )

/**
 * Screen state comes from previewCatalogueState.
 */
@Composable
internal fun renderPreviewCatalogue(): Unit =
    ZDGalleryDestinationContent(
        destination = ZDGalleryDestination.Root,
        state = previewCatalogueState(),
        searchState = idleDashboardListState(),
        onAction = { _: ZDGalleryUiAction -> },
        workspaceDashboard = { _: Long -> null },
    )
