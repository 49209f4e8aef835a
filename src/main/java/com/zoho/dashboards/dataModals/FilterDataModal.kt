/*
 * Holds the mutable state of one filter value: display and reference text plus selection,
 * list-sync and time-filter flags.
 */
package com.zoho.dashboards.dataModals

class FilterDataModal {
    var displayValue: String? = null
    var referenceValue: String? = null
    var isSelected = false
    var isListSynced = false
    var isTimeFilter = false

    /**
     * Returns a new instance with all five fields copied, so later flag changes on either object
     * leave the other untouched.
     */
    fun copy(): FilterDataModal {
        return FilterDataModal().apply {
            displayValue = this@FilterDataModal.displayValue
            referenceValue = this@FilterDataModal.referenceValue
            isSelected = this@FilterDataModal.isSelected
            isListSynced = this@FilterDataModal.isListSynced
            isTimeFilter = this@FilterDataModal.isTimeFilter
        }
    }
}
