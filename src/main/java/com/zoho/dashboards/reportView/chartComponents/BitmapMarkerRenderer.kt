/*
 * Draws a chart marker as the loader's bitmap for its URL, stretching the whole image into a box
 * centred on the marker point and sized by its bound size.
 */
package com.zoho.dashboards.reportView.chartComponents

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.charts.shape.MarkerShape

class BitmapMarkerRenderer(
    private val loader: UrlBitmapLoader,
    val url: String?
) : IMarkerShapeRenderer {
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
    }

    override fun drawMarker(shape: MarkerShape, canvas: Canvas, paint: Paint) {
        // Draws nothing when the loader has neither this URL's bitmap nor a fallback.
        val bitmap = loader.bitmapFor(url) ?: return
        val halfWidth = shape.boundSize.width / 2f
        val halfHeight = shape.boundSize.height / 2f
        // A marker at (50, 50) with a 24×24 bound fills 38..62 on both axes.
        val bounds = RectF(
            shape.x - halfWidth,
            shape.y - halfHeight,
            shape.x + halfWidth,
            shape.y + halfHeight
        )
        val src = Rect(0, 0, bitmap.width, bitmap.height)
        canvas.drawBitmap(bitmap, src, bounds, bitmapPaint)
    }
}
