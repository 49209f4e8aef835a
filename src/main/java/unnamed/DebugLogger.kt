package unnamed

/** The app's log (see [LogHolder]), under the name its callers use. */
object DebugLogger : LogHolder()
