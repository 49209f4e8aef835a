/*
 * Draws a forecast bar as a narrowed, dashed-outline rectangle, with the bar's level markers drawn
 * first and its sub-shapes last. The bar gives up a quarter of its thickness on each side across
 * its value axis, so only the middle half of its slot is painted. isHorizontal picks which axis
 * shrinks. The outline colour is chosen once from the bar's own colour and is shared by both
 * branches. The incoming Paint is reset and reconfigured partway through.
 */
package com.zoho.dashboards.zdfeature.reports.chart.modals

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.zoho.charts.model.Gradient.Gradient
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.Renderer.IShapeRenderer
import com.zoho.charts.shape.Renderer.RendererUtils
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.androidColor
import unnamed.ThemeStyle
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * borderStrokeColor outlines any bar whose colour matches none of the four recognised colours. The
 * two scroll colours are among those recognised and outline in their own value.
 */
class ZDForecastBarRenderer(val borderStrokeColor: Int, val isHorizontal: Boolean, val scrollNonHighLightColor: Int = Color.parseColor("#383838"),  val scrollHighlightColor: Int = Color.parseColor("#555555")) :
    IShapeRenderer {
    override fun render(shape: IShape, canvas: Canvas, paint: Paint) {
        // The cast throws ClassCastException for any shape that is not a BarShape.
        val barShape = shape as BarShape
        val gradient = barShape.gradient
        // A disabled bar draws nothing: no markers, fill, outline or sub-shapes.
        if (barShape.isEnabled) {
            val levelMarkerShapes = barShape.levelMarkerShapes
            if (levelMarkerShapes != null && levelMarkerShapes.isNotEmpty()) {
                for (marker in levelMarkerShapes) {
                    // Markers are drawn before the bar, so the bar paints over them.
                    marker.draw(canvas, paint)
                }
            }
            // Clearing the paint here drops any shader, style or path effect left by marker
            // drawing or by an earlier bar.
            paint.reset()
            gradient?.let { paint.shader = it.applyGradient(barShape.bound, barShape.color) }
            RendererUtils.preparePaint(barShape, paint)
            // Known highlight colours keep their own stroke colour; anything else uses the border colour
            val fillColor = when (barShape.color) {
                ZDColor.withAlpha(ThemeStyle.LIGHT.color, 0.08).androidColor -> ZDColor.withAlpha(ThemeStyle.LIGHT.color, 0.08).androidColor
                ZDColor.withAlpha(ThemeStyle.DARK.color, 0.08).androidColor -> ZDColor.withAlpha(ThemeStyle.DARK.color, 0.08).androidColor
                scrollNonHighLightColor -> scrollNonHighLightColor
                scrollHighlightColor -> scrollHighlightColor
                else -> borderStrokeColor
            }
            if(isHorizontal) {
                // A quarter of the height comes off top and bottom. For example, a 40 px bar at
                // y=0 fills from 10 to 30.
                val heightReductionPerSide = barShape.height * 0.25f
                // One dp in pixels from the system density, e.g. 3 px at density 3.
                val defaultStrokeWidth = 1f * Resources.getSystem().displayMetrics.density
                // A STROKE-only bar skips the fill and gets just the dashed outline.
                if (barShape.style == Paint.Style.FILL || barShape.style == Paint.Style.FILL_AND_STROKE) {
                    // The fill call uses plain FILL even for FILL_AND_STROKE, so any visible
                    // border comes only from the dashed pass below.
                    paint.style = Paint.Style.FILL
                    canvas.drawRect(
                        barShape.x,
                        barShape.y + heightReductionPerSide,
                        barShape.x + barShape.width,
                        barShape.y + barShape.height - heightReductionPerSide,
                        paint
                    )
                }

                // Dashes are 4 dp on and 2 dp off, e.g. 12 px and 6 px at density 3.
                val defaultDashIntervalOn = 4f * Resources.getSystem().displayMetrics.density
                val defaultDashIntervalOff = 2f * Resources.getSystem().displayMetrics.density
                // Half a dp serves as both the stroke width and the inset. A stroke centred on an
                // edge inset by its own width stays within the narrowed bar.
                val strokeAdjust = defaultStrokeWidth / 2f
                // The dash effect stays on the paint after this method, so sub-shapes drawn below
                // get it unless their drawing resets the paint.
                paint.pathEffect = DashPathEffect(floatArrayOf(defaultDashIntervalOn, defaultDashIntervalOff), 0f)

                paint.strokeWidth = strokeAdjust
                paint.style = Paint.Style.STROKE
                paint.color = fillColor
                // Alpha is set after the colour because assigning color also overwrites alpha.
                paint.alpha = barShape.strokeAlpha

                // The outline is the narrowed bar inset by strokeAdjust on its right, top and
                // bottom edges.
                canvas.drawRect(
                    barShape.x,
                    barShape.y + heightReductionPerSide + strokeAdjust,
                    barShape.x + barShape.width - strokeAdjust,
                    barShape.y + barShape.height - heightReductionPerSide - strokeAdjust,
                    paint
                )
            }
            else {
                // A quarter of the width comes off each side. For example, a bar 40 wide at x=100
                // fills from 110 to 130.
                val widthReductionPerSide = barShape.width * 0.25f
                val defaultStrokeWidth = 1f * Resources.getSystem().displayMetrics.density
                if (barShape.style == Paint.Style.FILL || barShape.style == Paint.Style.FILL_AND_STROKE) {
                    paint.style = Paint.Style.FILL
                    canvas.drawRect(
                        barShape.x + widthReductionPerSide,
                        barShape.y,
                        barShape.x + barShape.width - widthReductionPerSide,
                        barShape.y + barShape.height,
                        paint
                    )
                }

                val defaultDashIntervalOn = 4f * Resources.getSystem().displayMetrics.density
                val defaultDashIntervalOff = 2f * Resources.getSystem().displayMetrics.density
                val strokeAdjust = defaultStrokeWidth / 2f
                paint.pathEffect = DashPathEffect(floatArrayOf(defaultDashIntervalOn, defaultDashIntervalOff), 0f)

                paint.strokeWidth = strokeAdjust
                paint.style = Paint.Style.STROKE
                paint.color = fillColor
                paint.alpha = barShape.strokeAlpha

                // The outline is inset by strokeAdjust on the left, right and top edges, while the
                // bottom stays at y+height.
                canvas.drawRect(
                    barShape.x + widthReductionPerSide + strokeAdjust,
                    barShape.y + strokeAdjust,
                    barShape.x + barShape.width - widthReductionPerSide - strokeAdjust,
                    barShape.y + barShape.height,
                    paint
                )

            }
            // Sub-shapes draw last, on top of the bar, using the paint as the outline pass left
            // it.
            if (barShape.subShapes != null) {
                for (subShape in barShape.subShapes) {
                    subShape.draw(canvas, paint)
                }
            }
        }
    }
}
