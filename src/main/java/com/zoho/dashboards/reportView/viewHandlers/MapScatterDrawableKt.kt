/*
 * Bitmap helpers for map markers. drawLabel returns a new bitmap with the label text on top and
 * the original bitmap below it, each centred horizontally. updateColor returns a mutable copy in
 * which every visible pixel takes the non-highlight color while its alpha is kept.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import com.zoho.dashboards.common.AppProperties
import kotlin.math.max

 fun Bitmap.drawLabel(label :String): Bitmap {
    val bounds = Rect()
    val textPaint = Paint().apply {
        textSize = 12 * Resources.getSystem().displayMetrics.scaledDensity
        color = AppProperties.textColor
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
        textAlign = Paint.Align.LEFT
    }
    // Text bounds are measured from the baseline, so bounds.top is negative; drawing at
    // -bounds.top puts the top of the glyphs at y = 0.
    textPaint.getTextBounds(label, 0, label.length, bounds)

    val textWidth = bounds.width()
    val topPaddingForText = (1.5f * Resources.getSystem().displayMetrics.density).toInt()
    val textHeight = bounds.height() + topPaddingForText
    // The canvas is as wide as the wider of text and marker: text 40 px and marker 30 px give 40
    // px, so the marker sits 5 px in.
    val totalWidth = max(textWidth, this.width)

    val bitmap =
        Bitmap.createBitmap(totalWidth, height + textHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val textOffSet = (totalWidth - textWidth) / 2f
    canvas.drawText(
        label,
        if (textOffSet > 0) textOffSet - bounds.left else 0f,
        -bounds.top.toFloat(),
        textPaint
    )

    val centerOffSet = (totalWidth - this.width) / 2f
    // The marker is drawn below the text band, whose height is the text height plus 1.5 dp of
    // padding.
    canvas.drawBitmap(this, centerOffSet, textHeight.toFloat(), Paint())
    return bitmap
}

 fun Bitmap.updateColor() :Bitmap{
    // The copy is mutable so a canvas can draw into it, and the receiver bitmap is left unchanged.
    val bitmap = this.copy(Bitmap.Config.ARGB_8888, true)
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(AppProperties?.nonHighlightColor!!,
            PorterDuff.Mode.SRC_IN)
    }
    val canvas = Canvas(bitmap)
    // The SRC_IN filter replaces each pixel's color with the filter color but keeps its alpha, so
    // the marker's shape survives the tint.
    canvas.drawBitmap(bitmap, 0f, 0f, paint)
    return bitmap
}
