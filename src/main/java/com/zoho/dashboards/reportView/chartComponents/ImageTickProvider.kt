/*
 * Supplies image ticks for chart axes by passing each tick label, text or number, through the URL
 * resolver and returning a custom marker that paints the loader's bitmap just below the tick
 * point. Size queries also start the bitmap download, so images are usually requested before
 * anything is drawn. When a download finishes, the loader calls back and one chart redraw is
 * posted. Call clear when the chart goes away so pending and later callbacks stop redrawing.
 */
package com.zoho.dashboards.reportView.chartComponents

import android.content.Context
import androidx.annotation.DrawableRes
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.components.ITickProvider
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.R
import java.util.Objects

class ImageTickProvider(
    private val chart: ZChart,
    private val tickSizeDp: Float = DEFAULT_TICK_SIZE_DP,
    private val tickPaddingDp: Float = DEFAULT_TICK_PADDING_DP,
    @DrawableRes private val fallbackDrawableRes: Int = R.drawable.image_icon,
    private val urlResolver: (tickLabel: String) -> String?
) : ITickProvider {

    /**
     * True while a redraw is posted but has not yet run, so several bitmaps finishing together
     * cause only one redraw.
     */
    private var recalcScheduled = false

    @Volatile
    private var released = false

    private val bitmapLoader = UrlBitmapLoader(
        context = Objects.requireNonNull<Context>(chart.getContext()),
        onReady = ::scheduleRecalc,
        fallbackDrawableRes = fallbackDrawableRes,
        fallbackSizePx = tickSizePx.toInt()
    )

    private val density: Float
        get() = chart.context.resources.displayMetrics.density

    private val tickPaddingPx: Float
        get() = tickPaddingDp * density

    private val tickSizePx: Float
        get() = tickSizeDp * density

    override fun getTickShapeForData(axis: AxisBase?, data: String?, x: Float, y: Float): IShape? {
        return shapeForTick(data, x, y)
    }

    override fun getTickSizeForData(axis: AxisBase?, data: String?): FSize? {
        return sizeForTick(data)
    }

    override fun getTickShapeForData(axis: AxisBase?, data: Double?, x: Float, y: Float): IShape? {
        return shapeForTick(data?.toTickKey(), x, y)
    }

    override fun getTickSizeForData(axis: AxisBase?, data: Double?): FSize? {
        return sizeForTick(data?.toTickKey())
    }

    private fun scheduleRecalc() {
        // A released provider never touches the chart; the flag is checked again inside the posted
        // block because clear may run before that block executes.
        if (released || recalcScheduled) return
        recalcScheduled = true
        chart.post {
            recalcScheduled = false
            if (released) return@post
            chart.notifyDataSetChanged(false)
            chart.plotAffected()
            chart.invalidate()
        }
    }

    private fun shapeForTick(tickKey: String?, x: Float, y: Float): IShape? {
        if (tickKey == null) return null
        val url = urlResolver(tickKey)
        val topY = y + tickPaddingPx
        // With density 2 the tick is 48 px and the padding 12 px, so y = 100 gives a top of 112
        // and a centre of 136.
        val centerY = topY + (tickSizePx / 2f)
        return MarkerShape().apply {
            this.x = x
            this.y = centerY
            boundSize = FSize.getInstance(tickSizePx, tickSizePx)
            type = MarkerShape.MarkerType.CUSTOM
            customMarkerRenderer = BitmapMarkerRenderer(bitmapLoader, url)
        }
    }

    private fun sizeForTick(tickKey: String?): FSize? {
        if (tickKey == null) return null
        val url = urlResolver(tickKey)
        // The returned bitmap is ignored; the call only starts loading so the image may be ready
        // by the time the tick is drawn.
        bitmapLoader.bitmapFor(url)
        // The height includes the padding above the image, e.g. 48 × 60 px at density 2.
        return FSize.getInstance(tickSizePx, tickSizePx + tickPaddingPx)
    }

    fun clear() {
        released = true
        bitmapLoader.clear()
    }

    companion object {
        private const val DEFAULT_TICK_SIZE_DP = 24f
        private const val DEFAULT_TICK_PADDING_DP = 6f
    }
}

// Whole numbers are keyed without a decimal part.
private fun Double.toTickKey(): String {
    // 3.0 becomes "3" while 2.5 stays "2.5".
    return if (this % 1.0 == 0.0) {
        toLong().toString()
    } else {
        toString()
    }
}
