package unnamed

import androidx.compose.foundation.lazy.LazyListState as LibraryListScrollState

/** The scroll state of a lazy list ([LibraryListScrollState]), under the name these callers use. */
typealias ListScrollState = LibraryListScrollState
