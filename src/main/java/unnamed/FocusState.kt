package unnamed

import androidx.compose.ui.focus.FocusState as LibraryFocusState

/** Compose's focus state ([LibraryFocusState]), under the name these callers use. */
typealias FocusState = LibraryFocusState
