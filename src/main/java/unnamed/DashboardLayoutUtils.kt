@file:JvmName("DashboardLayoutUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.role
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getBold
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.internal.composableLambda
import android.view.View
import androidx.compose.ui.platform.LocalView
import com.zoho.zadashboards.R
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * This formats the cell at index, or returns a placeholder. A missing config uses a default
 * ReportConfig. An index out of range, a missing cell or a JSON null yields the config's
 * emptyText, or fallback when that is null or empty.
 */
fun formatCellValueAt(list: List<JsonCellValue>, index: Int, config: ValueFormat?, fallback: String): String {
    val format = config ?: ValueFormat()
    var result = format.nullFormatting
    if (result.isEmpty()) {
        result = fallback
    }

    val cell = list.getOrNull(index)
    if (cell != null) {
        val element = cell.element
        if (element !is JsonNull) {
            // Numeric cells take the number formatter and return at once. All other values are
            // formatted as strings, using the raw JSON text when the cell has no string form.
            val number = cell.asDouble()
            if (number != null) {
                return formatNumberWithOptions(number, format, false, false, false)
            }
            result = formatString(cell.asString() ?: element.toString(), format)
        }
    }
    return result
}

/**
 * This builds an array of {"tableName": t, "columnNames": [...]}. Example: one column set for
 * table t with a and b gives [{"tableName":"t","columnNames":["a","b"]}]. An empty list gives [].
 */
fun buildColumnsJson(list: List<AllowedViewColumn>) =
    JsonArray(list.map { column ->
        buildJsonObject {
            put("tableName", column.tableName)
            put("columnNames", JsonArray(column.columnNames.map { JsonPrimitive(it) }))
        }
    })

/**
 * The first and third color slots always get the same value. alternate switches all four slots to
 * their Alt variants together.
 */
fun buildPairedStyle(alternate: Boolean) = ZDDiagnoseTableColors(
    if (alternate) ZDDiagnoseTableColors.primaryAlt else ZDDiagnoseTableColors.primary,
    if (alternate) ZDDiagnoseTableColors.secondaryAlt else ZDDiagnoseTableColors.secondary,
    if (alternate) ZDDiagnoseTableColors.primaryAlt else ZDDiagnoseTableColors.primary,
    if (alternate) ZDDiagnoseTableColors.tertiaryAlt else ZDDiagnoseTableColors.tertiary
)

/**
 * The label is used unless it is empty, in which case the name is used.
 */
fun displayNameOf(item: ReportItem2) =
    item.label().ifEmpty { item.name }

fun SyncIcon(modifier: UiModifier, composer: UiComposer, changed: Int) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(919151898)
    // The modifier slot is compared only when the caller has not already set its bits: 4 means
    // changed, 2 means unchanged.
    val dirty = if ((changed and 6) == 0) (if (g.changed(modifier)) 4 else 2) or changed else changed
    if (g.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        SurfacePrimitives.surface(
            modifier, null, g.consume(androidx.compose.material3.LocalColorScheme).surface, 0L, 0.0f, 0.0f, null,
            SharedContent.syncIconContent, g, (dirty and 0xe) or 0xc00000, 122,
        )
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> SyncIcon(modifier, c, changed or 1) }
}

fun LoadingDots(modifier: UiModifier, composer: UiComposer, changed: Int) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(902897878)
    // OR-ing 6 marks the modifier slot as settled, so only bit 0 decides whether the body runs.
    val dirty = changed or 6
    var appliedModifier = modifier
    if (g.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val policy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
        val hash = g.compoundKeyHash.hashCode()
        val locals = g.currentCompositionLocalMap
        val root = ModifierRoot.INSTANCE
        val materialized = ModifierHelpers.materialize(g, root)
        g.startReusableNode()
        if (g.inserting) {
            g.createNode(NodeFactories.layoutNode)
        } else {
            g.useNode()
        }
        NodeUpdater.set(g, policy, NodeSetters.measurePolicy)
        NodeUpdater.set(g, locals, NodeSetters.locals)
        NodeUpdater.set(g, hash, NodeSetters.keyHash)
        NodeUpdater.set(g, materialized, NodeSetters.modifier)
        // The placeholder shows two full-width bars, 20dp tall with 4dp rounded corners, 16dp
        // apart.
        Shimmer.placeholder(
            SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0f), 20.0f).clip(RoundedCornerShape(4.0.dp)), g, 0,
        )
        Spacers.spacer(g, SizeModifiers.height(root, 16.0f))
        Shimmer.placeholder(
            SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0f), 20.0f).clip(RoundedCornerShape(4.0.dp)), g, 0,
        )
        g.endNode()
        appliedModifier = root
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> LoadingDots(appliedModifier, c, changed or 1) }
}

fun TabsList(
    insights: List<InsightItem>,
    onLink: Function2<*, *, *>,
    onDiagnose: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(1974194449)
    var dirty = changed or (if (g.changedInstance(insights)) 4 else 2)
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changedInstance(onLink)) 32 else 16)
    }
    // Defaults bit 4 means onDiagnose was omitted. Its slot is forced to "same" (0x180), and a
    // remembered no-op click is used instead.
    val useDefaultDiagnose = defaults and 4
    var diagnose = onDiagnose
    val flags = if (useDefaultDiagnose != 0) {
        dirty or 0x180
    } else {
        dirty or (if (g.changedInstance(onDiagnose)) 256 else 128)
    }
    // The body is skipped only when bit 0 is clear and insights, onLink and onDiagnose all report
    // unchanged (0x93 masked to 146).
    if (g.shouldExecute((flags and 0x93) != 146, flags and 1)) {
        val empty = ComposerConstants.Empty
        if (useDefaultDiagnose != 0) {
            var fallback = g.rememberedValue()
            if (fallback === empty) {
                fallback = { _: Any?, _: Any? -> }
                g.updateRememberedValue(fallback)
            }
            diagnose = fallback as Function2<*, *, *>
        }
        val colors = g.consume(LocalInsightsThemeConfig)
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
            // The link handler is rebuilt when this insight object changes or when onLink is
            // reported as a different instance (value 32 in bits 4–6).
            val invalid = g.changedInstance(insight) or ((flags and 0x70) == 32)
            var linkHandler = g.rememberedValue()
            if (invalid || linkHandler === empty) {
                linkHandler = SectionLambda(insight, onLink)
                g.updateRememberedValue(linkHandler)
            }
            ChartRenderer2.linkText(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, linkHandler as Function2<*, *, *>, g, 0)
            g.endNode()
            val diagnostics = insight.diagnosticInfo
            // The diagnose button appears only for a non-empty diagnostics list. Each branch opens
            // its own replace group, so the remembered click slot is not confused with the other
            // branch.
            if (diagnostics != null && diagnostics.isNotEmpty()) {
                g.startReplaceGroup(-200605363)
                val buttonModifier = PaddingModifiers.eachDefault(root, 0.0f, 4.0f, 0.0f, 0.0f, 13)
                // This is true when onDiagnose is reported as a different instance (value 256 in
                // bits 7–9).
                val diagnoseChanged = (flags and 0x380) == 256
                val invalidClick = g.changedInstance(insight) or diagnoseChanged
                var onClick = g.rememberedValue()
                if (invalidClick || onClick === empty) {
                    onClick = DiagnoseClick(11, diagnose, insight)
                    g.updateRememberedValue(onClick)
                }
                DiagnoseButton(buttonModifier, onClick as Function1<*, *>, g, 6)
            } else {
                g.startReplaceGroup(-230730853)
            }
            g.endReplaceGroup()
            g.endNode()
        }
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> TabsList(insights, onLink, diagnose, c, changed or 1, defaults) }
}

fun TabBarLayout(section: SectionModel, colors: InsightsThemeConfig, composer: UiComposer, changed: Int) {
    val setModifier = NodeSetters.modifier
    val setKeyHash = NodeSetters.keyHash
    val setLocals = NodeSetters.locals
    val setPolicy = NodeSetters.measurePolicy
    val chips = section.chips
    val highlight = colors.highlightColor
    val textColor = colors.textColor
    val g = composer as UiComposerImpl
    g.startRestartGroup(-474725708)
    // Both slots are always compared here, so caller-supplied change bits for section and colors
    // are overridden.
    val dirty = changed or (if (g.changedInstance(section)) 4 else 2) or (if (g.changed(colors)) 32 else 16)
    if (g.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // Only the first chip's texts are used. The caller sends a single chip here.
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
        // The overflow flag starts false, and the row layout's text-layout callback sets it. The
        // column branch attaches no such callback, so once the flag turns true it stays true while
        // this remembered state lives.
        var stateHolder = g.rememberedValue()
        val empty = ComposerConstants.Empty
        if (stateHolder === empty) {
            stateHolder = androidx.compose.runtime.mutableStateOf(false)
            g.updateRememberedValue(stateHolder)
        }
        val overflowState = stateHolder as MutableValue<Boolean>
        val overflowing = overflowState.value as Boolean
        val root = ModifierRoot.INSTANCE
        val factory = NodeFactories.layoutNode
        if (overflowing) {
            // Text no longer fits in one row: stack label and value.
            g.startReplaceGroup(774198463)
            val columnModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
            val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start)
            val hash = g.compoundKeyHash.hashCode()
            val locals = g.currentCompositionLocalMap
            val materialized = ModifierHelpers.materialize(g, columnModifier)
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
            // Each null check opens a distinct replace group in both branches. Remembered values
            // inside one branch then never reuse slots from the other.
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
                val chipModifier = PaddingModifiers.all(ModifierHelpers.background(root, highlight, RoundedCornerShape(4.0.dp)), 8.0f)
                val style = TextStyle.getRegular(14.sp, textColor)
                // The layout callback is created once and captures the remembered overflow state.
                // It is not rebuilt when section or colors change.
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
    g.endRestartGroup()?.updateScope { c, _ -> TabBarLayout(section, colors, c, changed or 1) }
}

fun ReportSectionHeader(
    title: String,
    modifier: UiModifier,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: UiComposer,
    changed: Int,
) {
    val setModifier = NodeSetters.modifier
    val setKeyHash = NodeSetters.keyHash
    val setLocals = NodeSetters.locals
    val setPolicy = NodeSetters.measurePolicy
    val start = Alignment.Start
    val g = composer as UiComposerImpl
    g.startRestartGroup(-1806593009)
    // 0x30 forces the modifier slot to "same". This body lays out from ModifierRoot rather than
    // from the modifier argument.
    val dirty = changed or (if (g.changed(title)) 4 else 2) or 0x30
    val appliedModifier: UiModifier
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val colors = g.consume(LocalInsightsThemeConfig)
        val blank = title.isBlank()
        val factory = NodeFactories.layoutNode
        val root = ModifierRoot.INSTANCE
        // A blank title draws only the content column with 16dp spacing. No header text or padded
        // box is created.
        if (blank) {
            g.startReplaceGroup(23056993)
            val policy = ColumnMeasurePolicy(Arrangement.spacedBy(16.dp), start)
            val hash = g.compoundKeyHash.hashCode()
            val locals = g.currentCompositionLocalMap
            val materialized = ModifierHelpers.materialize(g, root)
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(factory)
            } else {
                g.useNode()
            }
            NodeUpdater.set(g, policy, setPolicy)
            NodeUpdater.set(g, locals, setLocals)
            NodeUpdater.set(g, hash, setKeyHash)
            NodeUpdater.set(g, materialized, setModifier)
            content.invoke(g, 6)
            g.endNode()
            g.endReplaceGroup()
            // The early return must register its own restart block, because the one at the end of
            // the function is not reached on this path.
            g.endRestartGroup()?.updateScope { c, _ -> ReportSectionHeader(title, root, content, c, changed or 1) }
            return
        }
        // An empty replace group keeps the group structure the same shape as the blank-title path
        // before the shared layout starts.
        g.startReplaceGroup(11404403)
        g.endReplaceGroup()
        val columnModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
        val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, start)
        val hash = g.compoundKeyHash.hashCode()
        val locals = g.currentCompositionLocalMap
        val materialized = ModifierHelpers.materialize(g, columnModifier)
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
        val boxModifier = PaddingModifiers.symmetricDefault(SizeModifiers.fillMaxWidth(root, 1.0f), 0.0f, 8.0f, 1)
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
        // The title's change bits (dirty and 0xe) are forwarded, so the text can skip when only
        // the content changes.
        // material3's Text(text, style) (default mask 65534: every other argument at its default), in the file's
        // composable-invoke form; the plain call compares its arguments itself, so no change bits are passed.
        (@androidx.compose.runtime.Composable { androidx.compose.material3.Text(title, style = TextStyle.getBold(14.sp, colors.headerColor)) } as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(g, 0)
        g.endNode()
        val contentPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(16.dp), start)
        val contentHash = g.compoundKeyHash.hashCode()
        val contentLocals = g.currentCompositionLocalMap
        val contentMaterialized = ModifierHelpers.materialize(g, root)
        g.startReusableNode()
        if (g.inserting) {
            g.createNode(factory)
        } else {
            g.useNode()
        }
        NodeUpdater.set(g, contentPolicy, setPolicy)
        NodeUpdater.set(g, contentLocals, setLocals)
        NodeUpdater.set(g, contentHash, setKeyHash)
        NodeUpdater.set(g, contentMaterialized, setModifier)
        content.invoke(g, 6)
        g.endNode()
        g.endNode()
        appliedModifier = root
    } else {
        g.skipToGroupEnd()
        appliedModifier = modifier
    }
    g.endRestartGroup()?.updateScope { c, _ -> ReportSectionHeader(title, appliedModifier, content, c, changed or 1) }
}

fun DashboardTabDetails(
    section: SectionModel,
    colors: InsightsThemeConfig,
    onLink: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(861533530)
    // Section, colors and onLink are compared only for slots where the caller passed no bits. An
    // unchanged result in every slot lets the footnote skip.
    var dirty = if ((changed and 6) == 0) (if (g.changedInstance(section)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changed(colors)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (g.changedInstance(onLink)) 256 else 128)
    }
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val footnote = section.footnote
        // A null footnote draws nothing. Both paths still open and close a replace group to keep
        // the slot layout stable.
        val text = if (footnote == null) {
            g.startReplaceGroup(-778972652)
            g.endReplaceGroup()
            null
        } else {
            g.startReplaceGroup(-994959475)
            val resolved = ComposeSpec.resolve(footnote, false, g, 1)
            g.endReplaceGroup()
            resolved
        }
        if (text == null) {
            g.startReplaceGroup(-778933313)
            g.endReplaceGroup()
        } else {
            g.startReplaceGroup(-778933312)
            val style = TextStyle.getRegular(14.sp, colors.textColor)
            // The footnote link handler is rebuilt when the section object changes or onLink is
            // reported as a different instance.
            val invalid = g.changedInstance(section) or ((dirty and 0x380) == 256)
            var linkHandler = g.rememberedValue()
            if (invalid || linkHandler === ComposerConstants.Empty) {
                linkHandler = LinkHandler(section, onLink, 3)
                g.updateRememberedValue(linkHandler)
            }
            ChartRenderer2.linkText(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, linkHandler as Function2<*, *, *>, g, 0)
            g.endReplaceGroup()
        }
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> DashboardTabDetails(section, colors, onLink, c, changed or 1) }
}

fun DashboardTabLayout(
    section: SectionModel,
    colors: InsightsThemeConfig,
    onLink: Function2<*, *, *>,
    onChipClick: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
) {
    val g = composer as UiComposerImpl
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
    // The body is skipped only if bit 0 is clear and all four slots report unchanged (0x493 masked
    // to 1170).
    if (g.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val root = ModifierRoot.INSTANCE
        val rowModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
        val rowPolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)
        val hash = g.compoundKeyHash.hashCode()
        val locals = g.currentCompositionLocalMap
        val materialized = ModifierHelpers.materialize(g, rowModifier)
        g.startReusableNode()
        val factory = NodeFactories.layoutNode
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
            // The title link handler is rebuilt on a new section object or a changed onLink. The
            // last argument 2 distinguishes it from the footnote handler, which uses 3.
            val invalid = g.changedInstance(section) or ((dirty and 0x380) == 256)
            var linkHandler = g.rememberedValue()
            if (invalid || linkHandler === ComposerConstants.Empty) {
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
        // One end closes whichever description replace group was opened above. The same pattern
        // repeats for the description text and the chips.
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
        // Sections without chips skip the chip row. An empty but non-null list still builds the
        // row container.
        if (chips == null) {
            g.startReplaceGroup(-41169038)
        } else {
            g.startReplaceGroup(-41169037)
            // onChipClick bits 10–12 move down to 7–9, ReportChipRow's third slot. colors bits 4–6
            // stay where they are, because colors is the second parameter in both functions.
            ReportChipRow(chips, colors, onChipClick, g, ((dirty shr 3) and 0x380) or (dirty and 0x70))
        }
        g.endReplaceGroup()
        g.endNode()
        g.endNode()
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> DashboardTabLayout(section, colors, onLink, onChipClick, c, changed or 1) }
}

fun DashboardTabsPanel(
    sections: List<SectionModel>,
    onLink: Function2<*, *, *>,
    onChipClick: Function2<*, *, *>,
    interaction: androidx.compose.ui.unit.LayoutDirection,
    onDiagnose: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(-1398896151)
    val dirty = changed or (if (g.changedInstance(sections)) 4 else 2) or (if (g.changedInstance(onLink)) 32 else 16) or
        (if (g.changedInstance(onChipClick)) 256 else 128) or (if (g.changed(interaction)) 2048 else 1024)
    val useDefaultDiagnose = defaults and 0x10
    var diagnose = onDiagnose
    val flags = if (useDefaultDiagnose != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (g.changedInstance(onDiagnose)) 16384 else 8192)
    }
    // The body is skipped only when bit 0 is clear and all five tracked slots report "unchanged"
    // (0x2492 pattern). A change to any argument recomposes every section.
    if (g.shouldExecute((flags and 0x2493) != 9362, flags and 1)) {
        val empty = ComposerConstants.Empty
        // With defaults bit 0x10 set, a no-op click is remembered once. Its identity stays stable
        // across recompositions and does not invalidate remembered children.
        if (useDefaultDiagnose != 0) {
            var fallback = g.rememberedValue()
            if (fallback === empty) {
                fallback = { _: Any?, _: Any? -> }
                g.updateRememberedValue(fallback)
            }
            diagnose = fallback as Function2<*, *, *>
        }
        val colors = g.consume(LocalInsightsThemeConfig)
        // Sections have no keys and are matched by position. The changedInstance checks below
        // rebuild remembered handlers when a different section lands in the same slot.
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
            // This records the group position inside the section box. The tab-bar branch can then
            // close everything opened after this point in one call.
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
                // This closes the replace groups and the card node opened since the marker. The
                // other branch closes the same groups through endGroups, so both paths reach the
                // box's end in the same state.
                g.endToMarker(marker)
            } else {
                g.startReplaceGroup(1806950658)
                g.endReplaceGroup()
                // This shifts the panel flags into the child's parameter order. onLink at bits 4–6
                // becomes bits 7–9, and onChipClick at bits 7–9 becomes 10–12. Mask 0x1f80 keeps
                // exactly those two slots for DashboardTabLayout.
                val shifted = flags shl 3
                DashboardTabLayout(section, colors, onLink, onChipClick, g, shifted and 0x1f80)
                // interaction change bits move from 10–12 down to 4–6 (0x70), the slot of
                // DashboardTabsContent's second parameter.
                DashboardTabsContent(section, interaction, g, (flags shr 6) and 0x70)
                Spacers.spacer(g, SizeModifiers.height(root, 8.0f))
                // Only the shifted onLink slot (bits 7–9) is passed, matching DashboardTabDetails'
                // third parameter.
                DashboardTabDetails(section, colors, onLink, g, shifted and 0x380)
                // This ends, in order, the 1820734685 group, the card node and the 886110500
                // group. That mirrors what endToMarker closes in the tab-bar branch.
                g.endReplaceGroup()
                g.endNode()
                g.endReplaceGroup()
            }
            g.endNode()
            val diagnostics = section.diagnostics
            if (diagnostics != null && diagnostics.isNotEmpty()) {
                g.startReplaceGroup(-1631593225)
                val buttonModifier = PaddingModifiers.eachDefault(root, 0.0f, 4.0f, 0.0f, 0.0f, 13)
                // This is true only when the onDiagnose slot reports a changed instance (value
                // 16384 in bits 13–15). The remembered click is then rebuilt around the new
                // callback.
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
            g.endReplaceGroup()
            g.endNode()
        }
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> DashboardTabsPanel(sections, onLink, onChipClick, interaction, diagnose, c, changed or 1, defaults) }
}

fun ReportChipRow(
    chips: List<ChipData>,
    colors: InsightsThemeConfig,
    onChipClick: Function2<*, *, *>,
    composer: UiComposer,
    changed: Int,
) {
    val setModifier = NodeSetters.modifier
    val setKeyHash = NodeSetters.keyHash
    val setLocals = NodeSetters.locals
    val setPolicy = NodeSetters.measurePolicy
    // Chips use a rectangular background shape. Rounding comes from the 4dp clip applied to each
    // chip.
    val rectangle = PaddingModifiers.rectangle
    val top = Alignment.Top
    val g = composer as UiComposerImpl
    g.startRestartGroup(-1200037916)
    var dirty = if ((changed and 6) == 0) (if (g.changedInstance(chips)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changed(colors)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (g.changedInstance(onChipClick)) 256 else 128)
    }
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val inset = InsetElement(8.0f, 0)
        val root = ModifierRoot.INSTANCE
        // The row takes its tallest chip's intrinsic height, and each chip fills that height. All
        // chips in one row end up the same height.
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
            var stateHolder = g.rememberedValue()
            val empty = ComposerConstants.Empty
            if (stateHolder === empty) {
                stateHolder = androidx.compose.runtime.mutableStateOf(false)
                g.updateRememberedValue(stateHolder)
            }
            val overflowState = stateHolder as MutableValue<Boolean>
            // singleValue is 1 when either text is missing. Such chips are centered vertically and
            // stretched to the row height.
            val singleValue = if (secondaryText != null && primaryText != null) 0 else 1
            // Left alignment is used only when there are several chips and this chip has both
            // texts. Otherwise the content is centered. Example: one chip with two texts is still
            // centered.
            val horizontal = if (chips.size != 1 && chip.primary() != null && chip.secondary() != null) {
                Alignment.Start
            } else {
                Alignment.CenterHorizontally
            }
            val vertical = if (singleValue != 0) Alignment.CenterVertically else top
            val arrangement = Arrangement.spacedBy(4.dp, vertical)
            val chipModifier = ModifierHelpers.background(
                SizeModifiers.fillMaxHeight(SizeModifiers.heightIn(root, 38.0f, 0.0f, 2), 1.0f).clip(RoundedCornerShape(4.0.dp))
                    .then(androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true))
                    .then(if (singleValue != 0) SizeModifiers.fillMaxHeight(root, 1.0f) else root),
                colors.chipBackground,
                rectangle,
            )
            val overflowing = overflowState.value as Boolean
            // The click handler is rebuilt when onChipClick is reported as a different instance or
            // this chip object changes.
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
                // A text is emphasised when it is the only one on the chip, and shown as body text
                // when both are present.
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
                // The layout callback is attached only to the primary text and is remembered once
                // per chip position. It writes the same overflow state that the click modifier
                // reads.
                var onLayout = g.rememberedValue()
                if (onLayout === empty) {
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
    g.endRestartGroup()?.updateScope { c, _ -> ReportChipRow(chips, colors, onChipClick, c, changed or 1) }
}

fun ChipGroup(modifier: UiModifier, changed: Int, items: List<*>, composer: UiComposer, defaults: Int) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(49518545)
    // Defaults bit 2 means the modifier was omitted. Its slot is then forced to "same", and
    // ModifierRoot is used.
    val defaultModifier = defaults and 2
    val dirty = if (defaultModifier != 0) {
        changed or 0x30
    } else if ((changed and 0x30) == 0) {
        (if (g.changed(modifier)) 32 else 16) or changed
    } else {
        changed
    }
    val appliedModifier: UiModifier
    if (g.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        appliedModifier = if (defaultModifier != 0) ModifierRoot.INSTANCE else modifier
        val colors = g.consume(LocalInsightsThemeConfig)
        // An empty items list draws nothing. The restart block is registered before returning,
        // because the one at the end is skipped.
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
        g.skipToGroupEnd()
        appliedModifier = modifier
    }
    g.endRestartGroup()?.updateScope { c, _ -> ChipGroup(appliedModifier, changed or 1, items, c, defaults) }
}

fun ToolbarAction(changed: Int, composer: UiComposer, modifier: UiModifier, item: ListItemData, onItemClick: Function1<*, *>) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(-393971259)
    val dirty = (if ((changed and 6) == 0) changed or (if (g.changed(modifier)) 4 else 2) else changed) or
        (if (g.changed(item)) 32 else 16) or (if (g.changedInstance(onItemClick)) 256 else 128)
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val toolbarColors = g.consume(androidx.compose.material3.LocalColorScheme)
        // The click is rebuilt when onItemClick (256 in bits 7–9) or item (32 in bits 4–6) is
        // reported as changed.
        val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x70) != 32) 0 else 1)
        var onClick = g.rememberedValue()
        if (invalid != 0 || onClick === ComposerConstants.Empty) {
            onClick = { (onItemClick as (ListItemData) -> Any?).invoke(item) }
            g.updateRememberedValue(onClick)
        }
        SurfacePrimitives.clickableSurface(
            onClick as Function0<*>, modifier, false, null, Color.Transparent.value.toLong(), 0L, 0.0f, 0.0f, null, null,
            composableLambda(g, -513455654, true, ItemContent(item, 0, toolbarColors, onItemClick)), g,
            ((dirty shl 3) and 0x70) or 0x6000, 1004,
        )
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> ToolbarAction(changed or 1, c, modifier, item, onItemClick) }
}

fun ToolbarActionIfPresent(changed: Int, composer: UiComposer, modifier: UiModifier, item: ListItemData, onItemClick: Function1<*, *>) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(-883786540)
    val dirty = (if ((changed and 6) == 0) changed or (if (g.changed(modifier)) 4 else 2) else changed) or
        (if (g.changed(item)) 32 else 16) or (if (g.changedInstance(onItemClick)) 256 else 128)
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val toolbarColors = g.consume(androidx.compose.material3.LocalColorScheme)
        val iconRes = item.iconRes
        // Items without an icon render nothing. The restart block is registered before the early
        // return.
        if (iconRes == null) {
            g.endRestartGroup()?.updateScope { c, _ -> ToolbarActionIfPresent(changed or 1, c, modifier, item, onItemClick) }
            return
        }
        val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var onClick = g.rememberedValue()
        if (invalid != 0 || onClick === ComposerConstants.Empty) {
            onClick = { (onItemClick as (ListItemData) -> Any?).invoke(item) }
            g.updateRememberedValue(onClick)
        }
        SurfacePrimitives.clickableSurface(
            onClick as Function0<*>, modifier, false, null, Color.Transparent.value.toLong(), 0L, 0.0f, 0.0f, null, null,
            composableLambda(g, -109758753, true, IconItemContent(item, iconRes, toolbarColors, onItemClick)), g,
            ((dirty shl 3) and 0x70) or 0x6000, 1004,
        )
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> ToolbarActionIfPresent(changed or 1, c, modifier, item, onItemClick) }
}

fun ToolbarTextAction(changed: Int, composer: UiComposer, modifier: UiModifier, item: ListItemData, onItemClick: Function1<*, *>) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(-1676422070)
    val dirty = (if ((changed and 6) == 0) changed or (if (g.changed(modifier)) 4 else 2) else changed) or
        (if (g.changed(item)) 32 else 16) or (if (g.changedInstance(onItemClick)) 256 else 128)
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val toolbarColors = g.consume(androidx.compose.material3.LocalColorScheme)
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
    g.endRestartGroup()?.updateScope { c, _ -> ToolbarTextAction(changed or 1, c, modifier, item, onItemClick) }
}

fun ZdButton(
    modifier: UiModifier,
    text: String,
    onClick: Function0<*>,
    iconRes: Int?,
    kind: ButtonKind,
    size: SizeCategory,
    enabled: Boolean,
    colors: ZDButtonColors,
    shape: UiShape,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(1301906162)
    // Defaults bits: 1 = modifier, 8 = iconRes, 0x10 = kind, 0x20 = size, 0x40 = enabled. Each
    // omitted argument has its slot forced to "same" instead of being compared.
    val defaultModifier = defaults and 1
    var dirty: Int
    var appliedModifier = modifier
    if (defaultModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (g.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changed(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (g.changedInstance(onClick)) 256 else 128)
    }
    val defaultIcon = defaults and 8
    var appliedIcon = iconRes
    if (defaultIcon != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (g.changed(iconRes)) 2048 else 1024)
    }
    val defaultKind = defaults and 0x10
    var appliedKind = kind
    if (defaultKind != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (g.changed(kind)) 16384 else 8192)
    }
    val defaultSize = defaults and 0x20
    var sizeFlags = 196608
    if (defaultSize == 0) {
        if ((0x30000 and changed) == 0) {
            sizeFlags = if (g.changed(size.ordinal)) 131072 else 65536
            dirty = dirty or sizeFlags
        }
    } else {
        dirty = dirty or sizeFlags
    }
    val defaultEnabled = defaults and 0x40
    var appliedEnabled = enabled
    if (defaultEnabled != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (g.changed(enabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or 0x400000
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or 0x2000000
    }
    val appliedSize: SizeCategory
    val appliedShape: UiShape
    val appliedColors: ZDButtonColors
    if (g.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
        g.startDefaults()
        val iconPadding = 24.0f
        val flags: Int
        // On a restart whose defaults are still valid, the previous argument values are kept as
        // passed. Defaults and kind-based colors are not recomputed.
        if ((changed and 1) != 0 && !g.defaultsInvalid) {
            g.skipToGroupEnd()
            appliedShape = shape
            // The mask 0xf03fffff clears bits 22 to 27, the change bits of colors and shape. Those
            // two values are recomputed from the kind, so a caller's colors or shape change must
            // not reach passedFlags.
            flags = dirty and 0xf03fffff.toInt()
            appliedSize = size
            appliedColors = colors
        } else {
            // The omitted defaults are ModifierRoot, no icon, Primary, Large and enabled.
            if (defaultModifier != 0) {
                appliedModifier = ModifierRoot.INSTANCE
            }
            if (defaultIcon != 0) {
                appliedIcon = null
            }
            if (defaultKind != 0) {
                appliedKind = ButtonKind.Primary
            }
            appliedSize = if (defaultSize != 0) SizeCategory.Large else size
            if (defaultEnabled != 0) {
                appliedEnabled = true
            }
            // Colors and shape always follow the button kind.
            // The kit's colour palette local (ColorPalettes.LOCAL_COLORS).
            val schemeLocal = LocalZDColors
            val containerScheme = g.consume(schemeLocal) as ColorPalette
            val isPrimary = appliedKind is ButtonKind.Primary
            val container = when {
                isPrimary -> containerScheme.accent
                appliedKind is ButtonKind.Secondary -> containerScheme.secondaryContainer
                appliedKind is ButtonKind.Outlined || appliedKind is ButtonKind.Text -> Color.Transparent
                else -> throw NoWhenBranchMatchedException()
            }
            val contentScheme = g.consume(schemeLocal) as ColorPalette
            val content = when {
                isPrimary -> contentScheme.onPrimary
                appliedKind is ButtonKind.Secondary || appliedKind is ButtonKind.Outlined -> contentScheme.onSecondaryContainer
                appliedKind is ButtonKind.Text -> contentScheme.accent
                else -> throw NoWhenBranchMatchedException()
            }
            val disabledContainerScheme = g.consume(schemeLocal) as ColorPalette
            val disabledContainer = when {
                // A disabled primary button uses its enabled container color at 24% alpha.
                isPrimary -> container.copy(alpha = 0.24f)
                appliedKind is ButtonKind.Secondary -> disabledContainerScheme.secondaryContainer
                appliedKind is ButtonKind.Outlined || appliedKind is ButtonKind.Text -> Color.Transparent
                else -> throw NoWhenBranchMatchedException()
            }
            val disabledContentScheme = g.consume(schemeLocal) as ColorPalette
            val disabledContent = when {
                isPrimary -> disabledContentScheme.onPrimary
                appliedKind is ButtonKind.Secondary || appliedKind is ButtonKind.Outlined || appliedKind is ButtonKind.Text ->
                    disabledContentScheme.muted
                else -> throw NoWhenBranchMatchedException()
            }
            appliedColors = ZDButtonColors(container.value.toLong(), content.value.toLong(), disabledContainer.value.toLong(), disabledContent.value.toLong())
            val rounded = RoundedCornerShape(24.0.dp)
            flags = dirty and 0xf03fffff.toInt()
            appliedShape = rounded
        }
        g.endDefaults()
        // The kit's button text styles: medium 14sp (Small) and 16sp (Large), as ZDButton states them.
        val textStyle = when (appliedSize) {
            SizeCategory.Small -> TextStyle.getMedium(14.sp)
            SizeCategory.Large -> TextStyle.getMedium(16.sp)
        }
        // Outlined and Text kinds both render through the outlined button body. Primary and
        // Secondary use the filled body.
        val outlined = if (appliedKind !is ButtonKind.Outlined && appliedKind !is ButtonKind.Text) 0 else 1
        // Minimum heights: Small is 32dp and Large is 48dp.
        val minHeight = when (appliedSize) {
            SizeCategory.Small -> 32.0f
            SizeCategory.Large -> 48.0f
        }
        // Every button carries the test tag "zd_button".
        val tagged = SizeModifiers.heightIn(appliedModifier, minHeight, 0.0f, 2).testTag("zd_button")
        var semanticsBlock = g.rememberedValue()
        if (semanticsBlock === ComposerConstants.Empty) {
            semanticsBlock = { r: SemanticsPropertyReceiver -> r.role = androidx.compose.ui.semantics.Role.Button }
            g.updateRememberedValue(semanticsBlock)
        }
        val buttonModifier = tagged.semantics(false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit)
        // Horizontal padding is 24dp when an icon is shown and 16dp otherwise. Vertical padding is
        // always 8dp.
        val horizontal = if (appliedIcon == null) 16.0f else iconPadding
        val padding = ContentPadding(horizontal, 8.0f, horizontal, 8.0f)
        // The label: the optional 18dp icon, an 8dp gap, then the text (ZDButton's label).
        val label = composableLambda(g, -1343086866, true, @androidx.compose.runtime.Composable {
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                if (appliedIcon != null) {
                    androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(appliedIcon), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(18.dp))
                    androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(8.dp))
                }
                androidx.compose.material3.Text(text = text, style = textStyle)
            }
        })
        // This moves change bits into the slots the inner button reads. onClick bits 7–9 (mask
        // 0x380) shift right 6 into bits 1–3 (0xe). enabled bits 19–21 shift right 12 into bits
        // 7–9 (0x380). 0x180000 fills the label slot.
        val passedFlags = ((flags shr 6) and 0xe) or 0x180000 or ((flags shr 12) and 0x380)
        if (outlined != 0) {
            g.startReplaceGroup(1533778472)
            ZdOutlinedButton(onClick, buttonModifier, appliedEnabled, appliedShape, appliedColors, padding, label, g, passedFlags)
            g.endReplaceGroup()
        } else {
            g.startReplaceGroup(1533887530)
            ZdSolidButton(onClick, buttonModifier, appliedEnabled, appliedShape, appliedColors, padding, label, g, passedFlags)
            g.endReplaceGroup()
        }
    } else {
        g.skipToGroupEnd()
        appliedSize = size
        appliedColors = colors
        appliedShape = shape
    }
    // The restart block captures the applied values, so a restart reuses the resolved defaults.
    g.endRestartGroup()?.updateScope { c, _ ->
        ZdButton(
            appliedModifier, text, onClick, appliedIcon, appliedKind, appliedSize, appliedEnabled, appliedColors, appliedShape, c,
            changed or 1, defaults,
        )
    }
}

fun ZdSolidButton(
    onClick: Function0<*>,
    modifier: UiModifier,
    enabled: Boolean,
    shape: UiShape,
    colors: ZDButtonColors,
    padding: ContentPadding,
    content: Function2<UiComposer, Int, Any?>,
    composer: UiComposer,
    changed: Int,
) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(-29773068)
    // Each parameter owns a 3-bit slot starting at bit 1. It is compared only when the caller left
    // that slot as 0.
    var dirty = if ((changed and 6) == 0) (if (g.changedInstance(onClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (g.changed(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (g.changed(shape)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (g.changed(colors)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (g.changed(padding)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (g.changedInstance(content)) 1048576 else 524288)
    }
    if (g.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        ButtonPrimitives.filled(
            onClick, modifier, enabled, shape,
            // material3's ButtonColors over the four packed colours; the button's default elevation.
            androidx.compose.material3.ButtonColors(Color(colors.containerColor.toULong()), Color(colors.contentColor.toULong()),
                Color(colors.disabledContainerColor.toULong()), Color(colors.disabledContentColor.toULong())),
            (@androidx.compose.runtime.Composable { androidx.compose.material3.ButtonDefaults.buttonElevation() }
                as Function2<UiComposer, Int, androidx.compose.material3.ButtonElevation>).invoke(g, 0), null, padding,
            composableLambda(g, -866545948, true, { _: androidx.compose.foundation.layout.RowScope, c: UiComposer, _: Int -> content.invoke(c, 0) }), g,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shl 6) and 0x1c00000),
            320,
        )
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> ZdSolidButton(onClick, modifier, enabled, shape, colors, padding, content, c, changed or 1) }
}

fun ZdOutlinedButton(
    onClick: Function0<*>,
    modifier: UiModifier,
    enabled: Boolean,
    shape: UiShape,
    colors: ZDButtonColors,
    padding: ContentPadding,
    content: Function2<UiComposer, Int, Any?>,
    composer: UiComposer,
    changed: Int,
) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(20742148)
    var dirty = if ((changed and 6) == 0) (if (g.changedInstance(onClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (g.changed(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (g.changed(shape)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (g.changed(colors)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (g.changed(padding)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (g.changedInstance(content)) 1048576 else 524288)
    }
    if (g.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // material3's outlined-button colours with all four given: ButtonColors over the four packed colours.
        val buttonColors = androidx.compose.material3.ButtonColors(Color(colors.containerColor.toULong()), Color(colors.contentColor.toULong()),
            Color(colors.disabledContainerColor.toULong()), Color(colors.disabledContentColor.toULong()))
        ButtonPrimitives.outlined(
            onClick, modifier, enabled, shape, buttonColors, padding,
            composableLambda(g, 268684097, true, { _: androidx.compose.foundation.layout.RowScope, c: UiComposer, _: Int -> content.invoke(c, 0) }), g,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shl 6) and 0x1c00000),
            352,
        )
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> ZdOutlinedButton(onClick, modifier, enabled, shape, colors, padding, content, c, changed or 1) }
}

fun DiagnoseButton(modifier: UiModifier, onClick: Function1<*, *>, composer: UiComposer, changed: Int) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(130467123)
    val dirty = (if (g.changedInstance(onClick)) 32 else 16) or changed
    if (g.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val boxModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val hash = g.compoundKeyHash.hashCode()
        val locals = g.currentCompositionLocalMap
        val materialized = ModifierHelpers.materialize(g, boxModifier)
        g.startReusableNode()
        val factory = NodeFactories.layoutNode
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
        // The remembered action is rebuilt only when onClick is reported as a different instance.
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
        // The icon's content description and the visible label use the same string resource.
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
    g.endRestartGroup()?.updateScope { c, _ -> DiagnoseButton(modifier, onClick, c, changed or 1) }
}

fun VisualSettingsBar(settings: ReportInsightsViewModel, composer: UiComposer, changed: Int) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(-1693576915)
    val dirty = (if (g.changedInstance(settings)) 4 else 2) or changed
    if (g.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        VisualSettings.show(settings, g, dirty and 0xe)
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> VisualSettingsBar(settings, c, changed or 1) }
}

/**
 * Only the id, owner, workspace, name, description and both timestamps come from the metadata.
 * Every other field is zero, false or null.
 */
val DashboardMeta.toDashboardItem: DashboardEntity2
    get() = DashboardEntity2(
        id, wid, orgId, 0L, name, description, null, null, false, false, false, 0L, createdTime,
        modifiedTime, null, false, null, 0L, false,
    )

fun DashboardTabsContent(section: SectionModel, interaction: androidx.compose.ui.unit.LayoutDirection, composer: UiComposer, changed: Int) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(-1584949377)
    val sectionDirty = if ((changed and 6) == 0) (if (g.changedInstance(section)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) sectionDirty or (if (g.changed(interaction)) 32 else 16) else sectionDirty
    if (g.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val view = g.consume(LocalView) as View
        // Each chart position gets its own remembered selection state and drag handler. Charts are
        // matched by position, not by identity.
        for (entry in section.charts) {
            var remembered = g.rememberedValue()
            val empty = ComposerConstants.Empty
            if (remembered === empty) {
                remembered = ChartSelectionState()
                g.updateRememberedValue(remembered)
            }
            val selection = remembered as ChartSelectionState
            // This collects the chart's selection flow into the remembered state for as long as
            // this chart position stays in composition.
            UiFunctions.collectEffect(
                entry.chart.viewState.selection, null, null, null, null,
                composableLambda(g, 2040768204, true, SelectionCollector(selection, 1)), g, 196608, 30,
            )
            val interactionChanged = (dirty and 0x70) == 32
            var handler = g.rememberedValue()
            // A new drag handler is built when interaction changes, so it never calls an old
            // interaction callback.
            if (interactionChanged || handler === empty) {
                val created = DragGestureHandler2()
                handler = created
                created.onDirectionLocked = ViewCallback(view, 25)
                created.onDrag = InteractionCallback(interaction, 4)
                g.updateRememberedValue(handler)
            }
            val dragHandler = handler as DragGestureHandler2
            // The drag handler is attached only to charts that have a BAR type configuration.
            // Other charts keep whatever handler they already had.
            if (entry.chart.typeConfigs.containsKey(ChartType.BAR)) {
                entry.chart.interaction.dragHandler = dragHandler
            }
            // Every chart is drawn full width at a fixed 160dp height.
            val chartModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0f), 160.0f)
            var onSelect = g.rememberedValue()
            if (onSelect === empty) {
                onSelect = SelectionCallback(selection, 1)
                g.updateRememberedValue(onSelect)
            }
            ChartView.show(entry, chartModifier, onSelect as Function1<*, *>, g, 12)
        }
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> DashboardTabsContent(section, interaction, c, changed or 1) }
}

fun NavigationHost(
    insights: InsightsData,
    isRefreshing: Boolean,
    errorCode: ZDErrorType,
    visualMode: Boolean,
    interaction: androidx.compose.ui.unit.LayoutDirection,
    onLink: Function2<*, *, *>,
    onChipClick: Function2<*, *, *>,
    onDiagnose: Function2<*, *, *>,
    settings: ReportInsightsViewModel,
    composer: UiComposer,
    changed: Int,
) {
    val g = composer as UiComposerImpl
    g.startRestartGroup(-1240066057)
    val dirty = changed or (if (g.changedInstance(insights)) 4 else 2) or (if (g.changed(isRefreshing)) 32 else 16) or
        (if (g.changed(errorCode.ordinal)) 256 else 128) or (if (g.changed(visualMode)) 2048 else 1024) or
        (if (g.changed(interaction)) 16384 else 8192) or (if (g.changedInstance(onLink)) 131072 else 65536) or
        (if (g.changedInstance(onChipClick)) 1048576 else 524288) or (if (g.changedInstance(onDiagnose)) 8388608 else 4194304) or
        (if (g.changed(settings)) 67108864 else 33554432)
    if (g.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        g.startDefaults()
        // On a restart with valid defaults, the defaults group is skipped. All arguments of this
        // function are required, so nothing changes.
        if ((changed and 1) != 0 && !g.defaultsInvalid) {
            g.skipToGroupEnd()
        }
        g.endDefaults()
        val colors = g.consume(LocalInsightsThemeConfig)
        // activity-compose's LocalOnBackPressedDispatcherOwner.current, read through its composable getter.
        val owner = (@androidx.compose.runtime.Composable { androidx.activity.compose.LocalOnBackPressedDispatcherOwner.current } as Function2<androidx.compose.runtime.Composer, Int, androidx.activity.OnBackPressedDispatcherOwner?>).invoke(g, 0)
        val onBackPressedDispatcher = owner?.onBackPressedDispatcher
        val empty = ComposerConstants.Empty
        val actions: List<PaneItem>
        // The visual-switch and verbosity actions appear only when there is no service error. On
        // error, the top bar gets an empty action list.
        if (errorCode == ZDErrorType.None) {
            g.startReplaceGroup(-1793508104)
            // The icon shows the current mode: the visuals icon when visualMode is true, the
            // textual icon otherwise.
            val switchIcon = if (visualMode) R.drawable.zd_nav_visuals_switch_icon else R.drawable.zd_nav_textual_switch_icon
            val switchSize = DpSize(40.0.dp, 40.0.dp)
            val settingsBits = dirty and 0xe000000
            // Both toggles are rebuilt only when the settings slot reports a change (67108864 in
            // bits 25–27).
            val switchInvalid = if (settingsBits != 67108864) 0 else 1
            var onSwitch = g.rememberedValue()
            if (switchInvalid != 0 || onSwitch === empty) {
                onSwitch = SettingsToggle(settings, 3)
                g.updateRememberedValue(onSwitch)
            }
            val switchAction = NavAction(switchIcon, null, switchSize, null, "Visual Switch", onSwitch as Function1<*, *>, false, 394)
            val switchItem = PaneItem(switchAction)
            val verbositySize = DpSize(40.0.dp, 40.0.dp)
            val verbosityInvalid = if (settingsBits != 67108864) 0 else 1
            var onVerbosity = g.rememberedValue()
            if (verbosityInvalid != 0 || onVerbosity === empty) {
                onVerbosity = SettingsToggle(settings, 4)
                g.updateRememberedValue(onVerbosity)
            }
            val verbosityAction = NavAction(
                R.drawable.zd_nav_verbosity_icon, null, verbositySize, null, "Verbosity", onVerbosity as Function1<*, *>, false, 394,
            )
            actions = listOf(switchItem, PaneItem(verbosityAction))
            g.endReplaceGroup()
        } else {
            g.startReplaceGroup(-1792314480)
            g.endReplaceGroup()
            actions = emptyList()
        }
        val topBar = composableLambda(g, -2125671230, true, TopBarContent(colors, onBackPressedDispatcher, actions, 11))
        // A new back click is remembered whenever the dispatcher instance changes. The dispatcher
        // is null when no back owner is provided.
        val dispatcherChanged = g.changedInstance(onBackPressedDispatcher)
        var onBack = g.rememberedValue()
        if (dispatcherChanged || onBack === empty) {
            onBack = { onBackPressedDispatcher?.onBackPressed() }
            g.updateRememberedValue(onBack)
        }
        val body = composableLambda(
            g,
            1515939413,
            true,
            NavigationBody(
                colors, isRefreshing, errorCode, insights, settings, onBackPressedDispatcher, interaction, visualMode, onLink,
                onChipClick, onDiagnose,
            ),
        )
        // The app scaffold (ZDScaffold), called in its plain form from this lowered body.
        (@androidx.compose.runtime.Composable {
            ZDScaffold(
                showDivider = false,
                title = topBar as @androidx.compose.runtime.Composable () -> Unit,
                onBack = onBack as () -> Unit,
                content = { (body as @androidx.compose.runtime.Composable () -> Unit)() },
            )
        } as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(g, 0)
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ ->
        NavigationHost(
            insights, isRefreshing, errorCode, visualMode, interaction, onLink, onChipClick, onDiagnose, settings, c, changed or 1,
        )
    }
}

/**
 * What a VM-filter request is made for: a report of a workspace ([WorkspaceParams]) or a report
 * view ([ReportParams]); the filter repository builds the request path from it.
 */
sealed class DashboardLayoutUtils
