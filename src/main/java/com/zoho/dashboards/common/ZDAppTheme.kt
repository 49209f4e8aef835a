/*
 * Defines three theme choices, each pairing a label string resource with a preview drawable, and
 * maps stored names back to choices.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.R

enum class ZDAppTheme(val title: Int, val image: Int) {
    Dark(R.string.zd_dark_theme, R.drawable.zd_dark_theme_image),
    Light(R.string.zd_light_theme, R.drawable.zd_light_theme_image),
    Device(R.string.zd_device_theme, R.drawable.zd_device_theme_image),
    ;

    fun isDarkMode(): Boolean = this == Dark

    fun isDeviceDefaultTheme(): Boolean = this == Device

    companion object {
        /**
         * Only the exact strings "Light" and "Device" pick those themes; any other string,
         * including "Dark" or "light", gives Dark.
         */
        fun getZDAppTheme(theme: String): ZDAppTheme = when(theme) {
            "Light" -> Light
            "Device" -> Device
            else -> Dark
        }
    }
}
