package unnamed

/**
 * A filter drawer action ([action]: search, clear, reset, apply ...) sent to the dashboard producer
 * through its dispatch; the producer reads [action] and tells the kinds apart by type.
 */
data class ProducerAction(val action: BaseStateHolder) : FilterIntent()
