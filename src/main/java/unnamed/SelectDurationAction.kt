package unnamed

/** Share screen action: the link expires at [duration] (epoch millis), or never when null. */
data class SelectDurationAction(val duration: Long?) : ConfigAction()
