/*
 * Holds mutable sizing, label, colour and orientation settings for a range slider. The label
 * formatter and thumb renderer are created on first read whenever none is set.
 */
package com.zoho.dashboards.zdfeature.reports.chart.rangeslider

import android.graphics.Color
import android.graphics.Typeface

class RangeSliderConfig {
    var trackerLengthPercent = 0.9f
    var trackerHeightDP = 20.0f
    var thumbHeightDP = 50.0f
    var thumbWidthDP = 25.0f
    var isShowMinMaxLabels = false
    var labelSizeInDP = 10.0f
    var labelColor = Color.BLACK
    var labelFont: Typeface = Typeface.DEFAULT
    var isVertical = false
    var isVerticalForced = false
    var filterAlpha = 255
    var filterColor = Color.LTGRAY
    var rangeSliderActionListener: RangeSlider.RangeSliderActionListener? = null
    /**
     * The getter never returns null. Assigning null makes the next read install and keep a new
     * default formatter.
     */
    var rangeSliderLabelFormatter: RangeSlider.RangeSliderLabelFormatter? = null
        get() {
            if (field == null) {
                field = DefaultRangeSliderLabelFormatter()
            }
            return field
        }
    /**
     * The same lazy rule applies here, with CustomThumbRenderer as the default thumb renderer.
     */
    var customThumbRenderer: RangeSlider.IThumbRenderer? = null
        get() {
            if (field == null) {
                field = CustomThumbRenderer()
            }
            return field
        }
}
