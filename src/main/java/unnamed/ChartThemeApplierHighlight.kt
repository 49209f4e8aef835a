package unnamed

// Moved unchanged out of ChartThemeApplier's companion: nothing in the tree calls
// addHighlightRect (its @JvmStatic, which a top-level function can't carry, dropped). HighlightRect, LineShapeGenerator's
// getShapeForObject, FormatterBaseHelper and the renderer and shape members it names are in no file of this form. An
// extension on the companion, so GREEN and RED and its other reads stay as written.
// ---- HELPER: Highlighter Logic for Line Chart ----
fun ChartThemeApplier.Companion.addHighlightRect(
    renderer: PlotBase,
    dp: DataGroup,
    shapeFactoryMap: Map<ChartType, *>,
    startProp: String,
    endProp: String,
    rectList: ArrayList<HighlightRect>,
    isPositive: Boolean
) {
    // Returns without adding anything when there is no LINE generator or the group has no
    // ChartShape, so rectList may stay unchanged.
    val typedFactory = shapeFactoryMap[ChartType.LINE] as? LineShapeGenerator
    val shape = typedFactory?.getShapeForObject(dp) as? ChartShape ?: return

    val color = if (isPositive) GREEN else RED
    val startVal = FormatterBaseHelper.resolveValue(renderer, startProp)
    val endVal = FormatterBaseHelper.resolveValue(renderer, endProp)

    // Both ends are mapped through the x axis transformer, so the rectangle follows the
    // current zoom and scroll of the axis.
    val startX = renderer.xAxis.transformer().toPixel(startVal).toFloat()
    val endX = renderer.xAxis.transformer().toPixel(endVal).toFloat()

    shape.setShapeColor(color)
    // Chevron sub-shapes take the same green or red as the line so the highlighted segment
    // reads as one colour.
    shape.subShapes?.forEach { s ->
        if (s is ChevronShape) {
            s.applyColor(color)
            s.highlightColor = color
        }
    }

    val contentRect = renderer.zoomPan.contentRect
    val top = contentRect.top.toFloat()
    val bottom = contentRect.bottom().toFloat()

    // The rectangle spans the full content height; only its x range comes from the two
    // resolved properties.
    val rect = HighlightRect(startX, top, endX, bottom)
    rectList.add(rect)
    // The shape keeps only this rectangle, replacing any earlier one, while rectList
    // gathers every rectangle added across calls.
    shape.highlightRects = arrayListOf(rect)
}
