package unnamed

/** A state holding a Float (Compose's [androidx.compose.runtime.FloatState]), under the name these callers use. */
typealias FloatSource = androidx.compose.runtime.FloatState
