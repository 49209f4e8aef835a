/*
 * Draws a bubble as a half-transparent filled circle with a 1dp outline in the same colour. Its
 * intrinsic size is interpolated from size the same way as PieDrawable's, plus the border stroke.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import unnamed.DisplayUtils

class ZDBubbleDrawable(val colour: Int, val size: Double, var isSelected: Boolean = false) :
    GradientDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val borderStroke = DisplayUtils.dpToPx(1f)

    init {
        val minSize = DisplayUtils.dpToPx(12f)
        // For size 0.5 this gives 12 + 0.5 × 38 + 1 = 32dp, converted to pixels.
        val contrastFocusSize =
            (minSize + (((size.toFloat() - 0f) * (DisplayUtils.dpToPx(50f) - minSize)) / (1f - 0f)) + borderStroke).toInt()
        setSize(contrastFocusSize, contrastFocusSize)
        shape = RECTANGLE
    }

    override fun draw(canvas: Canvas) {
        // Subtracting half the stroke keeps the outline inside the bounds; the bounds width alone
        // sets the radius.
        val radius = (bounds.width() / 2.0f) - (borderStroke / 2.0f)
        paint.style = Paint.Style.FILL
        paint.color = colour
        // Set after color, because setting color also replaces the alpha; 128 makes the fill about
        // half opaque.
        paint.alpha = 128
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint)
        // A new outline Paint is made on each draw, keeping the colour's own alpha.
        val diskSelection = Paint(Paint.ANTI_ALIAS_FLAG)
        diskSelection.isAntiAlias = true
        diskSelection.strokeWidth = 1f * Resources.getSystem().displayMetrics.density
        diskSelection.style = Paint.Style.STROKE
        diskSelection.color = colour
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, diskSelection)
    }

}
