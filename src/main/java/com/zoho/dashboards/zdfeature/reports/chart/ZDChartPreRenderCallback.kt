/*
 * Before a chart draws, logs a timestamped debug line. When that chart is the scroll chart view,
 * it then draws a band over it covering the main chart's current visible x range. The range comes
 * from chartView's x axis and is turned into pixels with the scroll chart's own transformer, so
 * the band marks those values on the scroll chart's scale. The post-draw and shapes-prepared
 * callbacks do nothing.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import android.graphics.Canvas
import android.graphics.Paint

import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IPlotObject

import unnamed.Logger2

internal class ZDChartPreRenderCallback(
    val scrollChartView: ZChart?,
    val chartView: ZChart
) : SingleChart.PreRenderCallBack {
    override fun onPreDraw(chart: ZChart?, canvas: Canvas?, paint: Paint?) {
        val message = "Data set to chart @${System.currentTimeMillis()} Ready To Draw"
        val logger = Logger2.instance
        logger.tag("ReportView")
        logger.debug(message)
        // The log line is written before these checks, so every call logs.
        if (canvas == null || paint == null || chart == null) return
        // Any chart other than the scroll chart view gets no band, and a null scroll chart view
        // means no band is drawn.
        if (scrollChartView != chart) return
        // A missing x axis gives 0 for both ends, which makes a zero-size band.
        val min = chartView.xAxis?.currentAxisMin ?: 0.0
        val max = chartView.xAxis?.currentAxisMax ?: 0.0
        val rect = BarShape()
        // On a rotated chart the converted x range sets the band's top and height, and the band
        // spans the content width. Otherwise the range sets left and width, and the band spans the
        // content height.
        if (chartView.isRotated) {
            val x1 = chart.xTransformer.getPixelForValue(min)
            val x2 = chart.xTransformer.getPixelForValue(max)
            rect.x = chart.viewPortHandler.contentRect.left
            rect.width = chart.viewPortHandler.contentRect.width()
            rect.y = x1
            rect.height = x2 - x1
        } else {
            val x1 = chart.xTransformer.getPixelForValue(min)
            val x2 = chart.xTransformer.getPixelForValue(max)
            rect.x = x1
            rect.width = x2 - x1
            rect.y = chart.viewPortHandler.contentTop()
            rect.height = chart.viewPortHandler.contentHeight()
        }
        // The band is drawn with the paint passed into the callback.
        rect.draw(canvas, paint)
    }

    override fun onPostDraw(
        chart: ZChart?,
        canvas: Canvas?,
        paint: Paint?
    ) {
    }

    override fun onShapesPrepared(
        chart: ZChart?,
        shapes: HashMap<ZChart.ChartType, IPlotObject>?
    ) {
    }

}
