package unnamed

/**
 * Compose's edit command that inserts text over the composition (or the selection) and places a
 * collapsed cursor (androidx.compose.ui.text.input.CommitTextCommand); this file held a copy of it.
 */
typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
