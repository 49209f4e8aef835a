/*
 * Lays out the items as a centred, wrapping row of chips, in the Compose compiler's restart-group
 * form, handing the theme config it reads to ChipItems. The dirty bits decide whether the body
 * runs or is skipped. Every exit ends the group and registers a scope that recomposes with the
 * same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun ChipGroup(modifier: Modifier, changed: Int, items: List<*>, composer: Composer, defaults: Int) {
    val g = composer as Composer
    g.startRestartGroup(49518545)
    val defaultModifier = defaults and 2
    // Bit 2 of defaults means the modifier was left at its default, so it is marked unchanged
    // (0x30); otherwise, unless the caller already set those bits, 32 marks a changed modifier and
    // 16 an unchanged one.
    val dirty = if (defaultModifier != 0) {
        changed or 0x30
    } else if ((changed and 0x30) == 0) {
        (if (g.changed(modifier)) 32 else 16) or changed
    } else {
        changed
    }
    val appliedModifier: Modifier
    // The body is skipped only when dirty masked with 0x13 equals 18 (16 for an unchanged
    // modifier, plus 2) and shouldExecute agrees.
    if (g.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        appliedModifier = if (defaultModifier != 0) ModifierRoot.INSTANCE else modifier
        val colors = g.consume(LocalInsightsThemeConfig)
        // An empty list draws nothing, but the group opened above must still be ended before
        // returning.
        if (items.isEmpty()) {
            g.endRestartGroup()?.updateScope { c, _ -> ChipGroup(appliedModifier, changed or 1, items, c, defaults) }
            return
        }
        val flowModifier = PaddingModifiers.symmetricDefault(SizeModifiers.fillMaxWidth(appliedModifier, 1.0f), 0.0f, 8.0f, 1)
        val center = Alignment.CenterHorizontally
        // This is a flow row of chips with 16dp spacing between items, centered horizontally, and
        // 8dp spacing between lines.
        // foundation's FlowRow (the last three layout arguments at their defaults), in the file's composable-invoke form.
        val chipsContent = composableLambda(g, 1015883788, true, ChipItems(15, items, colors))
        (@androidx.compose.runtime.Composable { androidx.compose.foundation.layout.FlowRow(flowModifier, Arrangement.spacedBy(16.dp, center), Arrangement.spacedBy(8.dp), content = chipsContent as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.FlowRowScope.() -> Unit) } as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(g, 0)
    } else {
        // The skipped path keeps the passed modifier, so the restart lambda repeats it.
        g.skipToGroupEnd()
        appliedModifier = modifier
    }
    g.endRestartGroup()?.updateScope { c, _ -> ChipGroup(appliedModifier, changed or 1, items, c, defaults) }
}
