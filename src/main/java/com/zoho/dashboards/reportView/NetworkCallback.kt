/*
 * Contract through which table rows up to endRow are requested.
 */
package com.zoho.dashboards.reportView

interface NetworkCallback{
    fun loadData(endRow: Int, isBottomToTop: Boolean, isButtonTriggered : Boolean = false, returnBlock: () -> Unit)
}
