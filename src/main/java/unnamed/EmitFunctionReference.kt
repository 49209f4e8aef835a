package unnamed

/**
 * Function that emits a value to a FlowCollector
 */
object EmitFunctionReference : suspend (FlowCollector3, Any?) -> Unit {
    /**
     * Forwards each value unchanged and suspends for as long as emit suspends.
     */
    override suspend fun invoke(collector: FlowCollector3, value: Any?) {
        collector.emit(value)
    }
}
