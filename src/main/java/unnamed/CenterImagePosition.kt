package unnamed

/** The widget image centred beside the value (room is reserved on the left); the default position. */
object CenterImagePosition : ImagePosition()
