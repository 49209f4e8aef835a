package unnamed

/** An axis tick strategy is the renderer's per-axis segment hook (same interface). */
typealias AxisTickStrategy = PathMeasureListener
