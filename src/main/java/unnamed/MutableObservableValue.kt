package unnamed

import androidx.compose.runtime.MutableState

/** Compose's [MutableState] (an observed value callers also write) under the name these callers use. */
typealias MutableObservableValue = MutableState<Any?>
