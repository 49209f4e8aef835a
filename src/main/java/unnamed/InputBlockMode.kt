package unnamed

import androidx.compose.foundation.MutatePriority

/** The priority of a scroll or drag mutation ([MutatePriority]), under the name these callers use. */
typealias InputBlockMode = MutatePriority
