package unnamed

/** The widget image below the value. */
object BottomImagePosition : ImagePosition()
