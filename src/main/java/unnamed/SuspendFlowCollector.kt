package unnamed

// Mode 0 forwards values as they are; any other mode sends the null marker in place of null.
class SuspendFlowCollector(
    @JvmField val scope: ChannelScope,
    @JvmField val mode: Int
) : EmitCollector {

    /**
     * scope must be a ChannelScopeImpl or the cast throws. send suspends until the channel accepts
     * the value.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> (scope as ChannelScopeImpl).channel.send(value)
            else -> (scope as ChannelScopeImpl).channel.send(value ?: NULL_VALUE)
        }
    }
}
