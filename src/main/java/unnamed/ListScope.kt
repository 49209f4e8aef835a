package unnamed

import androidx.compose.foundation.lazy.LazyListScope as LibraryListScope

/** The receiver of a lazy list's content ([LibraryListScope]), under the name these callers use. */
typealias ListScope = LibraryListScope
