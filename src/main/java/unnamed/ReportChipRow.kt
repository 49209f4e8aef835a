/*
 * Draws a full-width row of chips, one per ChipData; each chip is an equal-width clickable column
 * holding an optional secondary text above an optional primary text. The function drives the
 * Composer directly: it opens a restart group, decides from the changed bits whether it may skip,
 * emits the row's and each chip's layout node by hand, and keeps per-chip remembered slots for an
 * overflow flag and a click handler. The overflow flag links the primary text's layout callback
 * with the chip's clickable modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getBold
import com.zoho.dashboards.components.styling.getRegular
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

fun ReportChipRow(
    chips: List<ChipData>,
    colors: InsightsThemeConfig,
    onChipClick: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) {
    val setModifier = NodeSetters.modifier
    val setKeyHash = NodeSetters.keyHash
    val setLocals = NodeSetters.locals
    val setPolicy = NodeSetters.measurePolicy
    val rectangle = PaddingModifiers.rectangle
    val top = Alignment.Top
    val g = composer as Composer
    g.startRestartGroup(-1200037916)
    // Bits of changed and dirty hold per-parameter state: 4 means chips changed and 2 means
    // unchanged, 32 or 16 mean the same for colors, and 256 or 128 for onChipClick. A field the
    // caller already filled is kept as given.
    var dirty = if ((changed and 6) == 0) (if (g.changedInstance(chips)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changed(colors)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (g.changedInstance(onChipClick)) 256 else 128)
    }
    // When all three parameters are unchanged, dirty and 0x93 equals 146 (2 + 16 + 128), and the
    // body is skipped unless bit 1 of dirty asks for a forced run; on a skip, skipToGroupEnd keeps
    // the last output.
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val inset = InsetElement(8.0f, 0)
        val root = ModifierRoot.INSTANCE
        // IntrinsicSize.Max makes the row as tall as its tallest chip, and each chip's
        // fillMaxHeight then stretches it to that height.
        val rowBase = SizeModifiers.fillMaxWidth(ModifierHelpers.chain(root, inset), 1.0f).height(androidx.compose.foundation.layout.IntrinsicSize.Max)
        val rowBackground = colors.chipRowBackground
        val textColor = colors.textColor
        val rowModifier = PaddingModifiers.all(ModifierHelpers.background(rowBase, rowBackground, rectangle), 8.0f)
        val rowPolicy = RowMeasurePolicy(Arrangement.spacedBy(4.dp), top)
        val hash = g.compoundKeyHash.hashCode()
        val locals = g.currentCompositionLocalMap
        val materialized = ModifierHelpers.materialize(g, rowModifier)
        g.startReusableNode()
        val factory = NodeFactories.layoutNode
        // A fresh layout node is created only while inserting; on recomposition the existing node
        // is reused, and the setters after it update policy, locals, key hash and modifier.
        if (g.inserting) {
            g.createNode(factory)
        } else {
            g.useNode()
        }
        NodeUpdater.set(g, rowPolicy, setPolicy)
        NodeUpdater.set(g, locals, setLocals)
        NodeUpdater.set(g, hash, setKeyHash)
        NodeUpdater.set(g, materialized, setModifier)
        g.startReplaceGroup(633629774)
        for (chip in chips) {
            val secondaryContent = chip.secondary()
            // Both branches open and close a group with its own key, so the slot layout stays
            // consistent when a chip's text switches between present and absent.
            val secondaryText = if (secondaryContent == null) {
                g.startReplaceGroup(1116776189)
                g.endReplaceGroup()
                null
            } else {
                g.startReplaceGroup(1837140356)
                val resolved = ComposeSpec.resolve(secondaryContent, false, g, 1)
                g.endReplaceGroup()
                resolved
            }
            val primaryContent = chip.primary()
            val primaryText = if (primaryContent == null) {
                g.startReplaceGroup(1116857533)
                g.endReplaceGroup()
                null
            } else {
                g.startReplaceGroup(1837142980)
                val resolved = ComposeSpec.resolve(primaryContent, false, g, 1)
                g.endReplaceGroup()
                resolved
            }
            // One remembered slot per chip, by its position in the loop, holds that chip's
            // overflow flag, which starts as false.
            var stateHolder = g.rememberedValue()
            val empty = ComposerConstants.Empty
            if (stateHolder === empty) {
                stateHolder = androidx.compose.runtime.mutableStateOf(false)
                g.updateRememberedValue(stateHolder)
            }
            val overflowState = stateHolder as MutableState<Boolean>
            // 0 when both texts are present, 1 when at most one is.
            val singleValue = if (secondaryText != null && primaryText != null) 0 else 1
            // Texts start-align only when there are several chips and this chip has both texts; a
            // lone chip or a one-text chip is centered, and a one-text chip is also centered
            // vertically.
            val horizontal = if (chips.size != 1 && chip.primary() != null && chip.secondary() != null) {
                Alignment.Start
            } else {
                Alignment.CenterHorizontally
            }
            val vertical = if (singleValue != 0) Alignment.CenterVertically else top
            val arrangement = Arrangement.spacedBy(4.dp, vertical)
            // Each chip is at least 38dp tall, fills the row's height, has 4dp rounded corners and
            // takes weight 1, so the chips share the row width equally.
            val chipModifier = ModifierHelpers.background(
                SizeModifiers.fillMaxHeight(SizeModifiers.heightIn(root, 38.0f, 0.0f, 2), 1.0f).clip(RoundedCornerShape(4.0.dp))
                    .then(androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true))
                    .then(if (singleValue != 0) SizeModifiers.fillMaxHeight(root, 1.0f) else root),
                colors.chipBackground,
                rectangle,
            )
            val overflowing = overflowState.value as Boolean
            // The click handler is rebuilt when the onChipClick bits read exactly 256 (changed) or
            // the chip instance itself changed; otherwise the remembered handler is reused.
            val invalid = ((dirty and 0x380) == 256) or g.changedInstance(chip)
            var clickHandler = g.rememberedValue()
            if (invalid || clickHandler === empty) {
                clickHandler = SectionLambda(onChipClick, chip)
                g.updateRememberedValue(clickHandler)
            }
            val cellModifier = PaddingModifiers.symmetricDefault(
                ClickableModifiers.clickable(chipModifier, null, overflowing, clickHandler as Function2<*, *, *>, g, 27), 0.0f, 8.0f, 1,
            )
            val columnPolicy = ColumnMeasurePolicy(arrangement, horizontal)
            val cellHash = g.compoundKeyHash.hashCode()
            val cellLocals = g.currentCompositionLocalMap
            val cellMaterialized = ModifierHelpers.materialize(g, cellModifier)
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(factory)
            } else {
                g.useNode()
            }
            NodeUpdater.set(g, columnPolicy, setPolicy)
            NodeUpdater.set(g, cellLocals, setLocals)
            NodeUpdater.set(g, cellHash, setKeyHash)
            NodeUpdater.set(g, cellMaterialized, setModifier)
            if (secondaryText == null) {
                g.startReplaceGroup(462258022)
                g.endReplaceGroup()
            } else {
                g.startReplaceGroup(462258023)
                val textModifier = PaddingModifiers.symmetricDefault(root, 8.0f, 0.0f, 2)
                // A text is bold when it is the chip's only text and regular when the other text
                // is present.
                val style = if (primaryText == null) {
                    TextStyle.getBold(14.sp, textColor)
                } else {
                    TextStyle.getRegular(14.sp, textColor)
                }
                ChartRenderer2.richText(
                    secondaryText, textModifier, 0L, 0L, 0L, androidx.compose.ui.text.style.TextAlign.Left, 0L, 0, false, 0, 0, null, null, style, g, 48, 0,
                    130556,
                )
                g.endReplaceGroup()
            }
            if (primaryText == null) {
                g.startReplaceGroup(463042198)
                g.endReplaceGroup()
            } else {
                g.startReplaceGroup(463042199)
                val textModifier = PaddingModifiers.symmetricDefault(root, 8.0f, 0.0f, 2)
                val style = if (secondaryText == null) {
                    TextStyle.getBold(14.sp, textColor)
                } else {
                    TextStyle.getRegular(14.sp, textColor)
                }
                val alignment = androidx.compose.ui.text.style.TextAlign.Left
                var onLayout = g.rememberedValue()
                if (onLayout === empty) {
                    // The primary text's layout callback is built around overflowState, the same
                    // state whose value feeds the clickable above; it is remembered once per chip.
                    onLayout = LayoutResultHandler(overflowState, 23)
                    g.updateRememberedValue(onLayout)
                }
                ChartRenderer2.richText(
                    primaryText, textModifier, 0L, 0L, 0L, alignment, 0L, 0, false, 2, 0, null, onLayout as Function1<*, *>, style,
                    g, 48, 1575936, 56828,
                )
                g.endReplaceGroup()
            }
            g.endNode()
        }
        g.endReplaceGroup()
        g.endNode()
    } else {
        g.skipToGroupEnd()
    }
    // Registers how to re-run this function on its own: the same arguments, with bit 1 of changed
    // set so that shouldExecute gets the forced flag.
    g.endRestartGroup()?.updateScope { c, _ -> ReportChipRow(chips, colors, onChipClick, c, changed or 1) }
}
