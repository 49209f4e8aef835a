/*
 * Forwards favorite changes and report deletions to whichever listener is currently assigned. With
 * no listener set, each notify or synchronize call does nothing.
 */
package com.zoho.dashboards.common

internal typealias LegacyKmpLocalDbFavoriteBridgeListener =
        (LegacyKmpLocalDbFavoriteRequest) -> Unit

internal object LegacyKmpLocalDbBridge {
    var onItemFavoriteChangedInLocalDb: LegacyKmpLocalDbFavoriteBridgeListener? = null
    var onReportDeleted: ((LegacyReportDeletedEvent) -> Unit)? = null

    fun notifyReportDeleted(event: LegacyReportDeletedEvent) {
        onReportDeleted?.invoke(event)
    }

    fun synchronizeFavoriteItem(request: LegacyKmpLocalDbFavoriteRequest) {
        onItemFavoriteChangedInLocalDb?.invoke(request)
    }
}
