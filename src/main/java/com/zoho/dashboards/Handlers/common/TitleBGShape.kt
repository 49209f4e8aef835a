/*
 * Draws a rectangle with 1dp rounded corners behind a title, then draws its sub-shapes on top. Its
 * width and height may be negative, and getBound normalizes them into a left-top-right-bottom
 * rectangle.
 */
package com.zoho.dashboards.Handlers.common

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape

class TitleBGShape: AbstractShape() {

    var x: Float = 0.0f
    var y: Float = 0.0f
    var height: Float = 0.0f
    var width: Float = 0.0f

    override fun draw(canvas: Canvas, paint: Paint) {
        if(!isEnabled) return
        // Clears paint settings left by earlier drawing before the base class draws.
        paint.reset()
        super.draw(canvas, paint)
        canvas.let { canvas ->
            canvas.save()
            // corner radius of 1dp
            val cornerRadius = (Resources.getSystem().displayMetrics.density * 1.0).toFloat()
            canvas.drawRoundRect(x, y, x + width, y + height, cornerRadius, cornerRadius, paint)
            canvas.restore()
            subShapes?.let { it.forEach { (it as IShape).draw(canvas, paint) } }
        }
    }

    /**
     * Midpoint of the horizontal span; x 10 with width 40 gives 30.
     */
    fun centerX(): Float = (this.x + this.x + this.width)/2.0f
    fun centerY(): Float = (this.y + this.y + this.height)/2.0f

    override fun getBound(): RectF {
        // Negative sizes extend left or up from the origin; for example, x 50 with width -20 gives
        // left 30 and right 50.
        if (height < 0 && width < 0) {
            return RectF(x + width, y + height, x, y)
        } else if (height > 0 && width > 0) {
            return RectF(x, y, x + width, y + height)
        } else if (width < 0) {
            return RectF(x + width, y, x, y + height)
        } else if (height < 0) {
            return RectF(x, y + height, x + width, y)
        }
        // Reached when neither size is negative and at least one is zero, giving an empty
        // rectangle at (x, y).
        return RectF(x, y, x, y)
    }
}
