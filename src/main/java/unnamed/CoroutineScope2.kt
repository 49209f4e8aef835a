package unnamed

/** A coroutine scope (kotlinx.coroutines' CoroutineScope). */
typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
