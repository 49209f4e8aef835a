package unnamed

import androidx.compose.runtime.State

/** A value that Compose observes: the runtime's [State], read through `value`. */
typealias ValueState<T> = State<T>
