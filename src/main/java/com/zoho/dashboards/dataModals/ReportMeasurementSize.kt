/*
 * Stores a card's size separately for phones and tablets. heightForDevice and widthForDevice read
 * or write whichever pair matches AppProperties.deviceType at the moment of the call: Tablets and
 * LargeTablets use the ipad fields, and every other device type uses the iphone fields.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.common.AppProperties
import java.io.Serializable

data class ReportMeasurementSize(
    var iphone_height: Int,
    var iphone_width: Int,
    var ipad_height: Int,
    var ipad_width: Int
) : Serializable {
    /**
     * True only when all four values match exactly; for example, phone width 6 with phone height 8
     * returns false.
     */
    fun isLandscapeDefault(): Boolean {
        return (this.iphone_width == 6 && this.iphone_height == 9 && this.ipad_width == 4 && this.ipad_height == 4);
    }

    fun isPortraitDefault(): Boolean {
        return (this.iphone_width == 12 && this.iphone_height == 4 && this.ipad_width == 6 && this.ipad_height == 3);
    }

    var heightForDevice: Int
        get() {
        return when (AppProperties.deviceType) {
            DeviceType.Tablets, DeviceType.LargeTablets -> this.ipad_height
            else -> this.iphone_height
        }
    }

        set(height) {
        // Only the current device's field changes; the other device's height keeps its old value.
        when (AppProperties.deviceType) {
            DeviceType.Tablets, DeviceType.LargeTablets -> this.ipad_height = height
            else -> this.iphone_height = height
        }
    }

    var widthForDevice: Int
        get() {
        return when (AppProperties.deviceType) {
            DeviceType.Tablets, DeviceType.LargeTablets -> this.ipad_width
            else -> this.iphone_width
        }
    }

        set(width) {
        when (AppProperties.deviceType) {
            DeviceType.Tablets, DeviceType.LargeTablets -> this.ipad_width = width
            else -> this.iphone_width = width
        }
    }


}
