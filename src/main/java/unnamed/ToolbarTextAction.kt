@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Draws a toolbar action as a clickable transparent surface whose content is ItemContent with
 * variant 1 and the current Material 3 colour scheme. A tap passes the item to onItemClick, and
 * the function reruns through its restart scope.
 */
fun ToolbarTextAction(changed: Int, composer: Composer, modifier: Modifier, item: ListItemData, onItemClick: Function1<*, *>) {
    val g = composer as Composer
    g.startRestartGroup(-1676422070)
    val dirty = (if ((changed and 6) == 0) changed or (if (g.changed(modifier)) 4 else 2) else changed) or
        (if (g.changed(item)) 32 else 16) or (if (g.changedInstance(onItemClick)) 256 else 128)
    // Flags 2, 16 and 128 mean modifier, item and onItemClick are unchanged; only their sum, 146,
    // with the force bit clear may skip the body.
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val toolbarColors = g.consume(androidx.compose.material3.LocalColorScheme)
        // The click lambda is rebuilt only when onItemClick or item changed, so clickableSurface
        // keeps the same instance otherwise.
        val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var onClick = g.rememberedValue()
        if (invalid != 0 || onClick === ComposerConstants.Empty) {
            onClick = { (onItemClick as (ListItemData) -> Any?).invoke(item) }
            g.updateRememberedValue(onClick)
        }
        SurfacePrimitives.clickableSurface(
            onClick as Function0<*>, modifier, false, null, Color.Transparent.value.toLong(), 0L, 0.0f, 0.0f, null, null,
            composableLambda(g, 1801103647, true, ItemContent(item, 1, toolbarColors, onItemClick)), g,
            ((dirty shl 3) and 0x70) or 0x6000, 1004,
        )
    } else {
        g.skipToGroupEnd()
    }
    // The scope reruns with bit 0 set to force execution.
    g.endRestartGroup()?.updateScope { c, _ -> ToolbarTextAction(changed or 1, c, modifier, item, onItemClick) }
}
