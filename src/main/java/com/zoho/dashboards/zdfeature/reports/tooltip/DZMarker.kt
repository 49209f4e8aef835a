package com.zoho.dashboards.zdfeature.reports.tooltip
import unnamed.EntryInfo


/**
 * Tooltip payload.
 *
 * @property data The data point associated with this marker.
 * @property entryInfoList List of chart entry information representing tooltip items.
 */
class DZMarker {

        var data:Any? = null

        /**
         * Starts empty, so readers never need a null check.
         */
        var entryInfoList: List<EntryInfo> = emptyList()

    }
