package unnamed

import androidx.compose.foundation.lazy.LazyItemScope as LibraryItemScope

/** The receiver of a lazy list item ([LibraryItemScope]), under the name these callers use. */
typealias ItemScope = LibraryItemScope
