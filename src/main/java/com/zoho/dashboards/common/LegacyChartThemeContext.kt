/*
 * Holds a night-mode flag with a text color and its inverse, built only through from.
 */
package com.zoho.dashboards.common

data class LegacyChartThemeContext(
    val isNightMode: Boolean,
    val textColor: Int,
    val invertedTextColor: Int,
) {
    companion object {
        /**
         * In night mode textColor is -1 and invertedTextColor is -16777216; in day mode the two
         * values swap.
         */
        fun from(isNightMode: Boolean): LegacyChartThemeContext =
            LegacyChartThemeContext(
                isNightMode = isNightMode,
                textColor = if (isNightMode) -1 else -16777216,
                invertedTextColor = if (!isNightMode) -1 else -16777216,
            )
    }
}
