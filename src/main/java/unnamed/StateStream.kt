package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A read-only state flow ([StateFlow]), under the name the trash producer uses. */
typealias StateStream<T> = StateFlow<T>
