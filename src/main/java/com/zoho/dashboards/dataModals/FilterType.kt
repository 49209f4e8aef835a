/*
 * Lists six filter kinds, including a None value.
 */
package com.zoho.dashboards.dataModals

enum class FilterType {
    Slider, List, DateRange, Actual_Relative, Seasonal, None
}
