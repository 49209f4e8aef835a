/*
 * Draws a bar as a reduced filled rectangle with a dashed outline. render first draws any level
 * markers. It then resets and prepares the shared paint from the shape, and fills the bar if its
 * style asks for fill. Next it switches the same paint to a dashed stroke for the outline, and
 * finally draws the sub shapes on top. The orientation flag picks whether the bar is shortened
 * across its height or across its width.
 */
package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.zoho.charts.model.Gradient.Gradient
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.Renderer.IShapeRenderer
import com.zoho.charts.shape.Renderer.RendererUtils
import unnamed.ThemeStyle
import androidx.compose.ui.graphics.toArgb
import com.zoho.zdviews.utils.getColor

/**
 * Custom renderer for Forecast preview bars.
 * Draws the bar background and a dashed border.
 */
class ZDForecastBarRenderer(val borderStrokeColor: Int, val isHorizontal: Boolean) : IShapeRenderer {

    override fun render(shape: IShape, canvas: Canvas, paint: Paint) {
        // The cast throws ClassCastException for any shape other than BarShape; a disabled shape
        // draws nothing, sub shapes included.
        shape as BarShape
        val gradient: Gradient? = shape.gradient
        if (shape.isEnabled) {
            val levelMarkerShapes = shape.levelMarkerShapes
            if (!levelMarkerShapes.isNullOrEmpty()) {
                for (markerShape in levelMarkerShapes) {
                    markerShape.draw(canvas, paint)
                }
            }
            // Resetting clears the color, shader and path effect left by the level markers or an
            // earlier bar before the gradient and the shape's own paint settings are applied.
            paint.reset()
            if (gradient != null)
                paint.shader = gradient.applyGradient(shape.getBound(), shape.getColor())
            RendererUtils.preparePaint(shape, paint)

            // A bar whose color equals the primary or secondary text color at 0.08 alpha counts as
            // neutral.
            val isNeutralColor = (shape.color == (ThemeStyle.primary
                .primaryTextWithAlpha(0.08).getColor().toArgb()) || shape.color == (ThemeStyle.secondary
                .primaryTextWithAlpha(0.08).getColor().toArgb()))
            val isTrackColor = shape.color == AppProperties.scrollNonHighLightColor
            val isHighlightColor = shape.color == AppProperties.scrollHighlightColor

            // In the neutral, track and highlight cases the stroke ends up equal to the bar's own
            // color; any other color, the actual value bar, takes borderStrokeColor.
            val strokeColor = when {
                isNeutralColor -> shape.color   // keep color unchanged
                isTrackColor -> AppProperties.scrollNonHighLightColor
                isHighlightColor -> AppProperties.scrollHighlightColor
                else -> borderStrokeColor       // actual value bar
            }

            // Render background + dashed outline
            if (isHorizontal) {
                // A quarter of the thickness is trimmed from each side: a bar 40 px high gets
                // radius 10 and fills from y+10 to y+30, half its height.
                val radius: Float = shape.height * 0.25f

                val strokeWidthPx = 1f * Resources.getSystem().displayMetrics.density

                // Draw background only if style is FILL or FILL_AND_STROKE
                if (shape.style == Paint.Style.FILL || shape.style == Paint.Style.FILL_AND_STROKE) {
                    // The fill pass uses FILL even for FILL_AND_STROKE, because the outline is
                    // drawn separately below.
                    paint.style = Paint.Style.FILL
                    canvas.drawRect(
                        shape.x,
                        shape.y + radius,
                        shape.x + shape.width,
                        shape.y + shape.height - radius,
                        paint
                    )
                }

                // Draw dotted border on all 4 borders only (top, bottom, left, right)
                val dashLengthPx = 4f * Resources.getSystem().displayMetrics.density
                // Dashes are 4 dp on and 2 dp off: at density 3 that is 12 px and 6 px, with a 3
                // px stroke.
                val gapLengthPx = 2f * Resources.getSystem().displayMetrics.density
                // Inset border by half stroke to prevent clipping
                val borderInset = strokeWidthPx / 2f
                paint.pathEffect = DashPathEffect(floatArrayOf(dashLengthPx, gapLengthPx), 0f)
                paint.strokeWidth = strokeWidthPx
                paint.style = Paint.Style.STROKE
                paint.color = strokeColor
                // Alpha is set after color because setting the color also replaces the paint's
                // alpha.
                paint.alpha = shape.strokeAlpha
                canvas.drawRect(
                    shape.x,
                    shape.y + radius + borderInset,
                    shape.x + shape.width - borderInset,
                    shape.y + shape.height - radius - borderInset,
                    paint)
            } else {
                // Vertical bars trim a quarter of the width from each side instead, and their
                // outline is inset by half the stroke on all four edges.
                val radius: Float = shape.width * 0.25f

                val strokeWidthPx = 1f * Resources.getSystem().displayMetrics.density

                // Draw background only if style is FILL or FILL_AND_STROKE
                if (shape.style == Paint.Style.FILL || shape.style == Paint.Style.FILL_AND_STROKE) {
                    paint.style = Paint.Style.FILL
                    canvas.drawRect(
                        shape.x + radius,
                        shape.y,
                        shape.x + shape.width - radius,
                        shape.y + shape.height,
                        paint
                    )
                }

                // Draw dotted border on all 4 borders only (top, bottom, left, right)
                val dashLengthPx = 4f * Resources.getSystem().displayMetrics.density
                val gapLengthPx = 2f * Resources.getSystem().displayMetrics.density
                // Inset border by half stroke to prevent clipping
                val borderInset = strokeWidthPx / 2f
                paint.pathEffect = DashPathEffect(floatArrayOf(dashLengthPx, gapLengthPx), 0f)
                paint.strokeWidth = strokeWidthPx
                paint.style = Paint.Style.STROKE
                paint.color = strokeColor
                paint.alpha = shape.strokeAlpha

                canvas.drawRect(
                    shape.x + radius + borderInset,
                    shape.y + borderInset,
                    shape.x + shape.width - radius - borderInset,
                    shape.y + shape.height - borderInset,
                    paint
                )
            }

            // Sub shapes draw last with the same paint, which still carries the stroke style and
            // dash effect set above.
            if (shape.subShapes != null) {
                for (subShape in shape.subShapes) {
                    subShape.draw(canvas, paint)
                }
            }
        }
    }
}
