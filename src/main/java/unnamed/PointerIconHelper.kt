@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.PointerIcon
import android.view.View
import androidx.compose.ui.input.pointer.AndroidPointerIconType
import androidx.compose.ui.input.pointer.PointerIcon as PointerIcon2

object PointerIconHelper {
    fun updatePointerIcon(view: View, icon: PointerIcon2) {
        val context = view.context
        // Any icon that is not a AndroidPointerIconType falls back to the system icon of type 1000.
        val systemIcon = when (icon) {
            is AndroidPointerIconType -> PointerIcon.getSystemIcon(context, icon.type)
            else -> PointerIcon.getSystemIcon(context, 1000)
        }
        // Assigns only when the icon differs, which skips redundant updates.
        if (view.pointerIcon != systemIcon) {
            view.pointerIcon = systemIcon
        }
    }
}
