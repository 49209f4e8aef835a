/*
 * Time formatting options; every field has a default, so callers pass any subset.
 */
package com.zoho.dashboards.dataModals

data class TimeFormatter(var weekMode: Int? = null, var operation: String = "-", var useUTC: Boolean = false,
                         var inputFormat : String = "")
