package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Copy and toggles for [ZDSearchOverlay].
 *
 * @property emptyStateMessage Shown when the query is blank.
 * @property searchFieldPlaceholder Optional placeholder for the “Search By Name” field.
 * @property showSharedInfo Shows the Shared Info row.
 * @property showTagsOnCards When `false`, tag chips are hidden on cards in this overlay.
 * @property showTagsOnlyToggle Shows the “Tags only” row.
 * @property showFavouritesToggle Shows the “Favorites only” row.
 * @property bottomListPadding Bottom padding for the results list (**130dp** by default).
 */
public data class ZDSearchOverlayPresentation(
    val emptyStateMessage: String,
    val searchFieldPlaceholder: String? = null,
    val showSharedInfo: Boolean,
    val showTagsOnCards: Boolean,
    val showTagsOnlyToggle: Boolean,
    val showFavouritesToggle: Boolean,
    val bottomListPadding: Dp = 130.dp,
)
