package unnamed

/**
 * A value made by [initializer] on first use, once, under a lock (Kotlin's synchronized [lazy]),
 * which Java callers can construct.
 */
class LazyHolder<T>(initializer: () -> T) : Lazy<T> {
    private val delegate: Lazy<T> = lazy(initializer)

    override val value: T
        get() = delegate.value

    override fun isInitialized(): Boolean = delegate.isInitialized()

    override fun toString(): String = delegate.toString()
}
