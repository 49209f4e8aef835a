/*
 * Mutable settings for a range slider: sizes in dp, the tracker length as a fraction, label
 * styling, the filter color and alpha, a label formatter, a thumb renderer and an action listener.
 */
package com.zoho.dashboards.reportView

import android.graphics.Color
import android.graphics.Typeface

class RangeSliderConfig {
    var trackerLengthPercent = 0.9f
    var trackerHeightDP = 20f
    var thumbWidthDP = 25f
    var thumbHeightDP = 50f
    var labelFont: Typeface = Typeface.DEFAULT
    var labelSizeInDP = 10f
    var labelColor = Color.BLACK
    var isVerticalForced = false
    var isVertical = false
    var isShowMinMaxLabels = false
    var rangeSliderLabelFormatter: RangeSlider.RangeSliderLabelFormatter? = null
        get() {
            // The formatter and thumb renderer getters create their default on first read and
            // whenever null was stored, so reading either one never returns null.
            if (field == null) {
                field = DefaultRangeSliderLabelFormatter()
            }
            return field
        }
    var customThumbRenderer: RangeSlider.IThumbRenderer? = null
        get() {
            if (field == null) {
                field = CustomThumbRenderer()
            }
            return field
        }
    var filterColor = Color.LTGRAY
    var filterAlpha = 255
    var rangeSliderActionListener: RangeSlider.RangeSliderActionListener? = null

}
