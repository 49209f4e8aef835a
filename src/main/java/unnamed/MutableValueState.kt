package unnamed

/** Compose's observable mutable state ([androidx.compose.runtime.MutableState]), under the name these callers use. */
typealias MutableValueState<T> = androidx.compose.runtime.MutableState<T>
