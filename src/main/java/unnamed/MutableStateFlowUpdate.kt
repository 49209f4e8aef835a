package unnamed

// A decompiled copy of kotlinx.coroutines.flow.update (StateEventCollector.kt's callers use the library's); it stays
// out of the build (app/sources-out.txt): declared in package unnamed it would take every unnamed file's `update` call.

/**
 * The transform is retried until compareAndSet succeeds, so it may run several times and must have
 * no side effects.
 */
internal inline fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.update(transform: (T) -> T) {
    var current: T
    do {
        current = value
    } while (!compareAndSet(current, transform(current)))
}
