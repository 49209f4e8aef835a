/*
 * Holds tooltip styling as pixel values converted from dp: white 20dp text, a pointer 10dp long
 * and 5dp wide, and 5dp for padding and for the gap between label lines.
 */
package com.zoho.charts.shape.custom

import android.graphics.Color
import com.zoho.charts.model.property.TextProperty
import com.zoho.charts.plot.utils.Utils

class PopupConfigs {
    var textProperties = TextProperty().apply {
        this.textSize = Utils.convertDpToPixel(20F).toInt()
        this.color = Color.WHITE
    }
    var arrowLength = Utils.convertDpToPixel(10f).toInt()
    var arrowWidth = Utils.convertDpToPixel(5f).toInt()
    var padding = Utils.convertDpToPixel(5f).toInt()
    var spaceBetweenText = Utils.convertDpToPixel(5f).toInt()
}
