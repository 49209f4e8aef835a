/*
 * Callbacks a screen implements to show table data, an error, or the loading state.
 */
package com.zoho.dashboards.reportView

import com.zoho.dashboards.dataModals.TableData

interface ViewDataProtocol {
    fun updateTableView(tableData: TableData, networkCallback: NetworkCallback)
    fun updateErrorView()
    fun showLoadingView()
    fun hideLoadingView()
}
