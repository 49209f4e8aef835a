/*
 * Draws a list of sections, each as a Column holding a full-width Box with
 * colors.sectionBackground and 8dp rounded corners, which wraps a bordered card padded by 8 units.
 * A section with no charts and exactly one chip shows TabBarLayout in its card; any other card
 * stacks the header (DashboardTabLayout), the charts (DashboardTabsContent), an 8-unit spacer and
 * the footnote (DashboardTabDetails). Below the box, a section with non-empty diagnostics gets a
 * DiagnoseButton whose remembered click calls onDiagnose with the section. Bit 0x10 of defaults
 * replaces onDiagnose with a remembered no-op.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection

fun DashboardTabsPanel(
    sections: List<SectionModel>,
    onLink: Function2<*, *, *>,
    onChipClick: Function2<*, *, *>,
    interaction: androidx.compose.ui.unit.LayoutDirection,
    onDiagnose: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val g = composer as Composer
    g.startRestartGroup(-1398896151)
    // Unlike the single-section composables, the change bits here are ORed in whatever the caller
    // passed: sections 4 or 2, onLink 32 or 16, onChipClick 256 or 128, interaction 2048 or 1024.
    val dirty = changed or (if (g.changedInstance(sections)) 4 else 2) or (if (g.changedInstance(onLink)) 32 else 16) or
        (if (g.changedInstance(onChipClick)) 256 else 128) or (if (g.changed(interaction)) 2048 else 1024)
    // Bit 0x10 of defaults belongs to the fifth parameter, onDiagnose.
    val useDefaultDiagnose = defaults and 0x10
    var diagnose = onDiagnose
    val flags = if (useDefaultDiagnose != 0) {
        // With the default in use the slot gets both bits (0x6000), so it never reads changed
        // (16384) below and the no-op never forces the click to be rebuilt.
        dirty or 0x6000
    } else {
        dirty or (if (g.changedInstance(onDiagnose)) 16384 else 8192)
    }
    // 0x2493 keeps the force bit and one bit per slot; 9362 (2+16+128+1024+8192) means all five
    // slots read same with no force, the only case that skips.
    if (g.shouldExecute((flags and 0x2493) != 9362, flags and 1)) {
        val empty = ComposerConstants.Empty
        if (useDefaultDiagnose != 0) {
            var fallback = g.rememberedValue()
            if (fallback === empty) {
                // Remembered once so the no-op keeps the same identity across recompositions.
                fallback = { _: Any?, _: Any? -> }
                g.updateRememberedValue(fallback)
            }
            diagnose = fallback as Function2<*, *, *>
        }
        val colors = g.consume(LocalInsightsThemeConfig)
        for (section in sections) {
            val start = Alignment.Start
            val top = Arrangement.Top
            val columnPolicy = ColumnMeasurePolicy(top, start)
            val hash = g.compoundKeyHash.hashCode()
            val locals = g.currentCompositionLocalMap
            val root = ModifierRoot.INSTANCE
            val materialized = ModifierHelpers.materialize(g, root)
            g.startReusableNode()
            val factory = NodeFactories.layoutNode
            if (g.inserting) {
                g.createNode(factory)
            } else {
                g.useNode()
            }
            val setPolicy = NodeSetters.measurePolicy
            NodeUpdater.set(g, columnPolicy, setPolicy)
            val setLocals = NodeSetters.locals
            NodeUpdater.set(g, locals, setLocals)
            val setKeyHash = NodeSetters.keyHash
            NodeUpdater.set(g, hash, setKeyHash)
            val setModifier = NodeSetters.modifier
            NodeUpdater.set(g, materialized, setModifier)
            val boxModifier = ModifierHelpers.background(SizeModifiers.fillMaxWidth(root, 1.0f), colors.sectionBackground, RoundedCornerShape(8.0.dp))
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = g.compoundKeyHash.hashCode()
            val boxLocals = g.currentCompositionLocalMap
            val boxMaterialized = ModifierHelpers.materialize(g, boxModifier)
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(factory)
            } else {
                g.useNode()
            }
            NodeUpdater.set(g, boxPolicy, setPolicy)
            NodeUpdater.set(g, boxLocals, setLocals)
            NodeUpdater.set(g, boxHash, setKeyHash)
            NodeUpdater.set(g, boxMaterialized, setModifier)
            // The marker is taken before the card's groups and node open, so endToMarker in the
            // tab-bar branch closes all of them in one call; the other branch closes the same
            // nesting step by step with endReplaceGroup, endNode, endReplaceGroup.
            val marker = g.currentMarker
            g.startReplaceGroup(886110500)
            val cardBase = SizeModifiers.fillMaxWidth(root, 1.0f)
            val border = ModifierHelpers.borderStroke(1.0f, colors.borderColor)
            val shape = RoundedCornerShape(8.0.dp)
            val cardModifier = PaddingModifiers.all(cardBase.border(border.width, border.brush, shape), 8.0f)
            val cardPolicy = ColumnMeasurePolicy(top, start)
            val cardHash = g.compoundKeyHash.hashCode()
            val cardLocals = g.currentCompositionLocalMap
            val cardMaterialized = ModifierHelpers.materialize(g, cardModifier)
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(factory)
            } else {
                g.useNode()
            }
            NodeUpdater.set(g, cardPolicy, setPolicy)
            NodeUpdater.set(g, cardLocals, setLocals)
            NodeUpdater.set(g, cardHash, setKeyHash)
            NodeUpdater.set(g, cardMaterialized, setModifier)
            g.startReplaceGroup(1820734685)
            val chips = section.chips
            // A section without charts and a single chip is drawn as a compact tab bar.
            if (section.charts.isEmpty() && chips != null && chips.size == 1) {
                g.startReplaceGroup(1820783044)
                TabBarLayout(section, colors, g, 0)
                g.endToMarker(marker)
            } else {
                g.startReplaceGroup(1806950658)
                g.endReplaceGroup()
                val shifted = flags shl 3
                // Shifting left 3 and masking with 0x1f80 moves onLink and onChipClick into
                // DashboardTabLayout's third and fourth slots and drops sections and interaction,
                // whose slots do not line up there.
                DashboardTabLayout(section, colors, onLink, onChipClick, g, shifted and 0x1f80)
                // Shifting right 6 moves interaction's slot (0x1c00) into DashboardTabsContent's
                // second slot (0x70).
                DashboardTabsContent(section, interaction, g, (flags shr 6) and 0x70)
                Spacers.spacer(g, SizeModifiers.height(root, 8.0f))
                // Only onLink's bits, now in the third slot, are passed on.
                DashboardTabDetails(section, colors, onLink, g, shifted and 0x380)
                g.endReplaceGroup()
                g.endNode()
                g.endReplaceGroup()
            }
            // Closes the Box; the section's Column stays open for the diagnose button.
            g.endNode()
            val diagnostics = section.diagnostics
            if (diagnostics != null && diagnostics.isNotEmpty()) {
                g.startReplaceGroup(-1631593225)
                val buttonModifier = PaddingModifiers.eachDefault(root, 0.0f, 4.0f, 0.0f, 0.0f, 13)
                // onDiagnose's slot reads 16384 only when a caller-supplied onDiagnose changed;
                // with it or a new section instance the click is rebuilt.
                val diagnoseChanged = (flags and 0xe000) == 16384
                val invalid = g.changedInstance(section) or diagnoseChanged
                var onClick = g.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = DiagnoseClick(12, diagnose, section)
                    g.updateRememberedValue(onClick)
                }
                DiagnoseButton(buttonModifier, onClick as Function1<*, *>, g, 6)
            } else {
                g.startReplaceGroup(-1646380442)
            }
            // Both branches open a group and this call closes whichever one was opened, before
            // endNode closes the section's Column.
            g.endReplaceGroup()
            g.endNode()
        }
    } else {
        g.skipToGroupEnd()
    }
    // The restarted call gets diagnose, which is the remembered no-op when the default was used,
    // and the same defaults, so the substitution repeats.
    g.endRestartGroup()?.updateScope { c, _ -> DashboardTabsPanel(sections, onLink, onChipClick, interaction, diagnose, c, changed or 1, defaults) }
}
