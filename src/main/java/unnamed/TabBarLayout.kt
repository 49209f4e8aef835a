/*
 * Shows the first chip of a section as a label and a highlighted value chip, side by side in a row
 * and stacked in a column once the overflow flag is set. The flag is a remembered
 * MutableState<Boolean> that starts false. The row branch hands it to a remembered
 * LayoutResultHandler, which becomes the value text's layout callback. Because the flag is read
 * during composition, a change to it reruns this function and switches branch. The column branch
 * passes no handler. Each optional text opens its own replace group even when absent, so the group
 * structure stays the same whether or not a text is present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

fun TabBarLayout(section: SectionModel, colors: InsightsThemeConfig, composer: Composer, changed: Int) {
    val setModifier = NodeSetters.modifier
    val setKeyHash = NodeSetters.keyHash
    val setLocals = NodeSetters.locals
    val setPolicy = NodeSetters.measurePolicy
    val chips = section.chips
    val highlight = colors.highlightColor
    val textColor = colors.textColor
    val g = composer as Composer
    g.startRestartGroup(-474725708)
    // Both parameters are always compared, whatever the caller reported: section gives 4 or 2 and
    // colors gives 32 or 16. For example, both unchanged gives 2 or 16 = 18, and (18 and 0x13) ==
    // 18, so the body may be skipped.
    val dirty = changed or (if (g.changedInstance(section)) 4 else 2) or (if (g.changed(colors)) 32 else 16)
    if (g.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // Only the first chip is used; a null or empty chip list, or a null primary, leaves the
        // label out.
        val primaryContent = chips?.firstOrNull()?.primary()
        val primaryText = if (primaryContent == null) {
            g.startReplaceGroup(773936698)
            g.endReplaceGroup()
            null
        } else {
            g.startReplaceGroup(-944865625)
            val resolved = ComposeSpec.resolve(primaryContent, false, g, 1)
            g.endReplaceGroup()
            resolved
        }
        val secondaryContent = chips?.firstOrNull()?.secondary()
        val secondaryText = if (secondaryContent == null) {
            g.startReplaceGroup(774049786)
            g.endReplaceGroup()
            null
        } else {
            g.startReplaceGroup(-944861977)
            val resolved = ComposeSpec.resolve(secondaryContent, false, g, 1)
            g.endReplaceGroup()
            resolved
        }
        // The slot read returns Composer.Empty only on first composition, when a false state is
        // created and stored; every later composition gets the same state instance back.
        var stateHolder = g.rememberedValue()
        val empty = ComposerConstants.Empty
        if (stateHolder === empty) {
            stateHolder = androidx.compose.runtime.mutableStateOf(false)
            g.updateRememberedValue(stateHolder)
        }
        val overflowState = stateHolder as MutableState<Boolean>
        val overflowing = overflowState.value as Boolean
        val root = ModifierRoot.INSTANCE
        val factory = NodeFactories.layoutNode
        // The two branches open replace groups with different keys, so switching discards the row
        // node and its remembered handler and builds a column node in their place.
        if (overflowing) {
            // Text no longer fits in one row: stack label and value.
            g.startReplaceGroup(774198463)
            val columnModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
            val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start)
            val hash = g.compoundKeyHash.hashCode()
            val locals = g.currentCompositionLocalMap
            val materialized = ModifierHelpers.materialize(g, columnModifier)
            // A layout node is created while inserting and reused otherwise, then its measure
            // policy, composition locals, key hash and modifier are set before any child text is
            // emitted; endNode closes it after both texts.
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(factory)
            } else {
                g.useNode()
            }
            NodeUpdater.set(g, columnPolicy, setPolicy)
            NodeUpdater.set(g, locals, setLocals)
            NodeUpdater.set(g, hash, setKeyHash)
            NodeUpdater.set(g, materialized, setModifier)
            // The empty group for a missing text keeps the slots of the following text in the same
            // position between compositions.
            if (primaryText == null) {
                g.startReplaceGroup(-1020491160)
                g.endReplaceGroup()
            } else {
                g.startReplaceGroup(-1020491159)
                ChartRenderer2.richText(
                    primaryText, PaddingModifiers.symmetricDefault(root, 0.0f, 8.0f, 1), 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, null, TextStyle.getRegular(14.sp, textColor), g, 48, 0, 131068,
                )
                g.endReplaceGroup()
            }
            if (secondaryText == null) {
                g.startReplaceGroup(-1020118354)
                g.endReplaceGroup()
            } else {
                g.startReplaceGroup(-1020118353)
                // In the column the value chip fills the width, with its text centred on a 4 dp
                // rounded highlight background and 8 padding on all sides.
                val chipModifier = PaddingModifiers.all(ModifierHelpers.background(SizeModifiers.fillMaxWidth(root, 1.0f), highlight, RoundedCornerShape(4.0.dp)), 8.0f)
                val style = TextStyle.getRegular(14.sp, textColor)
                ChartRenderer2.richText(
                    secondaryText, chipModifier, 0L, 0L, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, null, null, style, g, 0, 0,
                    130556,
                )
                g.endReplaceGroup()
            }
            g.endNode()
            g.endReplaceGroup()
        } else {
            g.startReplaceGroup(775401387)
            val rowModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
            val rowPolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)
            val hash = g.compoundKeyHash.hashCode()
            val locals = g.currentCompositionLocalMap
            val materialized = ModifierHelpers.materialize(g, rowModifier)
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(factory)
            } else {
                g.useNode()
            }
            NodeUpdater.set(g, rowPolicy, setPolicy)
            NodeUpdater.set(g, locals, setLocals)
            NodeUpdater.set(g, hash, setKeyHash)
            NodeUpdater.set(g, materialized, setModifier)
            if (primaryText == null) {
                g.startReplaceGroup(-419807165)
                g.endReplaceGroup()
            } else {
                g.startReplaceGroup(-419807164)
                ChartRenderer2.richText(
                    primaryText, PaddingModifiers.symmetricDefault(root, 0.0f, 8.0f, 1), 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, null, TextStyle.getRegular(14.sp, textColor), g, 48, 0, 131068,
                )
                g.endReplaceGroup()
            }
            if (secondaryText == null) {
                g.startReplaceGroup(-419354162)
                g.endReplaceGroup()
            } else {
                g.startReplaceGroup(-419354161)
                // In the row the chip background is not stretched to full width, so the value text
                // can run short of room; this is the only text given the layout callback.
                val chipModifier = PaddingModifiers.all(ModifierHelpers.background(root, highlight, RoundedCornerShape(4.0.dp)), 8.0f)
                val style = TextStyle.getRegular(14.sp, textColor)
                // Remembered once with no invalidation: it keeps the overflowState instance it was
                // built with, and that instance is itself remembered once, so the pair stays
                // matched across recompositions.
                var onLayout = g.rememberedValue()
                if (onLayout === empty) {
                    onLayout = LayoutResultHandler(overflowState, 22)
                    g.updateRememberedValue(onLayout)
                }
                ChartRenderer2.richText(
                    secondaryText, chipModifier, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, null, onLayout as Function1<*, *>, style,
                    g, 0, 1575936, 57340,
                )
                g.endReplaceGroup()
            }
            g.endNode()
            g.endReplaceGroup()
        }
    } else {
        g.skipToGroupEnd()
    }
    // The rerun reuses the same section and colors and marks bit 1 of changed, which shouldExecute
    // receives.
    g.endRestartGroup()?.updateScope { c, _ -> TabBarLayout(section, colors, c, changed or 1) }
}
