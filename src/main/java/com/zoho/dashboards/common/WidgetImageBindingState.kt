/*
 * Holds the optional active binding and the number used for the next loader token.
 */
package com.zoho.dashboards.common

data class WidgetImageBindingState(
    val activeBinding: WidgetImageActiveBinding? = null,
    val nextLoaderSequence: Int = 1
)
