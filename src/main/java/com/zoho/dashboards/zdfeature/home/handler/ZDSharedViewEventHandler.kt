/*
 * Routes shared-view events to one callback per event kind, matching on the event's runtime type.
 * forFeedback builds a handler that turns these events into snackbar data, an info item or a
 * dependent-view prompt.
 */
package com.zoho.dashboards.zdfeature.home.handler

import unnamed.ErrorBase
import unnamed.FavouriteToggled
import unnamed.IdentifiedItem as Feedback
import unnamed.InfoPopoverData as InfoItem
import unnamed.ItemRef
import unnamed.ItemRenamedEvent as ItemRenamed
import unnamed.OperationEmitted
import unnamed.ReportDeletedEvent
import unnamed.ShowInfoEvent

class ZDSharedViewEventHandler(
    private val onFavouriteToggled: suspend (FavouriteToggled) -> Unit,
    private val onDefaultToggled: suspend (OperationEmitted) -> Unit,
    private val onItemDeleted: suspend (ReportDeletedEvent) -> Unit,
    private val onItemRenamed: suspend (ItemRenamed) -> Unit,
    private val onShowInfoView: (ShowInfoEvent) -> Unit,
) {
    /**
     * Events of any other subtype match no branch and are dropped without a callback.
     */
    suspend fun handle(event: ErrorBase) {
        when (event) {
            is FavouriteToggled -> onFavouriteToggled(event)
            is OperationEmitted -> onDefaultToggled(event)
            is ReportDeletedEvent -> onItemDeleted(event)
            is ItemRenamed -> onItemRenamed(event)
            is ShowInfoEvent -> onShowInfoView(event)
        }
    }

    companion object {
        /**
         * The given callbacks are plain functions, so each suspend lambda below just calls them
         * without suspending.
         */
        fun forFeedback(
            onAlert: (Feedback) -> Unit,
            onShowInfo: (InfoItem) -> Unit,
            onDependentViewPresent: (ItemRef) -> Unit,
            onItemDeleted: (ReportDeletedEvent) -> Unit = {},
        ): ZDSharedViewEventHandler {
            return ZDSharedViewEventHandler(
                onFavouriteToggled = { event -> onAlert(event.toLocalizedSnackbar()) },
                onDefaultToggled = { event -> onAlert(event.toLocalizedSnackbar()) },
                onItemDeleted = { event ->
                    if (event.showsDependentViewDialog()) {
                        onDependentViewPresent(event.item)
                    } else {
                        onAlert(event.toLocalizedSnackbar())
                    }
                    onItemDeleted(event)
                },
                onItemRenamed = { event -> onAlert(event.toLocalizedSnackbar()) },
                onShowInfoView = { event -> onShowInfo(event.info) },
            )
        }
    }
}
