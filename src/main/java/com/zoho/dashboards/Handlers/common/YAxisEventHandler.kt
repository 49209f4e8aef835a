/*
 * Handles taps on a chart's Y axis. execute asks getTextShape which shape was touched, then does
 * one of three things: it toggles a highlighted label for a limit line, it reports an axis title
 * tap with an anchor point, or it tells the DashboardAxisDelegate that nothing was selected. The
 * three mutable fields keep the limit line selection between taps. The background in subShape
 * hangs off selectedShape and is detached at the start of the next execute call. getTextShape
 * checks limit line text first, then the widened axis title bound, then the axis object's own hit
 * test.
 */
package com.zoho.dashboards.Handlers.common

import android.content.res.Resources
import android.graphics.RectF
import android.view.MotionEvent

import androidx.compose.ui.geometry.Offset

import com.zoho.charts.plot.ShapeGenerator.TextShapeGenerator
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.components.LimitLine
import com.zoho.charts.plot.components.YAxis
import com.zoho.charts.plot.handlers.AxisEventHandler
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.shape.AxisObject
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.TextShape
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.allowAxisScaleChange
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.label

/**
 * chart supplies rotation, size, redraws and the pixel transformer; when axisDelegate is null
 * every callback is skipped.
 */
class YAxisEventHandler(val chart: ZChart, val axisDelegate: DashboardAxisDelegate?) : AxisEventHandler {

    /**
     * Limit line label that currently carries the highlight, or null when none is selected.
     */
    var selectedShape: TextShape? = null
    /**
     * Background attached as a sub-shape of selectedShape, kept so the next tap can detach it.
     */
    var subShape: TitleBGShape? = null
    /**
     * Set and cleared together with selectedShape.
     */
    var selectedLimitLine: LimitLine? = null

    // Widens the title's bound so touches close to the text still hit it
    private fun getUpdateTextBound(textShape: TextShape) : RectF {
        // The margins are written into a copy of the shape's bound, so the widened area is what
        // gets returned.
        val bound = textShape.bound
        // Rotated charts get 8 dp of horizontal and 4 dp of vertical margin, other charts the
        // reverse; for example at density 2 a non-rotated bound with top 100 and bottom 140
        // becomes 84 to 156.
        if (chart.isRotated) {
            bound?.left = bound.left - 8 * Resources.getSystem().displayMetrics.density
            bound?.bottom = bound.bottom + 4 * Resources.getSystem().displayMetrics.density
            bound?.top = bound.top - 4 * Resources.getSystem().displayMetrics.density
            bound?.right = bound.right + 8 * Resources.getSystem().displayMetrics.density
        } else {
            bound?.left = bound.left - 4 * Resources.getSystem().displayMetrics.density
            bound?.bottom = bound.bottom + 8 * Resources.getSystem().displayMetrics.density
            bound?.top = bound.top - 8 * Resources.getSystem().displayMetrics.density
            bound?.right = bound.right + 4 * Resources.getSystem().displayMetrics.density
        }
        return bound
    }

    /**
     * Anchor x for the title popup: the bound's centre when rotated, else 4 dp right of x for a
     * left axis; any other dependency, null included, subtracts textSize and 2 dp, so x 50,
     * textSize 30 and density 2 give 16.
     */
    private fun getXPosition(isRotated: Boolean, axisDependency: YAxis.AxisDependency?, textShape: TextShape): Float {
        return if (isRotated) {
            textShape.bound.centerX()
        } else {
            if (axisDependency == YAxis.AxisDependency.LEFT) {
                textShape.x + 4 * Resources.getSystem().displayMetrics.density
            } else {
                textShape.x - textShape.textSize - 2 * Resources.getSystem().displayMetrics.density
            }
        }
    }

    /**
     * Anchor y: the bound's vertical centre when not rotated, else 2 dp below the bound for a left
     * axis or 2 dp above it otherwise.
     */
    private fun getYPosition(isRotated: Boolean, axisDependency: YAxis.AxisDependency?, textShape: TextShape): Float {
        return if (!isRotated) {
            textShape.bound.centerY()
        } else {
            if (axisDependency == YAxis.AxisDependency.LEFT) {
                textShape.bound.bottom + 2 * Resources.getSystem().displayMetrics.density
            } else {
                textShape.bound.top - 2 * Resources.getSystem().displayMetrics.density
            }
        }
    }

    override fun execute(me: MotionEvent, axisObject: AxisObject?, textShape: IShape?) {
        // The hit test runs before the old highlight is cleared so the touched shape can be
        // compared with selectedShape.
        val shape = getTextShape(axisObject, me)
        // The previous background is always detached, but the selection fields survive only when
        // the same shape was tapped again, which lets the branch below see selectedShape == shape
        // and toggle off.
        if (selectedShape != null && subShape != null) {
            selectedShape?.subShapes?.let {
                it.remove(subShape)
            }
            if (shape != selectedShape) {
                selectedLimitLine = null
                selectedShape = null
                subShape = null
            }
            chart.invalidate()
        }

        // Every tap on the axis clears the chart's selected note entries.
        if (axisObject?.data is AxisBase) {
            val axisBase = (axisObject.data as AxisBase)
            axisBase.chart?.selectedNoteEntryList = emptyList()
        }

        if (shape is TextShape) {
            // This label marks limit line text; its data is cast to LimitLine without a check.
            if (shape.label == "AXIS_LIMITLINE") {
                axisDelegate?.limitLineShapeSelected()
                val limitLine = shape.data as LimitLine
                // A second tap on the selected label deselects it; its background was already
                // removed above.
                if (selectedShape == shape) {
                    selectedLimitLine = null
                    selectedShape = null
                    subShape = null
                } else {
                    selectedLimitLine = limitLine
                    selectedShape = shape
                    val lineColor = limitLine.lineColor
                    val limitValue = limitLine.limit
                    val shapeText = limitLine.label
                    val yAxis = axisObject!!.data as YAxis
                    val viewPortHandler = yAxis.viewPortHandler
                    val contentCenter = viewPortHandler.contentCenter
                    // Pixel position of the limit value along the axis, used as x when rotated and
                    // as y otherwise, with the content centre's x as the other coordinate.
                    val limitEntry = chart.commonTransformer.getPixelForValue(limitValue.toDouble(), yAxis.transformer)

                    val conAres = AppDelegate.instance
                    val res = conAres?.resources
                    val configuration = res?.configuration
                    // 70% of the screen width in dp, turned into pixels: 400 dp at density 2 gives
                    // 560; NaN when the app instance, resources or configuration is missing.
                    val outerPadding = if (conAres != null && res != null && configuration != null) {
                        val screenWidthPx = configuration.screenWidthDp * 0.7f
                        screenWidthPx * Resources.getSystem().displayMetrics.density
                    } else {
                        Float.NaN
                    }
                    val textShape =  if (chart.isRotated) {
                        TextShapeGenerator.generateShapeForTextAt(shapeText.trim(), limitEntry, contentCenter.x, MPPointF.getInstance(.5f, .5f), 270f, outerPadding, yAxis.axisTitlePaint)
                    } else {
                        TextShapeGenerator.generateShapeForTextAt(shapeText.trim(), contentCenter.x, limitEntry, MPPointF.getInstance(.5f, .5f), 0f, outerPadding, yAxis.axisTitlePaint)
                    }
                    textShape.setColor(limitLine.textColor)
                    val textBound = textShape.bound
                    val titleShape = TitleBGShape()
                    // 3 dp truncated to whole pixels; the background is the text bound grown by
                    // this on each side, so density 2.75 gives 8 px and a 100 px wide text gets a
                    // 116 px background.
                    val padding = (3 * Resources.getSystem().displayMetrics.density).toInt()
                    titleShape.x = textBound.left - padding
                    titleShape.y = textBound.top - padding
                    titleShape.width = textBound.width() + 2 * padding
                    titleShape.height = textBound.height() + 2 * padding
                    titleShape.setColor(lineColor)
                    titleShape.setAlpha(255)
                    // In rotated charts the background moves to the tapped shape's x, and its top
                    // sits half the text height plus 18 dp above the chart's vertical middle; the
                    // text is then placed relative to that background.
                    if (chart.isRotated) {
                        val x = shape.x + (2 * Resources.getSystem().displayMetrics.density).toInt() + textBound.width() / 2f
                        titleShape.x = x
                        val y = (chart.height / 2) - textBound.height() / 2f - (18 * Resources.getSystem().displayMetrics.density).toInt()
                        titleShape.y = y
                        textShape.setX(titleShape.x + (2 * Resources.getSystem().displayMetrics.density).toInt() + textBound.width())
                        textShape.setY(titleShape.y + (4 * Resources.getSystem().displayMetrics.density).toInt() + textBound.height())
                    }
                    // Nesting is shape, then background, then text; keeping subShape lets the next
                    // execute call detach the whole highlight.
                    titleShape.addSubShape(textShape)
                    subShape = titleShape
                    shape.addSubShape(titleShape)
                    chart.invalidate()
                }
            } else {
                if (shape.label == "AXIS_TITLE") {
                    val list = chart.yAxisList.filter { it.isEnabled }
                    // A title tap is reported only with two or more enabled axes, or when the
                    // scale change option is shown, the first axis allows it and the chart has no
                    // trend line.
                    if (list.size >= 2 || (chart.chartUserData?.showAxisScaleChangeOption == true && chart.yAxisList.firstOrNull()?.allowAxisScaleChange == true && chart.chartUserData?.hasTrendLine != true)) {
                        val isRotated = (axisObject?.data as? YAxis)?.chart?.isRotated == true
                        val axisDependency = (axisObject?.data as? YAxis)?.axisDependency
                        val xPosition = getXPosition(isRotated, axisDependency, shape)
                        val yPosition = getYPosition(isRotated, axisDependency, shape)
                        axisDelegate?.axisTitleSelected(axisObject?.data as? YAxis, Offset(xPosition, yPosition))
                    }
                } else {
                    // Touches on any other shape, or on no shape, report an empty selection.
                    axisDelegate?.nothingSelected()
                }
            }
        } else {
            axisDelegate?.nothingSelected()
        }
    }

    /**
     * Priority: limit line text, then the axis title inside its widened bound, then the axis
     * object's own lookup.
     */
    fun getTextShape(axisObject: AxisObject?, me: MotionEvent) : IShape? {
        axisObject?.limitLineShapes?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { titleShape ->
                    titleShape.subShapes?.let {  subShapes ->
                        if (!subShapes.isNullOrEmpty() && subShapes.size >= 2) {
                            // Text matches when the touch is inside its bound or within one width
                            // and one height of its centre; a 40 by 20 bound centred at (100, 50)
                            // accepts a touch at (135, 60).
                            subShapes.forEach { subShape ->
                                (subShape as? TextShape)?.let { textShape ->
                                    if (textShape.bound.contains(me.x, me.y) || Math.abs(textShape.bound.centerX() - me.x) < textShape.bound.width() && Math.abs(textShape.bound.centerY() - me.y) < textShape.bound.height()) {
                                        // Returns the text sub-shape, whose label and data execute
                                        // inspects.
                                        return subShape
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        axisObject?.axisTitle?.let {
           if (getUpdateTextBound(it).contains(me.x, me.y)) return axisObject.axisTitle
        }
        // Falls back to the axis object's general hit test, which may return null.
        return axisObject?.getShapeForTouchPoint(me)
    }
}
