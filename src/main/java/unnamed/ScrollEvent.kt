package unnamed

/** The one-shot event that brings the folder with [id] (null = the root entry) into view. */
data class ScrollEvent(val id: Long?)
