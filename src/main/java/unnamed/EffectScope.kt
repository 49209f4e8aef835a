package unnamed

import kotlinx.coroutines.CoroutineScope as LibraryEffectScope

/** The coroutine scope a Compose effect runs in ([LibraryEffectScope]), under the name these callers use. */
typealias EffectScope = LibraryEffectScope
