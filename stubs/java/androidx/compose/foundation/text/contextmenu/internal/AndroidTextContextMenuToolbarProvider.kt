// Stand-in for compose-foundation 1.9's Android text toolbar provider, which the served foundation 1.8.2 lacks: it keeps
// the view and the source of the content's coordinates, shows no toolbar, and has nothing to release on dispose.
package androidx.compose.foundation.text.contextmenu.internal

import android.view.View
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.ui.layout.LayoutCoordinates

class AndroidTextContextMenuToolbarProvider(
    val view: View,
    val callbackInjector: Any?,
    val coordinates: () -> LayoutCoordinates?,
) : TextContextMenuProvider {
    fun dispose() {}
}
