/*
 * Renders ZDTrashContent with fixed TrashUiState values and no-op callbacks for an empty, a
 * default and a sample state, while the BoxScope slot renders nothing.
 */
package com.zoho.dashboards.zdfeature.home.trash.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import unnamed.SortOption
import unnamed.TrashItemModal
import unnamed.TrashUiState

// Empty content slot
@Composable
internal fun renderTrashLayout(composableScope: BoxScope) {
}

@Composable
internal fun renderEmptyTrashScreen() {
    // Only totalCount is set, to 0, and every other field keeps TrashUiState's defaults.
    ZDTrashContent(
        TrashUiState(totalCount = 0),
        {},
        {}
    )
}

@Composable
internal fun renderDefaultTrashScreen() {
    // All state comes from TrashUiState's defaults, and both callbacks do nothing.
    ZDTrashContent(TrashUiState(), {}, {})
}

@Composable
internal fun renderSampleTrashScreen() {
    // Lists two items but sets totalCount to 3, sorted by RECENTLY_ACCESSED_DESC, and the second
    // deletedBy holds a long repeated name.
    ZDTrashContent(
        TrashUiState(
            items = listOf(
                TrashItemModal(
                    viewId = "1",
                    viewName = "Report",
                    deletedBy = "Me"
                ),
                TrashItemModal(
                    viewId = "2",
                    viewName = "Dashboard",
                    deletedBy = "Alex Morgan Alex Morgan"
                )
            ),
            totalCount = 3,
            sortOption = SortOption.RECENTLY_ACCESSED_DESC
        ),
        {},
        {}
    )
}
