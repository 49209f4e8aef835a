package unnamed

/** The effect [FilterStore2.reset] gives when it marks an edited entry pending ([PendingMark]). */
object ToggleEffect
