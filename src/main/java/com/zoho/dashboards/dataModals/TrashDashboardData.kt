/*
 * One trash list row; its defaults remain whenever the parsed JSON lacks a field, and isSelected
 * starts false.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.common.ListDataType

class TrashDashboardData {
    var id : Long = 0
    var name: String = "My Dashboard"
    var deletedTime: String = "Unknown"
    var deletedBy: String = "Unknown"
    var isSelected: Boolean = false
    var viewType = ListDataType.Dashboard
}
