/*
 * Builds GradientDrawable backgrounds from optional stroke, fill and corner settings. Both
 * getDrawable overloads scale the stroke width by the system display density. For a missing stroke
 * color they fall back to white in night mode and black otherwise. They differ only in corners:
 * one takes a single dp radius, the other a CornerRadii whose values are applied unscaled.
 */
package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

class DrawableUtils {

    companion object {

        fun getDrawable(
            strokeWidthInPx: Double?,
            strokeColor: Int?,
            fillColor: Int?,
            cornerRadiusInDp: Double?
        ): GradientDrawable {
            val modifiedDrawable = GradientDrawable()
            cornerRadiusInDp?.let {
                // Converts dp to px with the system density, not a context's; 8 dp at density 2.0
                // gives 16f.
                modifiedDrawable.cornerRadius = (it * Resources.getSystem().displayMetrics.density).toFloat()
            }
            strokeWidthInPx?.let {
                // Despite the name, the width is multiplied by density and truncated: 1.5 at
                // density 3.0 gives 4.5, then 4 px. Without a width no stroke is set, and
                // strokeColor is ignored.
                modifiedDrawable.setStroke(
                    (Resources.getSystem().displayMetrics.density * it).toInt(),
                    strokeColor
                        ?: if (AppProperties.isNightMode) Color.WHITE else Color.BLACK
                )
            }
            fillColor?.let {
                modifiedDrawable.setColor(it)
            }
            return modifiedDrawable
        }

        fun getDrawable(
            strokeWidthInPx: Double?,
            strokeColor: Int?,
            fillColor: Int?,
            cornerRadii: CornerRadii
        ): GradientDrawable {
            val modifiedDrawable = GradientDrawable()
            modifiedDrawable.cornerRadii = cornerRadii.values
            strokeWidthInPx?.let {
                modifiedDrawable.setStroke(
                    (Resources.getSystem().displayMetrics.density * it).toInt(),
                    strokeColor ?: if (AppProperties.isNightMode) Color.WHITE else Color.BLACK
                )
            }
            fillColor?.let {
                modifiedDrawable.setColor(it)
            }
            return modifiedDrawable
        }
    }

    data class CornerRadii(
        val topLeft: Float,
        val topRight: Float,
        val bottomRight: Float,
        val bottomLeft: Float
    ) {
        /**
         * Expands to GradientDrawable's eight-value form, an x and a y radius per corner in the
         * order top-left, top-right, bottom-right, bottom-left.
         */
        val values get() = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        constructor(radius: Float) : this(radius, radius, radius, radius)
    }
}
