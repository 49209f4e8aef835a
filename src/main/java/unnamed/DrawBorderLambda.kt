package unnamed

/**
 * Draws two rectangle outlines of the scaled frame size, centred in the area.
 */
class DrawBorderLambda(val shape: ConstraintMeasurer, val scale: Float) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope2
        val width = shape.frameWidth * scale
        val height = shape.frameHeight * scale
        // E.g. an area 200 wide with frameWidth 100 and scale 1.5 gives width 150 and left 25.
        // left goes negative when the frame is wider than the area.
        val left = (SizeUtils.widthOf(scope.size) - width) / 2.0f
        val top = (SizeUtils.heightOf(scope.size) - height) / 2.0f

        // Outer frame, centred in the drawing area
        val outerColor = BoxedIntValue.outerLineColor
        val topLeft = OffsetUtils.pack(left, top)
        val right = left + width
        DrawScope2.drawLine(scope, outerColor, topLeft, OffsetUtils.pack(right, top), 0.0f, 0, 504)
        val topRight = OffsetUtils.pack(right, top)
        val bottom = top + height
        DrawScope2.drawLine(scope, outerColor, topRight, OffsetUtils.pack(right, bottom), 0.0f, 0, 504)
        DrawScope2.drawLine(scope, outerColor, OffsetUtils.pack(right, bottom), OffsetUtils.pack(left, bottom), 0.0f, 0, 504)
        DrawScope2.drawLine(scope, outerColor, OffsetUtils.pack(left, bottom), OffsetUtils.pack(left, top), 0.0f, 0, 504)

        // Inner frame, shifted by one pixel
        val innerLeft = left + 1.0f
        val innerTop = top + 1.0f
        val innerColor = BoxedIntValue.innerLineColor
        val innerTopLeft = OffsetUtils.pack(innerLeft, innerTop)
        // Width and height are not reduced, so the inner right and bottom edges lie one pixel
        // beyond the outer ones.
        val innerRight = width + innerLeft
        DrawScope2.drawLine(scope, innerColor, innerTopLeft, OffsetUtils.pack(innerRight, innerTop), 0.0f, 0, 504)
        val innerTopRight = OffsetUtils.pack(innerRight, innerTop)
        val innerBottom = height + innerTop
        DrawScope2.drawLine(scope, innerColor, innerTopRight, OffsetUtils.pack(innerRight, innerBottom), 0.0f, 0, 504)
        DrawScope2.drawLine(scope, innerColor, OffsetUtils.pack(innerRight, innerBottom), OffsetUtils.pack(innerLeft, innerBottom), 0.0f, 0, 504)
        DrawScope2.drawLine(scope, innerColor, OffsetUtils.pack(innerLeft, innerBottom), OffsetUtils.pack(innerLeft, innerTop), 0.0f, 0, 504)
        return Unit
    }
}
