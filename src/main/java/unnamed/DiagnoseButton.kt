/*
 * Draws a full-width box holding a centered, clickable chip: the theme's action background with
 * 8dp rounded corners, padded 8 by 4. Inside the chip is a row of the diagnose icon and its white
 * 14sp label, 4dp apart. Clicks go through a DiagnoseAction built from onClick, which is
 * remembered across recompositions. The box and row nodes are each opened with startReusableNode
 * and closed with endNode in reverse order. A restart scope runs the whole function again on
 * recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import com.zoho.zadashboards.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun DiagnoseButton(modifier: Modifier, onClick: Function1<*, *>, composer: Composer, changed: Int) {
    val g = composer as Composer
    g.startRestartGroup(130467123)
    // onClick's slot reads 32 when the composer sees a new instance and 16 when it sees the same
    // one; the caller's bits are kept alongside.
    val dirty = (if (g.changedInstance(onClick)) 32 else 16) or changed
    // The body runs unless those bits show onClick unchanged (dirty and 0x13 equals 18) and
    // skipping is allowed; otherwise the last output stays.
    if (g.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val boxModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val hash = g.compoundKeyHash.hashCode()
        val locals = g.currentCompositionLocalMap
        val materialized = ModifierHelpers.materialize(g, boxModifier)
        g.startReusableNode()
        val factory = NodeFactories.layoutNode
        // On the first composition a new layout node is created; later passes reuse the node
        // already in place.
        if (g.inserting) {
            g.createNode(factory)
        } else {
            g.useNode()
        }
        val setPolicy = NodeSetters.measurePolicy
        NodeUpdater.set(g, boxPolicy, setPolicy)
        val setLocals = NodeSetters.locals
        NodeUpdater.set(g, locals, setLocals)
        val setKeyHash = NodeSetters.keyHash
        NodeUpdater.set(g, hash, setKeyHash)
        val setModifier = NodeSetters.modifier
        NodeUpdater.set(g, materialized, setModifier)
        val background = g.consume(LocalInsightsThemeConfig).actionBackground
        val shape = RoundedCornerShape(8.0.dp)
        val chipBase = ModifierHelpers.background(ModifierRoot.INSTANCE, background, shape)
        // This is true only when onClick changed (its slot reads 32), so a new onClick rebuilds
        // the remembered action and an unchanged one keeps it.
        val invalid = (dirty and 0x70) == 32
        var action = g.rememberedValue()
        if (invalid || action === ComposerConstants.Empty) {
            action = DiagnoseAction(onClick, 5)
            g.updateRememberedValue(action)
        }
        val clickable = ClickableModifiers.clickable(chipBase, null, false, action as Function2<*, *, *>, g, 31)
        val center = Alignment.Center
        val rowModifier = PaddingModifiers.each(with(androidx.compose.foundation.layout.BoxScopeInstance) { clickable.align(center) }, 8.0f, 4.0f, 8.0f, 4.0f)
        val end = Alignment.End
        val rowPolicy = RowMeasurePolicy(Arrangement.spacedBy(4.dp, end), Alignment.CenterVertically)
        val rowHash = g.compoundKeyHash.hashCode()
        val rowLocals = g.currentCompositionLocalMap
        val rowMaterialized = ModifierHelpers.materialize(g, rowModifier)
        g.startReusableNode()
        if (g.inserting) {
            g.createNode(factory)
        } else {
            g.useNode()
        }
        NodeUpdater.set(g, rowPolicy, setPolicy)
        NodeUpdater.set(g, rowLocals, setLocals)
        NodeUpdater.set(g, rowHash, setKeyHash)
        NodeUpdater.set(g, rowMaterialized, setModifier)
        // The icon's content description is the same label string that the text shows.
        PainterViews.image(
            PainterViews.painterFromResource(R.drawable.zd_diagnose_icon, g, 0), StringResources.get(g, R.string.zd_diagnose_action),
            null, null, null, 0.0f, null, g, 8, 124,
        )
        val label = StringResources.get(g, R.string.zd_diagnose_action)
        // material3's Text(text, style), as the header's title above.
        (@androidx.compose.runtime.Composable { androidx.compose.material3.Text(label, style = TextStyle.getRegular(14.sp, Color.White)) } as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(g, 0)
        g.endNode()
        g.endNode()
    } else {
        g.skipToGroupEnd()
    }
    // Recomposition calls back in with bit 1 set in changed, and shouldExecute receives that bit
    // as its flag.
    g.endRestartGroup()?.updateScope { c, _ -> DiagnoseButton(modifier, onClick, c, changed or 1) }
}
