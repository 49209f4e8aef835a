/*
 * Stores a received filter list in FilterUtils' shared state along with per-item copies, then
 * reports true; a null list changes nothing and reports false.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.Filter

internal class FilterUtilsRetrieveFiltersMetaData1(
    private val returnBlock: (Boolean, ErrorType) -> Unit
) : (ArrayList<Filter>?, ErrorType) -> Unit {
    override fun invoke(filterList: ArrayList<Filter>?, errorType: ErrorType) {
        if (filterList != null) {
            FilterUtils.filters = filterList
            // A fresh list each time, so copies from an earlier list never linger.
            FilterUtils.copyFilters = arrayListOf()
            filterList.forEach {
                FilterUtils.copyFilters?.add(it.copy())
            }
            returnBlock(true, errorType)
        } else {
            returnBlock(false, errorType)
        }
    }
}
