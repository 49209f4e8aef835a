/*
 * Carries one item's type, id and new favorite state to the bridge.
 */
package com.zoho.dashboards.common

internal data class LegacyKmpLocalDbFavoriteRequest(
    val itemType: LegacyKmpLocalItemType,
    val itemId: Long,
    val isFavorite: Boolean,
)
