/*
 * Draws a section's header as a full-width Row holding a Column whose children are 4dp apart: the
 * resolved title as medium 14sp linked text, the resolved description as regular 12sp text in
 * colors.subtextColor, and the chips through ReportChipRow, each only when present. Both layout
 * nodes are emitted by hand: start a reusable node, create it when inserting or reuse the existing
 * one, set measure policy, composition locals, key hash and modifier, and close it with endNode
 * after its children. It skips when every parameter reports unchanged and re-runs itself with the
 * same arguments on recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.Composer

fun DashboardTabLayout(
    section: SectionModel,
    colors: InsightsThemeConfig,
    onLink: Function2<*, *, *>,
    onChipClick: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) {
    val g = composer as Composer
    g.startRestartGroup(-2023474143)
    var dirty = if ((changed and 6) == 0) (if (g.changedInstance(section)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changed(colors)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (g.changedInstance(onLink)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (g.changedInstance(onChipClick)) 2048 else 1024)
    }
    // 0x493 keeps the force bit and the low bit of each of the four slots; the result equals 1170
    // (2+16+128+1024) only when all four read same and the force bit is clear, the one case in
    // which the body is skipped.
    if (g.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val root = ModifierRoot.INSTANCE
        val rowModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
        val rowPolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)
        val hash = g.compoundKeyHash.hashCode()
        val locals = g.currentCompositionLocalMap
        val materialized = ModifierHelpers.materialize(g, rowModifier)
        g.startReusableNode()
        val factory = NodeFactories.layoutNode
        // On first composition the composer is inserting and creates the layout node; on later
        // passes it reuses the node already at this position.
        if (g.inserting) {
            g.createNode(factory)
        } else {
            g.useNode()
        }
        val setPolicy = NodeSetters.measurePolicy
        NodeUpdater.set(g, rowPolicy, setPolicy)
        val setLocals = NodeSetters.locals
        NodeUpdater.set(g, locals, setLocals)
        val setKeyHash = NodeSetters.keyHash
        NodeUpdater.set(g, hash, setKeyHash)
        val setModifier = NodeSetters.modifier
        NodeUpdater.set(g, materialized, setModifier)
        val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start)
        val columnHash = g.compoundKeyHash.hashCode()
        val columnLocals = g.currentCompositionLocalMap
        val columnMaterialized = ModifierHelpers.materialize(g, root)
        g.startReusableNode()
        if (g.inserting) {
            g.createNode(factory)
        } else {
            g.useNode()
        }
        NodeUpdater.set(g, columnPolicy, setPolicy)
        NodeUpdater.set(g, columnLocals, setLocals)
        NodeUpdater.set(g, columnHash, setKeyHash)
        NodeUpdater.set(g, columnMaterialized, setModifier)
        val title = section.title
        val titleText = if (title == null) {
            g.startReplaceGroup(-42404109)
            g.endReplaceGroup()
            null
        } else {
            g.startReplaceGroup(552821454)
            val resolved = ComposeSpec.resolve(title, false, g, 1)
            g.endReplaceGroup()
            resolved
        }
        if (titleText == null) {
            g.startReplaceGroup(-42357764)
            g.endReplaceGroup()
        } else {
            g.startReplaceGroup(-42357763)
            val style = TextStyle.getMedium(14.sp, colors.textColor)
            val invalid = g.changedInstance(section) or ((dirty and 0x380) == 256)
            var linkHandler = g.rememberedValue()
            if (invalid || linkHandler === ComposerConstants.Empty) {
                // The title's handler follows the footnote's rebuild rule (new section instance or
                // onLink marked changed), but is built with 2 where the footnote's uses 3.
                linkHandler = LinkHandler(section, onLink, 2)
                g.updateRememberedValue(linkHandler)
            }
            ChartRenderer2.linkText(titleText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, linkHandler as Function2<*, *, *>, g, 0)
            g.endReplaceGroup()
        }
        val descriptionContent = section.description
        val description = if (descriptionContent == null) {
            g.startReplaceGroup(-41511309)
            null
        } else {
            g.startReplaceGroup(552850254)
            ComposeSpec.resolve(descriptionContent, false, g, 1)
        }
        // Both description branches open a group and this single endReplaceGroup closes whichever
        // one was opened; the chips below work the same way.
        g.endReplaceGroup()
        if (description == null) {
            g.startReplaceGroup(-41482355)
        } else {
            g.startReplaceGroup(-41482354)
            ChartRenderer2.richText(
                description, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                TextStyle.getRegular(12.sp, colors.subtextColor), g, 0, 0, 131070,
            )
        }
        g.endReplaceGroup()
        val chips = section.chips
        if (chips == null) {
            g.startReplaceGroup(-41169038)
        } else {
            g.startReplaceGroup(-41169037)
            // The flags keep colors' bits in their slot (0x70) and shift onChipClick's bits right
            // 3, from this function's fourth slot to the third (0x380), matching ReportChipRow's
            // (chips, colors, onChipClick) order; chips' slot stays 0 so ReportChipRow compares
            // chips itself.
            ReportChipRow(chips, colors, onChipClick, g, ((dirty shr 3) and 0x380) or (dirty and 0x70))
        }
        g.endReplaceGroup()
        // The first endNode closes the Column, the second the Row, in reverse order of their
        // startReusableNode calls.
        g.endNode()
        g.endNode()
    } else {
        g.skipToGroupEnd()
    }
    // OR-ing in 1 sets the force bit, so the restarted call runs its body instead of skipping.
    g.endRestartGroup()?.updateScope { c, _ -> DashboardTabLayout(section, colors, onLink, onChipClick, c, changed or 1) }
}
