package unnamed

/**
 * structureCompat may be null, while every other field is always present.
 */
internal data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ae1,
    val structureCompat: w57?
)
