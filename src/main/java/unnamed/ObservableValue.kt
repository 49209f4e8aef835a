package unnamed

import androidx.compose.runtime.State

/** Compose's [State] (a value composition observes, read with `value`) under the name these callers use. */
typealias ObservableValue = State<Any?>
