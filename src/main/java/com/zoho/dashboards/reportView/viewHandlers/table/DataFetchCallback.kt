/*
 * Declares a listener with one call for when a data fetch starts and one for when it completes.
 */
package com.zoho.dashboards.reportView.viewHandlers.table

interface DataFetchCallback {
    fun onDataFetchStarted()
    fun onDataFetchCompleted()
}
