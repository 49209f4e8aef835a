/*
 * Draws two rectangular outlines centred in the draw area, sized from the measurer's frame times
 * scale. The outer one uses outerLineColor and the inner one uses innerLineColor, moved one pixel
 * right and down. Each rectangle is drawn as four lines going clockwise from the top-left corner.
 */
package unnamed

import androidx.compose.ui.util.packFloats

class DrawBorderLambda(val shape: ConstraintMeasurer, val scale: Float) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope2
        val width = shape.frameWidth * scale
        val height = shape.frameHeight * scale
        // For a 200-wide area, frame width 100 and scale 1.5, width = 150 and left = (200 - 150) /
        // 2 = 25. A frame larger than the area gives a negative offset.
        val left = (SizeUtils.widthOf(scope.size) - width) / 2.0f
        val top = (SizeUtils.heightOf(scope.size) - height) / 2.0f

        // Outer frame, centred in the drawing area
        val outerColor = BoxedIntValue.outerLineColor
        val topLeft = packFloats(left, top)
        val right = left + width
        DrawScope2.drawLine(scope, outerColor, topLeft, packFloats(right, top), 0.0f, 0, 504)
        val topRight = packFloats(right, top)
        val bottom = top + height
        DrawScope2.drawLine(scope, outerColor, topRight, packFloats(right, bottom), 0.0f, 0, 504)
        DrawScope2.drawLine(scope, outerColor, packFloats(right, bottom), packFloats(left, bottom), 0.0f, 0, 504)
        DrawScope2.drawLine(scope, outerColor, packFloats(left, bottom), packFloats(left, top), 0.0f, 0, 504)

        // Inner frame, shifted by one pixel
        val innerLeft = left + 1.0f
        val innerTop = top + 1.0f
        val innerColor = BoxedIntValue.innerLineColor
        val innerTopLeft = packFloats(innerLeft, innerTop)
        // The inner outline keeps the same width and height, so with left = 25 and width = 150 it
        // spans 26..176 while the outer spans 25..175.
        val innerRight = width + innerLeft
        DrawScope2.drawLine(scope, innerColor, innerTopLeft, packFloats(innerRight, innerTop), 0.0f, 0, 504)
        val innerTopRight = packFloats(innerRight, innerTop)
        val innerBottom = height + innerTop
        DrawScope2.drawLine(scope, innerColor, innerTopRight, packFloats(innerRight, innerBottom), 0.0f, 0, 504)
        DrawScope2.drawLine(scope, innerColor, packFloats(innerRight, innerBottom), packFloats(innerLeft, innerBottom), 0.0f, 0, 504)
        DrawScope2.drawLine(scope, innerColor, packFloats(innerLeft, innerBottom), packFloats(innerLeft, innerTop), 0.0f, 0, 504)
        return Unit
    }
}
