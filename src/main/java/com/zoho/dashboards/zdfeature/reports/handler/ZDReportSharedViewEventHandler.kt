/*
 * Dispatches shared-view report events to one callback per event kind, and the companion factory
 * wires those callbacks into user feedback. In handle the first matching type wins, and an event
 * of any other ErrorBase type is dropped without any callback being called.
 */
package com.zoho.dashboards.zdfeature.reports.handler

import unnamed.ErrorBase
import unnamed.FavouriteToggled
import unnamed.IdentifiedItem
import unnamed.InfoPopoverData as ItemInfo
import unnamed.ItemRef
import unnamed.ItemRenamedEvent as ItemRenamed
import unnamed.OperationEmitted
import unnamed.ReportDeletedEvent
import unnamed.ShowInfo

class ZDReportSharedViewEventHandler(
    private val onFavouriteToggled: suspend (FavouriteToggled) -> Unit,
    private val onDefaultToggled: suspend (OperationEmitted) -> Unit,
    private val onItemDeleted: suspend (ReportDeletedEvent) -> Unit,
    private val onItemRenamed: suspend (ItemRenamed) -> Unit,
    private val onShowInfoView: (ShowInfo) -> Unit
) {

    suspend fun handle(event: ErrorBase) {
        when (event) {
            is FavouriteToggled -> onFavouriteToggled(event)
            is OperationEmitted -> onDefaultToggled(event)
            is ReportDeletedEvent -> onItemDeleted(event)
            is ItemRenamed -> onItemRenamed(event)
            is ShowInfo -> onShowInfoView(event)
        }
    }

    companion object {
        /**
         * Favourite, default, rename and ordinary delete results all become snackbar alerts
         * through onAlert, while info requests pass on only their itemInfo.
         */
        fun forFeedback(
            onAlert: (IdentifiedItem) -> Unit,
            onShowInfo: (ItemInfo) -> Unit,
            onDependentViewPresent: (ItemRef) -> Unit
        ) = ZDReportSharedViewEventHandler(
            onFavouriteToggled = { onAlert(it.toLocalizedSnackbar()) },
            onDefaultToggled = { onAlert(it.toLocalizedSnackbar()) },
            onItemDeleted = {
                if (it.getPayload().isDependentViewPresentError()) {
                    // A delete refused because a dependent view exists skips the snackbar and
                    // hands the item itself to onDependentViewPresent.
                    onDependentViewPresent(it.item)
                } else {
                    onAlert(it.toLocalizedSnackbar())
                }
            },
            onItemRenamed = { onAlert(it.toLocalizedSnackbar()) },
            onShowInfoView = { onShowInfo(it.itemInfo) }
        )
    }
}
