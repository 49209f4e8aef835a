/*
 * Emits one column per insight in list order. Each column holds a full-width box with the insight
 * background and 8 dp rounded corners, containing the insight's resolved rich text as link text. A
 * diagnose button follows when the insight carries diagnostic info. Link taps go to a
 * SectionLambda built from the insight and onLink, and diagnose taps go to a DiagnoseClick built
 * from the diagnose callback and the insight. Both are remembered per position and rebuilt only
 * when the insight or its callback changes. When bit 4 of defaults is set, onDiagnose is replaced
 * by a remembered no-op.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.Composer

fun TabsList(
    insights: List<InsightItem>,
    onLink: Function2<*, *, *>,
    onDiagnose: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val g = composer as Composer
    g.startRestartGroup(1974194449)
    // insights is always compared, giving 4 or 2. onLink is compared only when the caller left its
    // two bits (0x30) clear; otherwise the caller's bits stand.
    var dirty = changed or (if (g.changedInstance(insights)) 4 else 2)
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changedInstance(onLink)) 32 else 16)
    }
    val useDefaultDiagnose = defaults and 4
    var diagnose = onDiagnose
    // For the default callback, 0x180 is written into the diagnose bits. (0x180 and 0x380) is
    // never 256, so the default never counts as a changed callback.
    val flags = if (useDefaultDiagnose != 0) {
        dirty or 0x180
    } else {
        dirty or (if (g.changedInstance(onDiagnose)) 256 else 128)
    }
    // 146 is 2 or 16 or 128, meaning all three parameters are unchanged; only then may the body be
    // skipped.
    if (g.shouldExecute((flags and 0x93) != 146, flags and 1)) {
        val empty = ComposerConstants.Empty
        if (useDefaultDiagnose != 0) {
            var fallback = g.rememberedValue()
            if (fallback === empty) {
                // The no-op is stored once, so the default keeps one instance across
                // recompositions and does not force the DiagnoseClick handlers to be rebuilt.
                fallback = { _: Any?, _: Any? -> }
                g.updateRememberedValue(fallback)
            }
            diagnose = fallback as Function2<*, *, *>
        }
        val colors = g.consume(LocalInsightsThemeConfig)
        // Items get no key group of their own, so nodes and remembered handlers are matched to
        // insights by position in the list.
        for (insight in insights) {
            val text = ComposeSpec.resolve(insight.richText, false, g, 1)
            val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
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
            val boxModifier = PaddingModifiers.symmetric(
                ModifierHelpers.background(SizeModifiers.fillMaxWidth(root, 1.0f), colors.insightBackground, RoundedCornerShape(8.0.dp)),
                16.0f, 12.0f,
            )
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
            val style = TextStyle.getRegular(14.sp, colors.textColor)
            // The handler is rebuilt when the insight instance differs or onLink was found changed
            // ((flags and 0x70) == 32); otherwise the slot's earlier handler is reused.
            val invalid = g.changedInstance(insight) or ((flags and 0x70) == 32)
            var linkHandler = g.rememberedValue()
            if (invalid || linkHandler === empty) {
                linkHandler = SectionLambda(insight, onLink)
                g.updateRememberedValue(linkHandler)
            }
            ChartRenderer2.linkText(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, linkHandler as Function2<*, *, *>, g, 0)
            // This closes the box, so the diagnose button below becomes the box's sibling inside
            // the column, not its child.
            g.endNode()
            val diagnostics = insight.diagnosticInfo
            // A null or empty diagnosticInfo shows no button.
            if (diagnostics != null && diagnostics.isNotEmpty()) {
                g.startReplaceGroup(-200605363)
                val buttonModifier = PaddingModifiers.eachDefault(root, 0.0f, 4.0f, 0.0f, 0.0f, 13)
                val diagnoseChanged = (flags and 0x380) == 256
                val invalidClick = g.changedInstance(insight) or diagnoseChanged
                var onClick = g.rememberedValue()
                if (invalidClick || onClick === empty) {
                    onClick = DiagnoseClick(11, diagnose, insight)
                    g.updateRememberedValue(onClick)
                }
                DiagnoseButton(buttonModifier, onClick as Function1<*, *>, g, 6)
            } else {
                // The else branch opens a replace group with another key so that the single
                // endReplaceGroup after the if closes either branch.
                g.startReplaceGroup(-230730853)
            }
            g.endReplaceGroup()
            // This closes the column opened for this insight before the next one starts.
            g.endNode()
        }
    } else {
        g.skipToGroupEnd()
    }
    // The rerun passes along the same defaults, so while bit 4 is set, diagnose is again replaced
    // by the remembered no-op.
    g.endRestartGroup()?.updateScope { c, _ -> TabsList(insights, onLink, diagnose, c, changed or 1, defaults) }
}
