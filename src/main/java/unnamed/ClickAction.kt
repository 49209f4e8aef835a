package unnamed

/**
 * What tapping a rich-text segment does: the [action] id (kept as the segment's click annotation)
 * and its [params] (e.g. "tooltipData" for an insight tooltip, or a notification's target ids).
 */
data class ClickAction(val action: String, val params: Map<String, Any?> = emptyMap())
