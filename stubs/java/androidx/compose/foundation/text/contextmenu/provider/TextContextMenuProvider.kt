// Stand-in for compose-foundation 1.9's text-context-menu provider API (TextContextMenuProvider and the toolbar's
// composition local), which the served foundation 1.8.2 lacks; content provided with it runs without a text menu.
package androidx.compose.foundation.text.contextmenu.provider

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Shows the text context menu of the content below it (the stand-in's providers show none). */
interface TextContextMenuProvider

/** The provider of the floating text toolbar; null where none is provided. */
val LocalTextContextMenuToolbarProvider: ProvidableCompositionLocal<TextContextMenuProvider?> =
    staticCompositionLocalOf { null }
