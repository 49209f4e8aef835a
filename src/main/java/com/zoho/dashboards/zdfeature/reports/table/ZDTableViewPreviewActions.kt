/*
 * Implements ZDTableViewOutActions with empty bodies, so clicks, end-of-list and load requests do
 * nothing and onCompletion callbacks never run.
 */
package com.zoho.dashboards.zdfeature.reports.table

class ZDTableViewPreviewActions: ZDTableViewOutActions {
    override fun loadLastData(onCompletion: () -> Unit) {
    }

    override fun onCellClicked(cellMeta: ZDTableViewOutActions.ZDCellSelectionMeta?) {

    }

    override fun onListEndReached(
        rowIndex: Int,
        isBottomToTop: Boolean,
        onCompletion: () -> Unit
    ) {

    }
}
