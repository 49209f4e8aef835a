package unnamed

/** Whether Apptics runs in debug mode ([AppticsDebug.isDebugMode], the configured debug flag). */
fun isAppticsDebugEnabled(): Boolean = AppticsDebug.isDebugMode
