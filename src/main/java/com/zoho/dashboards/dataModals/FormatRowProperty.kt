/*
 * Row formatting: background and font colors as strings, plus alignment, all null initially.
 */
package com.zoho.dashboards.dataModals

class FormatRowProperty {
    var cellBgColor : String? = null
    var fontColor : String?  = null
    var textAlignment : Textalignment? = null
}
