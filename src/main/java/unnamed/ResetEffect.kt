package unnamed

/** The effect [FilterStore2.toggle] gives when it marks an unedited entry toggled ([ToggleMark]). */
object ResetEffect
