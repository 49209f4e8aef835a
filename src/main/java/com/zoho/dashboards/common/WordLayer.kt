/*
 * Draws the GradientDrawable, then a 3-unit anti-aliased rounded outline in the given color around
 * bound, enlarged by textMarginPadding on every side.
 */
package com.zoho.dashboards.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

class WordLayer(
    val color: Int,
    val bound: RectF,
    val textMarginPadding: Float
) : GradientDrawable() {
    private var paint: Paint = Paint()

    init {
        paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3f
        shape = RECTANGLE
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.color = color
        // With bound running from 10 to 50 and a padding of 4, the outline spans 6 to 54, with a
        // corner radius of 10.
        canvas.drawRoundRect(bound.left - textMarginPadding,
            bound.top - textMarginPadding,
            bound.right + textMarginPadding,
            bound.bottom + textMarginPadding,
            10f, 10f, paint
        )
    }
}
