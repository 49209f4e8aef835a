package unnamed

import kotlinx.coroutines.CoroutineScope

/** A coroutine scope ([CoroutineScope]), under the name these callers use. */
typealias LaunchScope = CoroutineScope
