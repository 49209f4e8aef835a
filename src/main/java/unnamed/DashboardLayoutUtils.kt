/*
 * Formats table cells, builds a columns JSON array, draws a loading placeholder, a titled section
 * and a kit button in hand-expanded Compose form, and maps dashboard metadata to a
 * DashboardEntity2. Each composable opens a restart group and folds its argument comparisons into
 * a dirty bit set. It then asks shouldExecute whether to run or skip, emits layout nodes between
 * startReusableNode and endNode, and registers a scope that calls it again with the force bit set.
 * ZdButton resolves defaults and kind-based colours, then hands its label to ZdSolidButton or
 * ZdOutlinedButton, which unpack the four stored colours into material3 ButtonColors.
 */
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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Returns the text for the cell at index. An out-of-range index or a JsonNull cell gives the null
 * text, a cell readable as a double goes through the number formatter, and anything else goes
 * through formatString. With no config the default ValueFormat is used, and an empty
 * nullFormatting falls back to the given fallback.
 */
fun formatCellValueAt(list: List<JsonCellValue>, index: Int, config: ValueFormat?, fallback: String): String {
    val format = config ?: ValueFormat()
    var result = format.nullFormatting
    if (result.isEmpty()) {
        result = fallback
    }

    // getOrNull turns a negative or too large index into the null-text result instead of throwing.
    val cell = list.getOrNull(index)
    if (cell != null) {
        val element = cell.element
        if (element !is JsonNull) {
            // Numbers take precedence: a cell that asDouble can read returns here, so formatString
            // only sees non-numeric cells.
            val number = cell.asDouble()
            if (number != null) {
                return formatNumberWithOptions(number, format, false, false, false)
            }
            // When asString gives null, the raw JSON text of the element is formatted instead.
            result = formatString(cell.asString() ?: element.toString(), format)
        }
    }
    return result
}

/**
 * Builds one object per entry, in list order, each holding tableName and its columnNames as an
 * array of strings; an empty list gives an empty array.
 */
fun buildColumnsJson(list: List<AllowedViewColumn>) =
    JsonArray(list.map { column ->
        buildJsonObject {
            put("tableName", column.tableName)
            put("columnNames", JsonArray(column.columnNames.map { JsonPrimitive(it) }))
        }
    })

/**
 * Draws a column of two full-width placeholder bars, 20 high with 4dp rounded corners and 16
 * apart. The column and bars are laid out from ModifierRoot.INSTANCE, and that value is what the
 * restart scope passes back in.
 */
fun LoadingDots(modifier: Modifier, composer: Composer, changed: Int) {
    val g = composer as Composer
    g.startRestartGroup(902897878)
    // With 6 in the modifier slot, only the force bit from changed can make dirty and 3 differ
    // from 2; otherwise shouldExecute gets false and the composer decides whether to skip.
    val dirty = changed or 6
    var appliedModifier = modifier
    if (g.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val policy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
        val hash = g.compoundKeyHash.hashCode()
        val locals = g.currentCompositionLocalMap
        val root = ModifierRoot.INSTANCE
        val materialized = ModifierHelpers.materialize(g, root)
        // A node is created only while inserting; on recomposition useNode reuses the existing
        // one, and the four NodeUpdater.set calls then refresh its measure policy, composition
        // locals, key hash and modifier.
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
        // Anything emitted before endNode becomes a child of this column, so the bars and spacer
        // must stay between startReusableNode and endNode.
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
    // endRestartGroup returns null when nothing read in the group can invalidate it; otherwise the
    // scope reruns this function with the force bit set so it does not skip.
    g.endRestartGroup()?.updateScope { c, _ -> LoadingDots(appliedModifier, c, changed or 1) }
}

/**
 * Shows content in a column with 16dp between items. When the title has text, that column sits
 * under a full-width header box showing the title in bold 14sp in the theme's header colour. A
 * blank or whitespace-only title drops the header and the outer column.
 */
fun ReportSectionHeader(
    title: String,
    modifier: Modifier,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    val setModifier = NodeSetters.modifier
    val setKeyHash = NodeSetters.keyHash
    val setLocals = NodeSetters.locals
    val setPolicy = NodeSetters.measurePolicy
    val start = Alignment.Start
    val g = composer as Composer
    g.startRestartGroup(-1806593009)
    // Title bits are 4 when it changed and 2 when not, and 0x30 fills the modifier slot. Example:
    // changed = 0x80 with an unchanged title gives 0xB2, and 0xB2 and 0x93 is 146, so the body may
    // be skipped; with changed = 0 the masked value is 0x12 and the body runs.
    val dirty = changed or (if (g.changed(title)) 4 else 2) or 0x30
    val appliedModifier: Modifier
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The local is read on both paths, though only the titled path uses its header colour.
        val colors = g.consume(LocalInsightsThemeConfig)
        val blank = title.isBlank()
        val factory = NodeFactories.layoutNode
        val root = ModifierRoot.INSTANCE
        if (blank) {
            // The blank path has its own replace group, so switching between a blank and a
            // non-blank title replaces the emitted nodes instead of reusing them.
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
            // The early return skips the final endRestartGroup, so the group is closed and the
            // restart scope registered here; without this the composer's groups would be left
            // unbalanced.
            g.endRestartGroup()?.updateScope { c, _ -> ReportSectionHeader(title, root, content, c, changed or 1) }
            return
        }
        // An empty group with a different key marks the titled branch, keeping the two branches'
        // group keys distinct.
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
        // The header box is full width with PaddingModifiers.symmetricDefault given 0 and 8, and
        // it does not propagate minimum constraints to the text.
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
        // Closes the header box; the content column that follows becomes the outer column's second
        // child.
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
        // Whatever content emits is stacked inside this column with 16dp between items.
        content.invoke(g, 6)
        g.endNode()
        // This path opens three nodes and closes them in reverse order: header box, content
        // column, then the outer column here.
        g.endNode()
        appliedModifier = root
    } else {
        g.skipToGroupEnd()
        appliedModifier = modifier
    }
    g.endRestartGroup()?.updateScope { c, _ -> ReportSectionHeader(title, appliedModifier, content, c, changed or 1) }
}

/**
 * Resolves a kit button's arguments and draws it as a solid or an outlined material3 button. Bits
 * of defaults mark arguments to replace: 1 modifier, 8 icon, 0x10 kind, 0x20 size, 0x40 enabled;
 * text and onClick have no default.
 */
fun ZdButton(
    modifier: Modifier,
    text: String,
    onClick: Function0<*>,
    iconRes: Int?,
    kind: ButtonKind,
    size: SizeCategory,
    enabled: Boolean,
    colors: ZDButtonColors,
    shape: Shape,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val g = composer as Composer
    g.startRestartGroup(1301906162)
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
    // Each argument owns a three-bit slot in dirty, where 1 in the slot means unchanged and 2
    // means changed. Slots the caller already filled in changed are kept as given.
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
            // Size is compared by its ordinal, so equal enum values count as unchanged.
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
    // Colors and shape are marked unchanged without being compared.
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or 0x400000
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or 0x2000000
    }
    val appliedSize: SizeCategory
    val appliedShape: Shape
    val appliedColors: ZDButtonColors
    // The mask takes the force bit and each slot's low bit. The body is skipped only when the call
    // is not forced and every slot reads unchanged. Example: a new text sets the text slot to 32,
    // bit 4 clears, the masked value differs from 38347922, and the button recomposes.
    if (g.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
        g.startDefaults()
        val iconPadding = 24.0f
        val flags: Int
        // On a forced restart with valid defaults, the values resolved by the previous run are
        // passed back in, so the defaults group is skipped and they are used as given.
        if ((changed and 1) != 0 && !g.defaultsInvalid) {
            g.skipToGroupEnd()
            appliedShape = shape
            // Clears the colors and shape slots, bits 22 to 27, from the flags used below.
            flags = dirty and 0xf03fffff.toInt()
            appliedSize = size
            appliedColors = colors
        } else {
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
            // Colours by kind, as container, content, disabled container, disabled content.
            // Primary: accent, onPrimary, accent at 24% alpha, onPrimary. Secondary:
            // secondaryContainer, onSecondaryContainer, secondaryContainer, muted. Outlined:
            // transparent, onSecondaryContainer, transparent, muted. Text: transparent, accent,
            // transparent, muted. Any other ButtonKind subtype throws.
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
            // Each colour is stored as a Long from the Color's packed ULong; toLong keeps the
            // bits, and the solid and outlined buttons restore them with toULong.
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
        // Outlined and Text kinds take the outlined path; Primary and Secondary take the solid
        // path.
        val outlined = if (appliedKind !is ButtonKind.Outlined && appliedKind !is ButtonKind.Text) 0 else 1
        val minHeight = when (appliedSize) {
            SizeCategory.Small -> 32.0f
            SizeCategory.Large -> 48.0f
        }
        // Minimum height is 32 for Small and 48 for Large; the test tag is fixed, so every button
        // shares it.
        val tagged = SizeModifiers.heightIn(appliedModifier, minHeight, 0.0f, 2).testTag("zd_button")
        // The semantics lambda is created once and kept in the slot table, so later recompositions
        // reuse the same instance to set the button role.
        var semanticsBlock = g.rememberedValue()
        if (semanticsBlock === ComposerConstants.Empty) {
            semanticsBlock = { r: SemanticsPropertyReceiver -> r.role = androidx.compose.ui.semantics.Role.Button }
            g.updateRememberedValue(semanticsBlock)
        }
        val buttonModifier = tagged.semantics(false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit)
        // Horizontal padding is 24 with an icon and 16 without; vertical padding is 8.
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
        // Moves change bits into the child's slots: onClick from bits 7–9 down to 1–3 and enabled
        // from bits 19–21 down to 7–9, while 0x180000 marks the label slot static. Example: a
        // changed enabled gives 0x100000, which shifted by 12 is 0x100, the child's changed value
        // for enabled. Other slots stay zero, so the child compares them itself.
        val passedFlags = ((flags shr 6) and 0xe) or 0x180000 or ((flags shr 12) and 0x380)
        if (outlined != 0) {
            // Separate replace-group keys stop the solid and outlined paths from reusing each
            // other's nodes when the kind switches.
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
        // When skipped, the caller's values are kept so the restart scope passes them back
        // unchanged.
        appliedSize = size
        appliedColors = colors
        appliedShape = shape
    }
    // The restart passes the resolved values with the force bit, so the next run takes the
    // skip-defaults branch unless defaults were invalidated.
    g.endRestartGroup()?.updateScope { c, _ ->
        ZdButton(
            appliedModifier, text, onClick, appliedIcon, appliedKind, appliedSize, appliedEnabled, appliedColors, appliedShape, c,
            changed or 1, defaults,
        )
    }
}

/**
 * Draws a filled material3 button from packed colours. Its seven arguments are compared into
 * dirty, onClick and content by identity and the rest by equality, and the body is skipped when
 * none changed and the call is not forced.
 */
fun ZdSolidButton(
    onClick: Function0<*>,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: ZDButtonColors,
    padding: ContentPadding,
    content: Function2<Composer, Int, Any?>,
    composer: Composer,
    changed: Int,
) {
    val g = composer as Composer
    g.startRestartGroup(-29773068)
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
    // 0x92493 selects the force bit and the low bit of all seven slots; 599186 is the same value
    // without the force bit, meaning every slot is unchanged.
    if (g.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // Change bits for onClick, modifier, enabled and shape keep their positions, and padding's
        // slot moves up six bits to bit 22; colours and elevation get no bits because they are
        // built in this call. The row wrapper ignores its RowScope and calls content with 0.
        ButtonPrimitives.filled(
            onClick, modifier, enabled, shape,
            // material3's ButtonColors over the four packed colours; the button's default elevation.
            androidx.compose.material3.ButtonColors(Color(colors.containerColor.toULong()), Color(colors.contentColor.toULong()),
                Color(colors.disabledContainerColor.toULong()), Color(colors.disabledContentColor.toULong())),
            (@androidx.compose.runtime.Composable { androidx.compose.material3.ButtonDefaults.buttonElevation() }
                as Function2<Composer, Int, androidx.compose.material3.ButtonElevation>).invoke(g, 0), null, padding,
            composableLambda(g, -866545948, true, { _: androidx.compose.foundation.layout.RowScope, c: Composer, _: Int -> content.invoke(c, 0) }), g,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shl 6) and 0x1c00000),
            320,
        )
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> ZdSolidButton(onClick, modifier, enabled, shape, colors, padding, content, c, changed or 1) }
}

/**
 * Works as ZdSolidButton does, passing the same change bits, but draws an outlined material3
 * button and passes no elevation.
 */
fun ZdOutlinedButton(
    onClick: Function0<*>,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: ZDButtonColors,
    padding: ContentPadding,
    content: Function2<Composer, Int, Any?>,
    composer: Composer,
    changed: Int,
) {
    val g = composer as Composer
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
        // The row wrapper ignores its RowScope and calls content with 0, as in the solid button.
        ButtonPrimitives.outlined(
            onClick, modifier, enabled, shape, buttonColors, padding,
            composableLambda(g, 268684097, true, { _: androidx.compose.foundation.layout.RowScope, c: Composer, _: Int -> content.invoke(c, 0) }), g,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shl 6) and 0x1c00000),
            352,
        )
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> ZdOutlinedButton(onClick, modifier, enabled, shape, colors, padding, content, c, changed or 1) }
}

/**
 * Builds a new DashboardEntity2 on every read, copying id, wid, orgId, name, description and the
 * two timestamps; every other field is fixed at 0L, null or false.
 */
val DashboardMeta.toDashboardItem: DashboardEntity2
    get() = DashboardEntity2(
        id, wid, orgId, 0L, name, description, null, null, false, false, false, 0L, createdTime,
        modifiedTime, null, false, null, 0L, false,
    )

/**
 * What a VM-filter request is made for: a report of a workspace ([WorkspaceParams]) or a report
 * view ([ReportParams]); the filter repository builds the request path from it.
 */
sealed class DashboardLayoutUtils
