package unnamed

public interface ChannelHandle {
    public fun close(cause: Throwable?)

    public fun getFailure(): Throwable?

    public val isDone: Boolean

    public suspend fun awaitItem(index: Int): Any?

    public fun getState(): v47

    /**
     * DEFAULT is the shared ol0.a value, set once.
     */
    companion object {
        @JvmField
        val DEFAULT: ol0 = ol0.a
    }
}
