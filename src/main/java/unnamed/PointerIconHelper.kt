@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.PointerIcon
import android.view.View
import androidx.compose.ui.input.pointer.AndroidPointerIconType as SystemPointerIcon
import androidx.compose.ui.input.pointer.PointerIcon as PointerIcon2

object PointerIconHelper {
    fun updatePointerIcon(view: View, icon: PointerIcon2) {
        val context = view.context
        // Any icon that is not a SystemPointerIcon falls back to the system icon of type 1000.
        val systemIcon = when (icon) {
            is SystemPointerIcon -> PointerIcon.getSystemIcon(context, icon.type)
            else -> PointerIcon.getSystemIcon(context, 1000)
        }
        // Assigns only when the icon differs, which skips redundant updates.
        if (view.pointerIcon != systemIcon) {
            view.pointerIcon = systemIcon
        }
    }
}
