package unnamed

/**
 * The layout pass a node is queued for (SlotHolder.enqueue, the copy of Compose's relayout sets): the lookahead
 * measure and placement passes, and the plain measure and placement passes.
 */
enum class LayoutPassStage {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement,
}
