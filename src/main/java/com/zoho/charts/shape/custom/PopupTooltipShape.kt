/*
 * Builds and draws a chart tooltip: a box with one text line per label, joined by a pointer to a
 * given pixel point. build measures the labels with a shared Paint and sizes the box. It then
 * picks a placement, working it out from the point's position against the content bounds when
 * asked for AUTO. Next it traces the box and pointer into a Path and lays out one TextShape per
 * label. draw paints the path and then the texts, while getBound reports the texts only. The
 * companion's Path, Paint and FSize are shared by every call, so each build overwrites them, and
 * by default also rewrites the path held by shapes built earlier.
 */
package com.zoho.charts.shape.custom

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.TextShape

class PopupTooltipShape: AbstractShape() {

    /**
     * Outline of box and pointer; while it is null, draw skips the box and paints only the labels.
     */
    var popupBoxPath: Path? = null
    /**
     * One entry per label, in label order, filled by build.
     */
    val textShapes: MutableList<TextShape> = ArrayList()

    /**
     * Names where the point sits relative to the box: TOP_* put the box below the point and
     * BOTTOM_* put it above. LEFT_CENTER puts the box to the right of the point and RIGHT_CENTER
     * puts it to the left. AUTO is only an input, and build replaces it with one of the others.
     */
    enum class PopupPosition {
        TOP_LEFT,
        BOTTOM_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        TOP_CENTER,
        RIGHT_CENTER,
        BOTTOM_CENTER,
        LEFT_CENTER,
        AUTO
    }

    /**
     * The base draw runs only when a path exists, ahead of drawPath with the same paint; labels
     * are drawn after the box so they paint over it.
     */
    override fun draw(canvas: Canvas, paint: Paint) {
        popupBoxPath?.also {
            super.draw(canvas, paint)
            canvas.drawPath(it, paint)
        }
        textShapes.forEach { it.draw(canvas, paint) }
    }

    /**
     * Covers the text shapes only, not the box or pointer; with no labels the result is the empty
     * rect at the origin.
     */
    override fun getBound(): RectF {
        val rect = RectF()
        textShapes.forEach { textShape ->
            rect.union(textShape.bound)
        }
        return rect
    }

    companion object {

        /**
         * Default path for build. Every shape built without its own path holds this same object,
         * and the next such build resets and redraws it.
         */
        val popUpPath = Path()
        /**
         * Measuring paint; build sets its text size before any label is measured.
         */
        val paint = Paint()
        /**
         * Scratch result that each calcTextSize call overwrites, so every use reads it right after
         * its own measurement.
         */
        val size = FSize()
        /**
         * Returns a new shape on each call, but the shape's path is the popupBoxPath object
         * itself, reset and redrawn, not a copy.
         */
        fun build(
            xPx: Float,
            yPx: Float,
            labels: List<String>,
            contentBound: RectF,
            popupConfigs: PopupConfigs? = null,
            popupPosition: PopupPosition = PopupPosition.AUTO,
            popupBoxPath: Path = popUpPath,
        ): PopupTooltipShape {

            val shape = PopupTooltipShape()
            // Without configs the text is 10dp, while a default PopupConfigs gives 20dp.
            val textSize = popupConfigs?.textProperties?.textSize?.toFloat() ?: Utils.convertDpToPixel(10F)
            // Height starts at the top padding; each label adds its height plus spaceBetweenText,
            // and the bottom padding is added after the loop.
            var boxHeight = popupConfigs?.padding ?: Utils.convertDpToPixel(5f).toInt()
            val spaceBetweenText = popupConfigs?.spaceBetweenText ?: Utils.convertDpToPixel(5f).toInt()
            // Starts near the smallest Int so that the first measured width replaces it through
            // maxOf.
            var boxWidth = Int.MIN_VALUE + 1
            val padding = popupConfigs?.padding ?: Utils.convertDpToPixel(5f).toInt()
            val arrowLength = popupConfigs?.arrowLength ?: Utils.convertDpToPixel(10F).toInt()
            val arrowWidth = popupConfigs?.arrowWidth ?: Utils.convertDpToPixel(5f).toInt()


            // Measuring at the same size later given to each TextShape keeps the box sized to the
            // drawn text.
            paint.textSize = textSize
            labels.forEach {
                Utils.calcTextSize(paint, it, size)
                // The widest label sets the width. Every label, the last included, adds its height
                // and one gap.
                boxWidth = maxOf(boxWidth, size.width.toInt())
                boxHeight += size.height.toInt() + spaceBetweenText
            }

            // Example: labels 40 and 60 wide and 20 high, with padding and spacing 5, give width
            // 60+10=70 and height 5+25+25+5=60.
            boxWidth += padding * 2
            boxHeight += padding

            // Integer halving, so an odd width of 71 gives 35 and the centred box spans 70.
            val halfWidth = boxWidth / 2

            var left = xPx - halfWidth
            var top: Float
            var right = xPx + halfWidth
            var bottom: Float
            var textStart: Float

            // An explicit position is used as given; AUTO is tested against the content bounds in
            // the order below.
            val selectedPopupPosition = if (popupPosition == PopupPosition.AUTO) {
                //Decides the placement of popup window based on start point
                when {
                    // Too little room above the point, so the box goes below it (TOP_*), shifted
                    // sideways if the centred box crosses a side. Example: yPx 100, boxHeight 60
                    // and top 50 give 40 < 50.
                    yPx - boxHeight < contentBound.top -> {
                        if (left < contentBound.left) {
                            PopupPosition.TOP_LEFT
                        } else if (right > contentBound.right) {
                            PopupPosition.TOP_RIGHT
                        } else {
                            PopupPosition.TOP_CENTER
                        }
                    }
                    (yPx - (boxHeight / 2) > contentBound.top) && (yPx + (boxHeight / 2) < contentBound.bottom) -> {
                        // Half the box fits above and below the point, so a side overflow puts the
                        // box beside the point; otherwise it goes above.
                        if (left < contentBound.left) {
                            PopupPosition.LEFT_CENTER
                        } else if (right > contentBound.right) {
                            PopupPosition.RIGHT_CENTER
                        } else {
                            PopupPosition.BOTTOM_CENTER
                        }
                    }
                    // Here the box fits above the point but the half-height test failed, so the
                    // box goes above, shifted sideways if a side overflows.
                    left < contentBound.left -> {
                        PopupPosition.BOTTOM_LEFT
                    }
                    right > contentBound.right -> {
                        PopupPosition.BOTTOM_RIGHT
                    }
                    else -> {
                        PopupPosition.BOTTOM_CENTER
                    }
                }

            } else {
                popupPosition
            }

            // Clears whatever an earlier build traced into this path, which matters most for the
            // shared default.
            popupBoxPath.reset()

            when (selectedPopupPosition) {
                // Pointer tip at the point, base arrowWidth either side at arrowLength below it;
                // the box hangs under that line from left to right.
                PopupPosition.TOP_CENTER -> {
                    popupBoxPath.moveTo(xPx, yPx)

                    popupBoxPath.lineTo(xPx - arrowWidth, yPx + arrowLength)
                    popupBoxPath.lineTo(left.toFloat(), yPx + arrowLength)
                    popupBoxPath.lineTo(left.toFloat(), yPx + arrowLength + boxHeight)
                    popupBoxPath.lineTo(right.toFloat(), yPx + arrowLength + boxHeight)
                    popupBoxPath.lineTo(right.toFloat(), yPx + arrowLength)
                    popupBoxPath.lineTo(xPx + arrowWidth, yPx + arrowLength)
                    popupBoxPath.close()


                    // Labels start one padding inside the box top. Each label's y is its height
                    // past the running start, and the next label begins spaceBetweenText after
                    // that. With the example above, ys are yPx+35 and yPx+60 and the box bottom is
                    // yPx+70.
                    textStart = yPx + arrowLength + padding

                    for (label in labels) {
                        Utils.calcTextSize(paint, label, size)
                        val textShape = TextShape()
                        textShape.text = label
                        textShape.x = xPx
                        textShape.align = Paint.Align.CENTER
                        textShape.y = textStart + size.height.toInt()
                        textShape.textSize = textSize
                        shape.textShapes.add(textShape)

                        textStart = textShape.y + spaceBetweenText
                    }

                }
                // Box starts arrowWidth right of the point and extends boxWidth rightward. The
                // pointer's base joins the box 20 along its top edge and 20 down its left edge.
                PopupPosition.TOP_LEFT -> {

                    popupBoxPath.moveTo(xPx, yPx)
                    popupBoxPath.lineTo(xPx + arrowWidth + 20, yPx + arrowLength)
                    popupBoxPath.lineTo(xPx + arrowWidth + boxWidth, yPx + arrowLength)
                    popupBoxPath.lineTo(xPx + arrowWidth + boxWidth, yPx + arrowLength + boxHeight)
                    popupBoxPath.lineTo(xPx + arrowWidth.toFloat(), yPx + arrowLength + boxHeight)
                    popupBoxPath.lineTo(xPx + arrowWidth.toFloat(), yPx + arrowLength + 20)

                    popupBoxPath.close()


                    textStart = yPx + arrowLength + padding

                    for (label in labels) {

                        Utils.calcTextSize(paint, label, size)
                        val textShape = TextShape()
                        textShape.text = label
                        // Left-aligned one padding inside the box's left edge; boxWidth already
                        // includes padding on both sides, so the widest label fits.
                        textShape.x = xPx.toFloat() + padding + arrowWidth
                        textShape.align = Paint.Align.LEFT
                        textShape.y = textStart + size.height.toInt()
                        textShape.textSize = textSize
                        shape.textShapes.add(textShape)
                        textStart = textShape.y + spaceBetweenText
                    }

                }
                // Mirror of TOP_LEFT: the box ends arrowWidth left of the point and extends
                // leftward, with labels right-aligned.
                PopupPosition.TOP_RIGHT -> {
                    popupBoxPath.moveTo(xPx, yPx)
                    popupBoxPath.lineTo(xPx - arrowWidth - 20, yPx + arrowLength)
                    popupBoxPath.lineTo(xPx - arrowWidth - boxWidth, yPx + arrowLength)
                    popupBoxPath.lineTo(xPx - arrowWidth - boxWidth, yPx + arrowLength + boxHeight)
                    popupBoxPath.lineTo(xPx - arrowWidth.toFloat(), yPx + arrowLength + boxHeight)
                    popupBoxPath.lineTo(xPx - arrowWidth.toFloat(), yPx + arrowLength + 20)

                    popupBoxPath.close()

                    textStart = yPx + arrowLength + padding
                    for (label in labels) {
                        Utils.calcTextSize(paint, label, size)
                        val textShape = TextShape()
                        textShape.text = label
                        textShape.x = xPx.toFloat() - padding - arrowWidth
                        textShape.align = Paint.Align.RIGHT
                        textShape.y = textStart + size.height.toInt()
                        textShape.textSize = textSize
                        shape.textShapes.add(textShape)
                        textStart = textShape.y + spaceBetweenText
                    }
                }
                // AUTO is listed only so the when covers every value; resolution above never
                // leaves AUTO selected.
                PopupPosition.BOTTOM_CENTER, PopupPosition.AUTO -> {

                    left = xPx - halfWidth
                    top = yPx  - (boxHeight + arrowLength)
                    right = xPx + halfWidth
                    // bottom is given the same value as top, so the segment to (right, bottom)
                    // runs along the box's upper edge.
                    bottom = yPx - (boxHeight + arrowLength)

                    popupBoxPath.moveTo(xPx, yPx)
                    popupBoxPath.lineTo(xPx - arrowWidth, yPx - arrowLength)
                    popupBoxPath.lineTo(left, yPx - arrowLength)
                    popupBoxPath.lineTo(left, top)
                    popupBoxPath.lineTo(right, bottom)
                    popupBoxPath.lineTo(right, yPx - arrowLength)
                    popupBoxPath.lineTo(xPx + arrowWidth, yPx - arrowLength)
                    popupBoxPath.close()

                    // Equals the box top plus padding, so labels fill downward toward the pointer.
                    textStart = yPx - (boxHeight - padding + arrowLength)
                    for (label in labels) {
                        Utils.calcTextSize(paint, label, size)
                        val textShape = TextShape()
                        textShape.text = label
                        textShape.x = xPx
                        textShape.align = Paint.Align.CENTER
                        textShape.y = textStart + size.height.toInt()
                        textShape.textSize = textSize
                        shape.textShapes.add(textShape)
                        textStart = textShape.y + spaceBetweenText
                    }
                }
                // Box above the point, starting arrowWidth to its right. The pointer's base joins
                // 20 above the lower edge on the left side and 20 along that lower edge.
                PopupPosition.BOTTOM_LEFT -> {
                    top = yPx - (boxHeight + arrowLength)
                    popupBoxPath.moveTo(xPx, yPx)
                    popupBoxPath.lineTo(xPx + arrowWidth, yPx - arrowLength - 20)
                    popupBoxPath.lineTo(xPx + arrowWidth, top)
                    popupBoxPath.lineTo(xPx + arrowWidth + boxWidth, top)
                    popupBoxPath.lineTo(xPx + arrowWidth + boxWidth, yPx - arrowLength)
                    popupBoxPath.lineTo(xPx + arrowWidth + 20, yPx - arrowLength)
                    popupBoxPath.close()

                    textStart = yPx - (boxHeight - padding + arrowLength)

                    for (label in labels) {
                        Utils.calcTextSize(paint, label, size)
                        val textShape = TextShape()
                        textShape.text = label
                        // Same left inset as TOP_LEFT; only the vertical start differs.
                        textShape.x = xPx.toFloat() + padding + arrowWidth
                        textShape.align = Paint.Align.LEFT
                        textShape.y = textStart + size.height.toInt()
                        textShape.textSize = textSize
                        shape.textShapes.add(textShape)
                        textStart = textShape.y + spaceBetweenText
                    }

                }
                // Mirror of BOTTOM_LEFT, with the box extending leftward from arrowWidth left of
                // the point.
                PopupPosition.BOTTOM_RIGHT -> {
                    top = yPx - (boxHeight + arrowLength)

                    popupBoxPath.moveTo(xPx, yPx)
                    popupBoxPath.lineTo(xPx - arrowWidth, yPx - arrowLength - 20)
                    popupBoxPath.lineTo(xPx - arrowWidth, top)
                    popupBoxPath.lineTo(xPx - arrowWidth - boxWidth, top)
                    popupBoxPath.lineTo(xPx - arrowWidth - boxWidth, yPx - arrowLength)
                    popupBoxPath.lineTo(xPx - arrowWidth - 20, yPx - arrowLength)
                    popupBoxPath.close()


                    textStart = yPx - (boxHeight - padding + arrowLength)
                    for (label in labels) {
                        Utils.calcTextSize(paint, label, size)
                        val textShape = TextShape()
                        textShape.text = label
                        // Right-aligned one padding inside the box's right edge, matching
                        // TOP_RIGHT.
                        textShape.x = xPx.toFloat() - padding - arrowWidth
                        textShape.align = Paint.Align.RIGHT
                        textShape.y = textStart + size.height.toInt()
                        textShape.textSize = textSize
                        shape.textShapes.add(textShape)
                        textStart = textShape.y + spaceBetweenText
                    }
                }
                // Box left of the point and vertically centred on it; the pointer's base is at
                // arrowLength to the left, arrowWidth above and below yPx.
                PopupPosition.RIGHT_CENTER -> {
                    top = yPx - (boxHeight / 2)
                    bottom = yPx + (boxHeight / 2)
                    left = xPx - arrowLength - boxWidth

                    popupBoxPath.moveTo(xPx, yPx)
                    popupBoxPath.lineTo(xPx - arrowLength, yPx - arrowWidth)
                    popupBoxPath.lineTo(xPx - arrowLength, top)
                    popupBoxPath.lineTo(left, top)
                    popupBoxPath.lineTo(left, bottom)
                    popupBoxPath.lineTo(xPx - arrowLength, bottom)
                    popupBoxPath.lineTo(xPx - arrowLength, yPx + arrowWidth)
                    popupBoxPath.close()

                    // Labels start one padding below the centred box's top; integer halving can
                    // leave the box one unit shorter than boxHeight.
                    textStart = top + padding
                    for (label in labels) {

                        Utils.calcTextSize(paint, label, size)
                        val textShape = TextShape()
                        textShape.text = label
                        // Right-aligned one padding left of the edge where the pointer meets the
                        // box.
                        textShape.x = xPx.toFloat() - arrowLength - padding
                        textShape.align = Paint.Align.RIGHT
                        textShape.y = textStart + size.height.toInt()
                        textShape.textSize = textSize
                        shape.textShapes.add(textShape)
                        textStart = textShape.y + spaceBetweenText
                    }

                }
                // Mirror of RIGHT_CENTER: the box starts arrowLength right of the point and
                // extends boxWidth further.
                PopupPosition.LEFT_CENTER -> {
                    top = yPx - (boxHeight / 2)
                    bottom = yPx + (boxHeight / 2)
                    right = xPx + boxWidth + arrowLength

                    popupBoxPath.moveTo(xPx, yPx)
                    popupBoxPath.lineTo(xPx + arrowLength, yPx - arrowWidth)
                    popupBoxPath.lineTo(xPx + arrowLength, top)
                    popupBoxPath.lineTo(xPx + arrowLength + boxWidth, top)
                    popupBoxPath.lineTo(right, bottom)
                    popupBoxPath.lineTo(xPx + arrowLength, bottom)
                    popupBoxPath.lineTo(xPx + arrowLength, yPx + arrowWidth)
                    popupBoxPath.close()


                    textStart = top + padding
                    for (label in labels) {

                        Utils.calcTextSize(paint, label, size)
                        val textShape = TextShape()
                        textShape.text = label
                        // Left-aligned one padding right of the edge where the pointer meets the
                        // box.
                        textShape.x = xPx + padding + arrowLength
                        textShape.align = Paint.Align.LEFT
                        textShape.y = textStart + size.height.toInt()
                        textShape.textSize = textSize
                        shape.textShapes.add(textShape)
                        textStart = textShape.y + spaceBetweenText
                    }
                }
            }
            // The shape keeps this path object, so a later build that reuses the same path changes
            // what this shape draws.
            shape.popupBoxPath = popupBoxPath
            return shape
        }
    }
}
