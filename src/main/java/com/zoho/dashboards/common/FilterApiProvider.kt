/*
 * Contract for a filter source: mutable current and parent filter data, read-only default and
 * active JSON maps, and orgId.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.filters.ZDFilterData

interface FilterApiProvider {
   var parentFilter: ZDFilterData?
    val defaultFilterJson: Map<String, Any>?
    val filterJson: Map<String, Any>?
    var zdFilterData: ZDFilterData

    val orgId :Long?
}
