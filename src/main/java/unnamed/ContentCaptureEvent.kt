/*
 * Pairs a view event type with its id, timestamp and optional view structure.
 */
package unnamed

internal data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ViewEvent,
    val structureCompat: androidx.compose.ui.platform.coreshims.ViewStructureCompat?
)
