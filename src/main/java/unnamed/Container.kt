package unnamed

/**
 * A bubble series' style (ChartUiHelpers.applyBubbleStyle gives its markers the series colour);
 * the packed-bubble style (PlaceholderView) is one too.
 */
open class Container : Measurement()
