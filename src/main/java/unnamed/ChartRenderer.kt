package unnamed

/**
 * The chart view's side of a renderer (PlotBase.vizRenderer): [redrawCallback] is the view's redraw request
 * (a `() -> Unit` that invalidates the view), which PlotBase.redraw() invokes after the shapes change.
 */
class ChartRenderer {
    @JvmField var redrawCallback: Function0<Unit>? = null
}
