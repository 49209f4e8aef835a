/*
 * Groups three flags with a list of chart entries and a list of data sets as read-only properties.
 */
package com.zoho.dashboards.zdfeature.reports.viewmodel

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry

class ZDFilterDetails
    (
    val isFromTooltip: Boolean,
    val isRemoveOperation: Boolean,
    val isDataSetOperation: Boolean,
    val entries: List<Entry>,
    val dataSets: List<DataSet>
)
