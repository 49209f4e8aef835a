/*
 * Draws a pie chart of EntryInfo slices inside an oval GradientDrawable, and sizes the drawable
 * from piePercent. Each draw call runs the pie layout again over customEntries and stores the
 * result in arcParamsArray. It then builds one ArcShape per slice, centred on the current bounds,
 * and renders them all through the shared arcShapeRenderer and paint. arcParamsArray is lateinit
 * and only doPieLayout assigns it, so prepareArcShapes must run after doPieLayout.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import com.zoho.charts.kotlin.ArcParams
import com.zoho.charts.kotlin.PieGenerator
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.Renderer.ArcShapeRenderer
import com.zoho.dashboards.dataModals.EntryInfo
import unnamed.DisplayUtils
import unnamed.NumberParser

class PieDrawable(values: ArrayList<EntryInfo>, piePercent: Double) : GradientDrawable() {

    var customEntries = values

    lateinit var arcParamsArray: Array<ArcParams<EntryInfo?>>

    var arcShapes: ArrayList<IShape> = arrayListOf()

    /**
     * Every slice gets this as its start angle, while setAbsoluteAngle receives the slice's own
     * end angle.
     */
    var mRotationAngle: Float = 270f

    var arcShapeRenderer: ArcShapeRenderer = ArcShapeRenderer()

    var paint: Paint = Paint()

    init {
        val minSize = DisplayUtils.dpToPx(12f)
        // Maps piePercent from the range 0..1 onto 12dp..50dp in pixels, so 0.5 gives 12 + 0.5 ×
        // 38 = 31dp; values outside 0..1 go below or above that range.
        val contrastFocusSize =
            (minSize + ((piePercent.toFloat() - 0f) * (DisplayUtils.dpToPx(50f) - minSize)) / (1f - 0f)).toInt()
        setSize(contrastFocusSize, contrastFocusSize)
        paint.setFlags(Paint.ANTI_ALIAS_FLAG)
        setShape(OVAL)
    }

    private fun doPieLayout(customEntries: ArrayList<EntryInfo>) {
        val pieGenerator = PieGenerator<EntryInfo>()
        // A yValue that cannot be parsed counts as 0.0, so that slice gets no share of the circle.
        pieGenerator.value = { entryInfo: EntryInfo ->
            NumberParser.parseDoubleOrNull(entryInfo.yValue.toString()) ?: 0.0
        }
        pieGenerator.startAngle = { _: Array<EntryInfo> -> 0.0 }
        pieGenerator.endAngle = { _: Array<EntryInfo> -> 360.0 }
        // The generator spreads the parsed values over 0 to 360 degrees in entry order.
        arcParamsArray = pieGenerator.render(customEntries.toTypedArray())
    }

    private fun prepareArcShapes(arcParamsArray: Array<ArcParams<EntryInfo?>>): java.util.ArrayList<IShape> {
        // The radius comes from the bounds height alone, so non-square bounds give a circle as
        // tall as the drawable.
        val pieWidth = bounds.height()
        val arcShapes: java.util.ArrayList<IShape> = java.util.ArrayList()

        for (arcParams in arcParamsArray) {
            val arcShape = ArcShape()
            arcShape.setAbsoluteAngle(arcParams.endAngle.toFloat())
            arcShape.setSliceAngle((arcParams.endAngle - arcParams.startAngle).toFloat())
            arcShape.setCenter(PointF(bounds.centerX().toFloat(), bounds.centerY().toFloat()))
            arcShape.setRadius((pieWidth / 2).toFloat())
            // Every ArcParams must carry its EntryInfo, because a null data throws here.
            val color: Int = arcParams.data?.color!!
            arcShape.setColor(color)
            arcShape.setValue(arcParams.value ?: 0.0)
            arcShape.setStartAngle(mRotationAngle)
            arcShape.setData(arcParams.data)
            arcShape.setInnerArcEnabled(false)
            arcShape.setSliceSpace(0f)
            arcShapes.add(arcShape)
        }
        return arcShapes
    }

    override fun draw(canvas: Canvas) {
        // Paints the oval background set in init before the slices are drawn over it.
        super.draw(canvas)
        // The layout is rebuilt on every draw, so changes to customEntries show on the next draw.
        doPieLayout(customEntries)
        arcShapes = prepareArcShapes(arcParamsArray)
        for (iShape in arcShapes) {
            arcShapeRenderer.render(iShape, canvas, paint)
        }
    }

}
