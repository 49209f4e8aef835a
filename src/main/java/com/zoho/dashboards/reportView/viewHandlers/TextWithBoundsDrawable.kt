package com.zoho.dashboards.reportView.viewHandlers

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import kotlin.math.max

open class TextWithBoundsDrawable(private val text: String) : GradientDrawable() {

        private val paint = Paint().apply {
            color = Color.BLACK
            textSize = 40f // Adjust text size as needed
            textAlign = Paint.Align.CENTER
        }

        private val boundsRect = Rect()

        override fun draw(canvas: Canvas) {
            // Measure the text bounds
            paint.getTextBounds(text, 0, text.length, boundsRect)

            // Calculate the size for the drawable based on text bounds
            val width = boundsRect.width()
            val height = boundsRect.height()

            // Use the maximum of bounds and text dimensions for the drawable's size
            val finalWidth = max(bounds.width(), width)
            val finalHeight = max(bounds.height(), height)

            // Set the calculated size for GradientDrawable
            (mutate() as? GradientDrawable)?.run {
                // setSize changes only the intrinsic size. The bounds used below for this draw
                // stay the same.
                setSize(finalWidth, finalHeight)
            }

            // Calculate the position to draw the text
            val centerX = bounds.centerX().toFloat()
            // Offset the baseline by the centre of the measured text bounds so the glyphs,
            // descenders included, sit centred vertically within the bounds.
            val centerY = bounds.centerY().toFloat() - boundsRect.exactCenterY()

            canvas.drawColor(Color.BLUE)

            // Draw the text
            canvas.drawText(text, centerX, centerY, paint)

            paint.style = Paint.Style.FILL
        }

        /**
         * Alpha and colour filter act on the text paint only.
         */
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
