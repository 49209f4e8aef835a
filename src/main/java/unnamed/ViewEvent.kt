package unnamed

/** The type of a content-capture event ([ContentCaptureEvent]): a node appeared on screen or left it. */
enum class ViewEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR,
}
