package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.datetime.format.MonthNames;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextStyle;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;
import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public abstract class ReportFilterHelper {

    public static NamedJson buildVmfInfo(
            String colId, String colLabel, String tableId,
            String operator, String mode, String cviValue,
            String cvValue, JsonObject extra
    ) {
        // Produces {colId: {...}} under the name "vmf_info". "po" is always "and", "isDashCr" is
        // always true, and extra is embedded unchanged as "ex".
        Map info = new LinkedHashMap<>();
        kotlinx.serialization.json.JsonObjectBuilder vmfInfo = new kotlinx.serialization.json.JsonObjectBuilder();
        vmfInfo.put("lbl", JsonElementUtils.stringPrimitive(colLabel));
        vmfInfo.put("cno", JsonElementUtils.stringPrimitive(tableId));
        vmfInfo.put("po", JsonElementUtils.stringPrimitive("and"));
        vmfInfo.put("op", JsonElementUtils.stringPrimitive(operator));
        vmfInfo.put("ft", JsonElementUtils.stringPrimitive(mode));
        vmfInfo.put("isDashCr", JsonElementUtils.booleanPrimitive(Boolean.TRUE));
        vmfInfo.put("ex", extra);
        vmfInfo.put("cr", JsonElementUtils.stringPrimitive(cviValue));
        vmfInfo.put("dcr", JsonElementUtils.stringPrimitive(cvValue));
        JsonObject columnInfo = vmfInfo.build();
        info.put(colId, columnInfo);
        JsonObject infoObj = new JsonObject(info);
        return new NamedJson(infoObj, "vmf_info");
    }

    /**
     * Arrays are copied in argument order, and no arguments give an empty array. A null element
     * throws NullPointerException in the length pass, before anything is allocated.
     */
    public static byte[] concatBytes(byte[]... arrays) {
        int total = 0;
        for (byte[] array : arrays) {
            total += array.length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    public static final void SegmentedTabPill(
            Modifier2 modifier, boolean selected, SegmentedTabItem next, SegmentedTabPillColors current,
            boolean enabled, Composer composer, int changed
    ) {
        Composer c = composer;
        c.startRestartGroup(-1639035943);
        int flags;
        // Each parameter has a 3-bit slot in the change mask: 4 means changed and 2 means
        // unchanged. A slot the caller already filled is kept, not recomputed.
        if ((changed & 6) == 0) {
            flags = (c.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= c.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= c.changed(next) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= c.changed(current) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= c.changed(enabled) ? 16384 : 8192;
        }
        // The body is skipped only when every slot reads unchanged and bit 0 is clear.
        if (c.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            Modifier2 fillModifier = ModifierUtils.background(modifier,
                    selected ? current.selectedBackgroundColor : Colors.Transparent, IconSizes.DEFAULT_SIZE);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.Center, false);
            int hash = c.getCompoundKeyHash();
            CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
            Modifier2 applied = ModifierUtils.materialize(c, fillModifier);
            // The first composition creates the node, and later passes reuse it. Measure policy,
            // composition locals and modifier are set in this order for both nested nodes.
            c.startNode();
            if (c.getInserting()) {
                c.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                c.useNode();
            }
            NodeUpdater.set(c, boxPolicy, NodeSetters.SetMeasurePolicy);
            ReportUtils.setComposableState(c, locals, NodeSetters.SetResolvedCompositionLocals, hash, c);
            NodeUpdater.set(c, applied, NodeSetters.SetModifier);
            Modifier2 contentModifier = LayoutDefaults.paddingSymmetric(androidx.compose.ui.Modifier.EMPTY, 16.0F, 0.0F, 2);
            Dimensions arrangement = Alignments.CenterVertically;
            MeasurePolicy rowMeasures = ComposeRenderer.rowMeasurePolicy(
                    new ComposeSpec(4.0F, true, new ComposeException(11)), arrangement, c, 54);
            int hash2 = c.getCompoundKeyHash();
            CompositionLocalMap locals2 = c.getCurrentCompositionLocalMap();
            Modifier2 applied2 = ModifierUtils.materialize(c, contentModifier);
            c.startNode();
            if (c.getInserting()) {
                c.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                c.useNode();
            }
            NodeUpdater.set(c, rowMeasures, NodeSetters.SetMeasurePolicy);
            ReportUtils.setComposableState(c, locals2, NodeSetters.SetResolvedCompositionLocals, hash2, c);
            NodeUpdater.set(c, applied2, NodeSetters.SetModifier);
            // Each branch has a distinct replace-group key, which keeps the slot table aligned
            // when enabled flips.
            c.startReplaceGroup(-1989272138);
            c.endReplaceGroup();
            String str = next.label;
            long textColor;
            // Enabled text always uses the selected-segment colour, even for an unselected pill,
            // so selection shows only through the background.
            if (enabled) {
                c.startReplaceGroup(-1989125724);
                c.endReplaceGroup();
                textColor = current.selectedSegmentColor;
            } else {
                c.startReplaceGroup(-1989060531);
                textColor = ((ThemeColors) c.consume(ColorPalettes.LocalColors)).textSecondary;
                c.endReplaceGroup();
            }
            TextComposables.text(null, str, TabLabelTextStyle.INSTANCE, textColor, null, 2, 1, 0, c, 1769856, 401);
            c.endNode();
            c.endNode();
        } else {
            c.skipToGroupEnd();
        }
        // The stored block re-invokes this function with the same arguments when only this scope
        // recomposes.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // DispatchingFunction2's kind-3 restart block as the plain lambda (dispatcher rule).
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                SegmentedTabPill(modifier, selected, next, current, enabled, (Composer) composerArg,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static final void ValueRangeBar(
            Modifier2 modifier, List values, double selectedValue,
            long barColor, long selectedColor, Composer composer, int changed
    ) {
        Composer c = composer;
        c.startRestartGroup(301968182);
        int flags = changed | (c.changed(modifier) ? 4 : 2) | (c.changedInstance(values) ? 32 : 16)
                | (c.changed(barColor) ? 2048 : 1024) | 0x6000;
        if (c.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            selectedColor = Colors.Transparent;
            ArrayList sorted = ListUtils.sorted((Iterable) values);
            // The bar spans from 90% of the smallest value to 110% of the largest. Example: values
            // 10..20 give barMin 9 and barRange 22 − 9 = 13. An empty list gives 0, which is
            // raised to the 0.1 floor so the range is never zero.
            Number first = ListUtils.minOrNull(sorted);
            double barMin;
            if (first != null) {
                barMin = first.doubleValue() * 0.9;
            } else {
                barMin = 0.0;
            }
            Number last = ListUtils.maxOrNull(sorted);
            double barRange = (last != null ? last.doubleValue() * 1.1 : 0.0) - barMin;
            if (barRange < 0.1) {
                barRange = 0.1;
            }
            Modifier2 background = ModifierUtils.background(modifier, selectedColor, LayoutDefaults.RectangleShape);
            // The renderer is rebuilt when the list instance, either bound, or the bar colour slot
            // changes. Otherwise the remembered renderer is reused.
            boolean invalid = c.changedInstance(values) | c.changed(barMin) | c.changed(barRange)
                    | (flags & 0x1c00) == 2048;
            Object remembered = c.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                BarChartRenderer barChartRenderer = new BarChartRenderer(values, selectedValue, barMin, barRange, barColor, 0);
                c.updateRememberedValue(barChartRenderer);
                remembered = barChartRenderer;
            }
            CanvasKt.canvas(background, (Function1) remembered, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block re-invokes ValueRangeBar with the same arguments (the plain form of the missing holder).
            final long selectedColorArg = selectedColor;
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                ValueRangeBar(modifier, values, selectedValue, barColor, selectedColorArg, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static final void ExpandIcon(Modifier2 modifier, boolean expanded, Composer composer, int changed) {
        Composer c = composer;
        c.startRestartGroup(-1388677540);
        int flags = (c.changed(modifier) ? 4 : 2) | changed | (c.changed(expanded) ? 32 : 16);
        if (c.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            PivotDrawables drawables = (PivotDrawables) c.consume(SizedBrushHolder.mediumBrush);
            Modifier2 paddedModifier = PaddingModifiers.wrapContentSize(modifier, Alignments.Center, 2);
            // Shows the collapse icon while expanded and the expand icon otherwise.
            TextLabelKt.captionContent(ByteUtils.painterResource(expanded ? drawables.collapseIcon : drawables.expandIcon, c, 0),
                    "ExpandIcon", paddedModifier, 0L, c, 56, 8);
        } else {
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block re-invokes ExpandIcon with the same arguments (the plain form of the missing holder).
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                ExpandIcon(modifier, expanded, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static final void FilterPanel(
            TextFieldValue searchQuery, Function1 onSearch, Modifier2 modifier, boolean multiSelect,
            TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions pendingSelection, androidx.compose.foundation.text.KeyboardActions showAll, int numResults, int paddingValues,
            androidx.compose.ui.text.input.VisualTransformation popupMinWidth, Function1 onCollapse, androidx.compose.foundation.interaction.MutableInteractionSource onShowAll, ItemSplitterHolder onClear,
            Composable rightSlot, Composer composer, int changed
    ) {
        Composer c = composer;
        c.startRestartGroup(-758529845);
        int flags = changed | (c.changed(searchQuery) ? 4 : 2) | (c.changedInstance(onSearch) ? 32 : 16)
                | (c.changed(modifier) ? 256 : 128) | 0x6c00 | (c.changed(textStyle) ? 131072 : 65536) | 0x16d80000;
        int flags1 = (c.changed(onClear) ? 16384 : 8192) | 0x30db6;
        boolean enabled = true;
        androidx.compose.foundation.text.KeyboardOptions options;
        androidx.compose.foundation.text.KeyboardActions actions;
        androidx.compose.ui.text.input.VisualTransformation mask;
        Function1 onLayout;
        androidx.compose.foundation.interaction.MutableInteractionSource source;
        if (c.shouldExecute((0x12492493 & flags) != 306783378 || (0x12493 & flags1) != 74898, flags & 1)) {
            c.startDefaults();
            int callFlags;
            // When bit 0 is set and the defaults are still valid, the default expressions are
            // skipped and the passed values are kept.
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                enabled = multiSelect;
                actions = showAll;
                mask = popupMinWidth;
                onLayout = onCollapse;
                source = onShowAll;
                callFlags = flags & 0x8fffffff;
                options = pendingSelection;
            } else {
                // Defaults for the parameters the caller left out
                options = androidx.compose.foundation.text.KeyboardOptions.Companion.getDefault();
                actions = androidx.compose.foundation.text.KeyboardActions.Companion.getDefault();
                callFlags = flags & 0x8fffffff;
                androidx.compose.ui.text.input.VisualTransformation defaultMask = androidx.compose.ui.text.input.VisualTransformation.Companion.getNone();
                Object remembered = c.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    // Remembered so the default lambda keeps its identity across recompositions.
                    // DashboardActionLambda kind 7 (declared nowhere, no body): BasicTextField's default onTextLayout {}, as the plain lambda.
                    remembered = (Function1) (layoutResult -> kotlin.Unit.INSTANCE);
                    c.updateRememberedValue(remembered);
                }
                onLayout = (Function1) remembered;
                Object rememberedSource = c.rememberedValue();
                source = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == Composer.Companion.getEmpty()
                        ? ReportUtils.rememberInteractionSource(c) : rememberedSource);
                mask = defaultMask;
                // The defaults are no limit on numResults and paddingValues of 1.
                numResults = Integer.MAX_VALUE;
                paddingValues = 1;
            }
            c.endDefaults();
            ComposeListItemsKt.basicTextField(searchQuery, onSearch, modifier, enabled, textStyle, options, actions,
                    numResults, paddingValues, mask, onLayout, source, onClear, rightSlot, c, callFlags & 0x7ffffffe,
                    flags1 & 0x7fffe, 0);
        } else {
            c.skipToGroupEnd();
            enabled = multiSelect;
            options = pendingSelection;
            actions = showAll;
            mask = popupMinWidth;
            onLayout = onCollapse;
            source = onShowAll;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block re-invokes FilterPanel with the same arguments (the plain form of the missing holder).
            final boolean enabledArg = enabled;
            final androidx.compose.foundation.text.KeyboardOptions optionsArg = options;
            final androidx.compose.foundation.text.KeyboardActions actionsArg = actions;
            final androidx.compose.ui.text.input.VisualTransformation maskArg = mask;
            final Function1 onLayoutArg = onLayout;
            final androidx.compose.foundation.interaction.MutableInteractionSource sourceArg = source;
            final int numResultsArg = numResults;
            final int paddingValuesArg = paddingValues;
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                FilterPanel(searchQuery, onSearch, modifier, enabledArg, textStyle, optionsArg, actionsArg, numResultsArg,
                        paddingValuesArg, maskArg, onLayoutArg, sourceArg, onClear, rightSlot, (Composer) composerArg,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static final void ErrorText(Modifier2 modifier, String text, Composer composer, int changed) {
        Composer c = composer;
        c.startRestartGroup(-323911464);
        int flags = (c.changed(modifier) ? 4 : 2) | changed | (c.changed(text) ? 32 : 16);
        if (c.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            // The test tag lets UI tests find the error text.
            Modifier2 errorModifier = ComposeUtilsExt.testTag(modifier, "zd_error_text");
            long errorColor = ((ThemeColors) c.consume(ColorPalettes.LocalColors)).error;
            TextComposables.text(errorModifier, text, ErrorTextStyle.INSTANCE, errorColor, null, 0, 0, 0, c,
                    flags & 0x70 | 0x180, 496);
        } else {
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // KeyedLambda's kind 2 (its default branch) as the plain lambda it states: ErrorText again.
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                ErrorText(modifier, text, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static final void ContentCard(
            Modifier2 modifier, PivotData captionStyle, com.zoho.dashboards.zdfeature.reports.utils.BorderProps captionFont,
            List rowFields, List colFields, boolean showTitle,
            PivotTableModel config, ZDPivotCellActions callbacks, Bounds headerRules,
            Function5 body, Composer composer, int changed
    ) {
        Composer c = composer;
        c.startRestartGroup(589061817);
        int flags = changed | (c.changed(modifier) ? 4 : 2) | (c.changedInstance(captionStyle) ? 32 : 16)
                | (c.changed(captionFont) ? 256 : 128) | (c.changedInstance(rowFields) ? 2048 : 1024)
                | (c.changedInstance(colFields) ? 16384 : 8192) | (c.changed(showTitle) ? 131072 : 65536)
                | (c.changedInstance(config) ? 1048576 : 524288) | (c.changed(callbacks) ? 8388608 : 4194304)
                | (c.changed(headerRules) ? 67108864 : 33554432)
                | (c.changedInstance(body) ? 536870912 : 268435456);
        if (c.shouldExecute((0x12492493 & flags) != 306783378, flags & 1)) {
            PivotRenderer theme = config.host;
            // The pivot row's cell at an index (the plain lambda of ComposeContentLambda2's kind 6, the default branch).
            Composable content = ComposableLambdas.rememberLambda(1816670798,
                    (kotlin.jvm.functions.Function3) (param, composerArg, changedArg) -> pivotRowCellContent(captionStyle, config, theme,
                            body, captionFont, rowFields, colFields, callbacks, param, composerArg, changedArg), c);
            Modifier2 flexModifier = PaddingModifiers.fillMaxWidth(modifier, 1.0F);
            // config.host must implement LayoutMetrics, or this cast throws ClassCastException.
            LayoutMetrics metrics = (LayoutMetrics) theme;
            int leading = metrics.leadingInset();
            // The card inset is the sum of the leading and trailing insets.
            Card.render(flexModifier, headerRules, null, null, metrics.trailingInset() + leading,
                    ComposableLambdas.rememberLambda(1617448897,
                            new ContentCardLambda(showTitle, theme, captionStyle, config, captionFont, rowFields,
                                    content, 7), c),
                    ComposableLambdas.rememberLambda(1740730563,
                            new CardHeaderLambda(config, captionStyle, rowFields, content, 1), c),
                    c, flags >> 21 & 0x70 | 0x30c00000);
        } else {
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block re-invokes ContentCard with the same arguments (the plain form of the missing holder).
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                ContentCard(modifier, captionStyle, captionFont, rowFields, colFields, showTitle, config, callbacks, headerRules,
                        body, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    // ComposeContentLambda2's default branch: the pivot row's cell at an index, as ContentCard's content.
    static Object pivotRowCellContent(PivotData rowItem, PivotTableModel tableModel, PivotRenderer renderer, Function5 onCellAction,
            com.zoho.dashboards.zdfeature.reports.utils.BorderProps cellStyle, List columns, List rows, ZDPivotCellActions cellActions,
            Object param, Object composerArg, Object changedArg) {
        int index = (Integer) param;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if ((changed & 6) == 0) {
           changed |= ((Composer) composer).changed(index) ? 4 : 2;
        }

        boolean parametersChanged = (changed & 0x13) != 18;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(parametersChanged, changed & 1)) {
           PivotCell cell = (PivotCell) rowItem.cells.get(index);
           FormatRow columnStyle = (FormatRow) tableModel.columnStyles.get(cell.styleKey);
           OAuthTokenRepository repository = (OAuthTokenRepository) renderer;
           CellStyle2 cellInfo = repository.resolveStyle(cell, columnStyle);
           ZDColor background = cellInfo.getBackgroundColor();
           Long backgroundBox;
           // Colors are boxed so that null can mean no color was given.
           if (background != null) {
              long color = androidx.compose.ui.graphics.ColorKt.Color(background.toArgb());
              backgroundBox = color;
           } else {
              backgroundBox = null;
           }

           // Falls back to the theme color when the cell has no background of its own
           long backgroundColor;
           if (backgroundBox == null) {
              // Each branch opens and closes its own keyed group, so the group structure stays
              // balanced whichever path runs.
              composerImpl.startReplaceGroup(2063922901);
              backgroundColor = ((TextStyleCache) composerImpl.consume(LocalTextStyle.LOCAL)).surfaceColor;
              composerImpl.endReplaceGroup();
           } else {
              composerImpl.startReplaceGroup(2063921041);
              composerImpl.endReplaceGroup();
              backgroundColor = backgroundBox;
           }

           ZDColor content = cellInfo.getTextColor();
           Long contentBox = null;
           if (content != null) {
              long color = androidx.compose.ui.graphics.ColorKt.Color(content.toArgb());
              contentBox = color;
           }

           long contentColor;
           // This must come after the background is resolved, because the fallback is derived
           // from backgroundColor.
           if (contentBox == null) {
              composerImpl.startReplaceGroup(2063925412);
              contentColor = LocalTextStyle.contentColorFor(backgroundColor, composerImpl);
              composerImpl.endReplaceGroup();
           } else {
              composerImpl.startReplaceGroup(2063924296);
              composerImpl.endReplaceGroup();
              contentColor = contentBox;
           }

           CellEdges edges = PivotTableModel.computeCellFlags(tableModel, cell, index, rowItem, 24);
           SurfaceComposables.surface(null, null, backgroundColor, contentColor, 0.0F, 0.0F, null,
                   androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -702585197, true,
                   new ChartContentLambda(onCellAction, rowItem, cell, index, edges, cellStyle, columns, cellInfo, tableModel, columnStyle, rows, repository, cellActions)), composerImpl, 12582912, 115);
        } else {
           composerImpl.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }

    public static final void SegmentedTabs(
            Modifier2 modifier, List tabs, int selected,
            Function1 onSelect, SegmentedTabPillColors colors, boolean useSmallGap, Composer composer,
            int changed
    ) {
        Composer c = composer;
        c.startRestartGroup(1397567253);
        int flags = ((changed & 6) == 0 ? changed | (c.changed(modifier) ? 4 : 2) : changed)
                | (c.changedInstance(tabs) ? 32 : 16) | (c.changed(selected) ? 256 : 128)
                | (c.changedInstance(onSelect) ? 2048 : 1024) | 0x32000;
        SegmentedTabPillColors colors2;
        if (c.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            c.startDefaults();
            int callFlags;
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                colors2 = colors;
                callFlags = flags & ~0xe000;
            } else {
                UnitHolder local = ColorPalettes.LocalColors;
                long track = ((ThemeColors) c.consume(local)).tabTrack;
                long selectedBackground = ((ThemeColors) c.consume(local)).tabSelected;
                long selectedContent = ((ThemeColors) c.consume(local)).textPrimary;
                colors2 = new SegmentedTabPillColors(track, selectedBackground, selectedContent);
                callFlags = flags & ~0xe000;
                // The defaults are colours from the theme and useSmallGap true.
                useSmallGap = true;
            }
            c.endDefaults();
            // With no tabs nothing is drawn. The restart group is still closed and its block set,
            // so the scope can recompose later.
            if (tabs.isEmpty()) {
                androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
                if (scopeUpdate != null) {
                    // The restart block re-invokes SegmentedTabs with the same arguments (the plain form of the missing holder).
                    final SegmentedTabPillColors colorsArg = colors2;
                    final boolean useSmallGapArg = useSmallGap;
                    scopeUpdate.updateScope((composerArg, changedArg) -> {
                        SegmentedTabs(modifier, tabs, selected, onSelect, colorsArg, useSmallGapArg, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                        return kotlin.Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            // Keeps selected within 0..size − 1, e.g. 5 with 3 tabs becomes 2, and −1 becomes 0.
            int safeSelected = kotlin.ranges.a.T(selected, 0, tabs.size() - 1);
            Modifier2 pillModifier = ComposeUtilsExt.testTag(LayoutDefaults.padding(ModifierUtils.background(
                    RangeStateHelper.height(PaddingModifiers.heightIn(modifier, 40.0F, 0.0F, 2), ComposableConstants.Min),
                    colors2.trackColor, IconSizes.DEFAULT_SIZE), 4.0F), "zd_segmented_tab_pill");
            Dimensions arrangement = Alignments.CenterVertically;
            MeasurePolicy rowMeasures = ComposeRenderer.rowMeasurePolicy(ComposeSize.START, arrangement, c, 54);
            int hash = c.getCompoundKeyHash();
            CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
            Modifier2 applied = ModifierUtils.materialize(c, pillModifier);
            c.startNode();
            if (c.getInserting()) {
                c.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                c.useNode();
            }
            NodeUpdater.set(c, rowMeasures, NodeSetters.SetMeasurePolicy);
            ReportUtils.setComposableState(c, locals, NodeSetters.SetResolvedCompositionLocals, hash, c);
            NodeUpdater.set(c, applied, NodeSetters.SetModifier);
            c.startReplaceGroup(-934381284);
            int index = 0;
            for (Object o : tabs) {
                int nextIndex = index + 1;
                // The index turns negative only past Int.MAX_VALUE elements, and then the call
                // throws.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SegmentedTabItem tab = (SegmentedTabItem) o;
                // An 8-unit spacer goes before every tab except the first. Each case has its own
                // group key.
                if (index > 0) {
                    c.startReplaceGroup(-1418275566);
                    ReportFilterHelper2.spacer(c, PaddingModifiers.width(androidx.compose.ui.Modifier.EMPTY, 8.0F));
                } else {
                    c.startReplaceGroup(-1423236465);
                }
                c.endReplaceGroup();
                // Each pill gets weight 1, so all tabs share the width equally.
                Modifier2 tabModifier = PaddingModifiers.fillMaxHeight(new WeightModifierScope(1.0F, true), 1.0F);
                boolean changedTab = c.changed(tab);
                Object rememberedTab = c.rememberedValue();
                if (changedTab || rememberedTab == Composer.Companion.getEmpty()) {
                    rememberedTab = new CallbackDispatcher4(tab, 9);
                    c.updateRememberedValue(rememberedTab);
                }
                Modifier2 pillSelected = SelectableModifiers.semantics(tabModifier, false, (Function1) rememberedTab);
                boolean isSelected = index == safeSelected;
                ClickBehaviorHolder role = new ClickBehaviorHolder(4);
                // The click handler is rebuilt only when the onSelect slot changed or the index
                // differs.
                boolean changedClick = (callFlags & 0x1c00) == 2048 | c.changed(index);
                Object rememberedClick = c.rememberedValue();
                if (changedClick || rememberedClick == Composer.Companion.getEmpty()) {
                    // DeferredCall2 case 9 (its default branch) as the plain lambda: onSelect(index).
                    final int tabIndex = index;
                    rememberedClick = (Function0) () -> { onSelect.invoke(tabIndex); return kotlin.Unit.INSTANCE; };
                    c.updateRememberedValue(rememberedClick);
                }
                // The per-tab test tag ends in the index, e.g. "zd_segmented_tab_pill_0".
                SegmentedTabPill(ComposeUtilsExt.testTag(CoroutineRunner.selectable(pillSelected, isSelected, useSmallGap,
                                role, (Function0) rememberedClick), "zd_segmented_tab_pill_" + index),
                        index == safeSelected, tab, colors2, useSmallGap, c, 24576);
                index = nextIndex;
            }
            c.endReplaceGroup();
            c.endNode();
        } else {
            c.skipToGroupEnd();
            colors2 = colors;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate2 = c.endRestartGroup();
        if (scopeUpdate2 != null) {
            // The restart block re-invokes SegmentedTabs with the same arguments (the plain form of the missing holder).
            final SegmentedTabPillColors colorsArg = colors2;
            final boolean useSmallGapArg = useSmallGap;
            scopeUpdate2.updateScope((composerArg, changedArg) -> {
                SegmentedTabs(modifier, tabs, selected, onSelect, colorsArg, useSmallGapArg, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static kotlinx.datetime.Instant offsetInstant(kotlinx.datetime.Instant ts, int delta, String period, kotlinx.datetime.TimeZone cal) {
        long millis = ts.toEpochMilliseconds();
        // HOUR, DAY and WEEK add a fixed number of milliseconds (1 h = 3600000), so a day is
        // always exactly 24 h. The long literals widen delta before multiplying, so large deltas
        // do not overflow int.
        switch (period) {
            case "HOUR":
            case "HOURS":
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(delta * 3600000L + millis);
            case "DAY":
            case "DAYS":
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(delta * 86400000L + millis);
            case "WEEK":
            case "WEEKS":
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(delta * 604800000L + millis);
            case "MONTH":
            // MONTH, QUARTER and YEAR move the calendar date, then add hour, minute and second
            // back from the new day's start. For example, 14:30:15 adds 52215000 ms.
            case "MONTHS": {
                kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts);
                kotlinx.datetime.LocalDate date = parts.getDate();
                long newTs = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, delta, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()), cal)
                        .toEpochMilliseconds();
                long timePart = st.getHour() * 3600000L + st.getMinute() * 60000L + st.getSecond() * 1000L;
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(newTs + timePart);
            }
            case "QUARTER":
            case "QUARTERS": {
                kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts);
                kotlinx.datetime.LocalDate date = parts.getDate();
                // A quarter is three months.
                long newTs = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, delta * 3, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()), cal)
                        .toEpochMilliseconds();
                long timePart = st.getHour() * 3600000L + st.getMinute() * 60000L + st.getSecond() * 1000L;
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(newTs + timePart);
            }
            case "YEAR":
            case "YEARS": {
                kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts);
                kotlinx.datetime.LocalDate date = parts.getDate();
                long newTs = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, delta, kotlinx.datetime.DateTimeUnit.Companion.getYEAR()), cal)
                        .toEpochMilliseconds();
                long timePart = st.getHour() * 3600000L + st.getMinute() * 60000L + st.getSecond() * 1000L;
                return kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(newTs + timePart);
            }
            default:
                // An unknown period returns null, and the callers in this class then leave the
                // range unset.
                return null;
        }
    }

    public static FilterPayload toFilterRequest(FilterSpec spec, FilterState2 state, FilterContext ctx) {
        NamedJson result = null;

        if (spec instanceof DateRangeSpec) {
            DateRangeSpec drs = (DateRangeSpec) spec;
            // A state of the wrong kind counts as absent. The result is an empty payload rather
            // than an exception.
            RangeState st = (state instanceof RangeState) ? (RangeState) state : null;
            // A range filter is sent only when at least one bound is set.
            if (st != null && (st.min != null || st.max != null)) {
                String minStr = formatNumberRange(st);
                String maxStr = formatNumberRange(st);
                LinkedHashMap ex = new LinkedHashMap<>();
                StringFormatter.putBoolean(drs.includeTime, ex, "includeTime");
                result = buildVmfInfo(drs.columnId, drs.label, drs.tableId, drs.operator, "date_range", minStr, maxStr,
                        new JsonObject(ex));
            }
        } else if (spec instanceof SliderSpec) {
            SliderSpec ss = (SliderSpec) spec;
            BoundsState st = (state instanceof BoundsState) ? (BoundsState) state : null;
            if (st != null && (st.min != null || st.max != null)) {
                String minStr = formatBoundsRange(st);
                String maxStr = formatBoundsRange(st);
                Map ft = new LinkedHashMap<>();
                Number minBound = ss.minBound;
                if (minBound != null) {
                    // Slider bounds go into "ex" only when they are defined, written as doubles.
                    ft.put("minBound", JsonElementUtils.numberPrimitive(minBound.doubleValue()));
                }
                Number maxBound = ss.maxBound;
                if (maxBound != null) {
                    ft.put("maxBound", JsonElementUtils.numberPrimitive(maxBound.doubleValue()));
                }
                result = buildVmfInfo(ss.columnId, ss.label, ss.tableId, ss.operator, "slider", minStr, maxStr,
                        new JsonObject(ft));
            }
        } else if (spec instanceof ListSpec) {
            ListSpec ls = (ListSpec) spec;
            ListState st = (state instanceof ListState) ? (ListState) state : null;
            if (st != null) {
                boolean othersSel = st.othersSelected;
                boolean allSel = st.allSelected;
                List sel = st.selected;
                List exc = st.excluded;
                // The filter is sent when anything is chosen. The all/others flags alone are
                // enough, even when both lists are empty.
                if (allSel || othersSel || !sel.isEmpty() || !exc.isEmpty()) {
                    boolean exclude = st.exclude;
                    // In exclude mode the excluded ids replace the selection and op becomes
                    // "not_in".
                    if (exclude) {
                        sel = exc;
                    }
                    String op = exclude ? "not_in" : "in";
                    String ft = ls.multiSelect ? "multi_select" : "single_select";
                    // "cr" carries the ids as a JSON array string. "dcr" carries their display
                    // labels joined by commas.
                    String cvi = toJsonArray((Iterable) sel);
                    String cv = buildValueList(ctx, sel);
                    LinkedHashMap ex = new LinkedHashMap<>();
                    StringFormatter.putBoolean(allSel, ex, "isAllSelected");
                    StringFormatter.putBoolean(othersSel, ex, "isOthersSelected");
                    StringFormatter.putBoolean(ls.supportsOthers, ex, "supportsOthers");
                    result = buildVmfInfo(ls.columnId, ls.label, ls.tableId, op, ft, cvi, cv, new JsonObject(ex));
                }
            }
        } else if (spec instanceof PairListSpec) {
            PairListSpec ps = (PairListSpec) spec;
            VariableSelection st = (state instanceof VariableSelection) ? (VariableSelection) state : null;
            if (st != null) {
                List values = st.selectedOptionIds;
                if (!values.isEmpty()) {
                    Map varInfo = new LinkedHashMap<>();
                    String columnId = ps.columnId;
                    LinkedHashMap ci = new LinkedHashMap<>();
                    // Pair lists use "var_info" with "value"/"displayvalue" keys instead of the
                    // vmf_info layout.
                    ci.put("value", JsonElementUtils.stringPrimitive(toJsonArray((Iterable) values)));
                    ci.put("displayvalue", JsonElementUtils.stringPrimitive(buildValueList(ctx, values)));
                    StringBuilderUtils.putString(ps.label, "lbl", ci);
                    varInfo.put(columnId, new JsonObject(ci));
                    JsonObject varInfoObj = new JsonObject(varInfo);
                    result = new NamedJson(varInfoObj, "var_info");
                }
            }
        } else {
            if (!(spec instanceof TimelineSpec)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            TimelineSpec ts = (TimelineSpec) spec;
            TimelineState st = (state instanceof TimelineState) ? (TimelineState) state : null;
            timeline:
            if (st != null) {
                List sel = st.values;
                RangeState range = st.range;
                DateSelection ds = st.selection;
                String cviDs;
                // Source priority is an explicit date selection, then a numeric range, then the
                // listed values. With none of them set, the block is left and no payload is built.
                if (ds != null) {
                    cviDs = ds.value;
                } else if (range != null) {
                    cviDs = formatNumberRange(range);
                } else {
                    if (((Collection) sel).isEmpty()) {
                        // nothing selected
                        break timeline;
                    }
                    cviDs = toJsonArray((Iterable) sel);
                }
                String cvDs = ds != null ? ds.value
                        : range != null ? formatNumberRange(range)
                        : ListUtils.joinToString((Iterable) sel, ",", null, null, null, 62);
                Map ma = new LinkedHashMap<>();
                String columnId = ts.columnId;
                JsonMapBuilder ci = new JsonMapBuilder();
                ci.put("lbl", JsonElementUtils.stringPrimitive(ts.label));
                ci.put("st", JsonElementUtils.stringPrimitive(ts.type == TimelineType.TimeSlicer ? "timeslicer" : "timeline"));
                // op depends only on range, so a date selection combined with a range is still
                // sent as "between".
                ci.put("op", JsonElementUtils.stringPrimitive(range != null ? "between" : "in"));
                ci.put("cr", JsonElementUtils.stringPrimitive(cviDs));
                ci.put("dcr", JsonElementUtils.stringPrimitive(cvDs));
                ci.put("aot", JsonElementUtils.booleanPrimitive(Boolean.FALSE));
                ma.put(columnId, ci.build());
                JsonObject tlInfo = new JsonObject(ma);
                result = new NamedJson(tlInfo, "tl_info");
            }
        }

        // Reaching here with nothing to send gives an empty payload, not null.
        if (result == null) {
            return new FilterPayload();
        }
        return new FilterPayload(StringBuilderUtils.toEntry(result.getJson(), result.getName()));
    }

    public static String formatNumber(double value) {
        // Whole values drop the fraction: 5.0 gives "5" and 2.5 gives "2.5". NaN and infinities
        // fail the test because x % 1.0 is NaN, and they print as "NaN" and "Infinity".
        if (value % 1.0 == 0.0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    public static ColorPalette2 createPalette(long outlineColor, long distinctCount, long minColor, Composer composer,
            int defaultsMask) {
        UnitHolder local = ColorPalettes.LocalColors;
        Composer c = composer;
        long textPrimary = ((ThemeColors) c.consume(local)).textPrimary;
        long surface = ((ThemeColors) c.consume(local)).surface;
        long surface2 = ((ThemeColors) c.consume(local)).surface;
        // defaultsMask bits pick theme values over the arguments: 8 for outline, 0x10 for
        // distinct, 0x80 for minColor.
        long outline = (defaultsMask & 8) != 0 ? ((ThemeColors) c.consume(local)).surface : outlineColor;
        long distinct = (defaultsMask & 0x10) != 0 ? ((ThemeColors) c.consume(local)).outline : distinctCount;
        long error = ((ThemeColors) c.consume(local)).error;
        long primary = ((ThemeColors) c.consume(local)).primary;
        if ((defaultsMask & 0x80) != 0) {
            minColor = ((ThemeColors) c.consume(local)).textTertiary;
        }
        long primaryContainer = ((ThemeColors) c.consume(local)).primaryContainer;
        long onPrimaryContainer = ((ThemeColors) c.consume(local)).onPrimaryContainer;
        long textSecondary = ((ThemeColors) c.consume(local)).textSecondary;
        return new ColorPalette2(textPrimary, surface, surface2, outline, distinct, error, primary, minColor,
                primaryContainer, onPrimaryContainer, textSecondary);
    }

    public static InputFieldColors createDimensions(Composer composer) {
        UnitHolder local = ColorPalettes.LocalColors;
        Composer c = composer;
        long inputBackground = ((ThemeColors) c.consume(local)).inputBackground;
        long textPrimary = ((ThemeColors) c.consume(local)).textPrimary;
        long textDisabled = ((ThemeColors) c.consume(local)).textDisabled;
        long surface = ((ThemeColors) c.consume(local)).surface;
        long surface2 = ((ThemeColors) c.consume(local)).surface;
        long error = ((ThemeColors) c.consume(local)).error;
        long outline = ((ThemeColors) c.consume(local)).outline;
        long primary = ((ThemeColors) c.consume(local)).primary;
        long outlineVariant = ((ThemeColors) c.consume(local)).outlineVariant;
        return new InputFieldColors(inputBackground, textPrimary, textDisabled, surface, surface2, error, outline,
                primary, outlineVariant);
    }

    public static String buildValueList(FilterContext mergedAll, List ids) {
        // extraOptions come first, so when an id appears in both lists, the entry from options
        // overwrites it in the map.
        List mergedItems = ListUtils.plus((Collection) mergedAll.extraOptions, (Iterable) mergedAll.options);
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mergedItems, 10));
        // The map capacity is never below 16.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map mergedItemsById = new LinkedHashMap<>(initialCapacity);
        for (Object o : mergedItems) {
            mergedItemsById.put(((FilterOption) o).getId(), o);
        }
        return ListUtils.joinToString((Iterable) ids, ",", null, null, new ComposeUtils2(mergedItemsById, 17), 30);
    }

    public static CellStyle2 resolveEnumValue(PivotRenderer lovEngine, CellType ct) {
        String key = ct.name();
        // keys are the index of the group containing the type
        Iterator iterator = ((Iterable) lovEngine.cellProps()).iterator();
        int i = 0;
        while (iterator.hasNext()) {
            int next = i + 1;
            if (((List) iterator.next()).contains(ct)) {
                key = String.valueOf(i);
                break;
            }
            i = next;
        }
        // The first group containing ct wins. If no group contains it, the enum name is the key.
        // Example: ct in the third group gives key "2". With no matching style the result is null.
        if (lovEngine.styles().containsKey(key)) {
            return lovEngine.styleFor(key);
        }
        return null;
    }

    public static float getScaleFactor(PivotRenderer engine) {
        TableLayout spec = engine.tableLayout();
        String fontSize;
        Float parsed;
        float base;
        // 14 is the reference size: "21" gives 1.5, and a missing or unparsable size gives 1.0.
        if (spec != null && (fontSize = spec.fontSize) != null && (parsed = NumberParser.toFloatOrNull(fontSize)) != null) {
            base = parsed;
        } else {
            base = 14.0F;
        }
        return base / 14.0F;
    }

    public static int getPaddingSum(TextStyleSource engine) {
        int start = engine.paddingStart();
        return engine.paddingEnd() + start;
    }

    public static int getIndentSize(PivotRenderer engine) {
        TableLayout spec = engine.tableLayout();
        int level = 1;
        if (spec != null) {
            String indent = spec.indentLevel;
            if (indent != null) {
                Integer parsed = NumberParser.toIntOrNull(indent);
                if (parsed != null) {
                    // The level is one less than the parsed value, at 4 per level: "3" gives 8 and
                    // "1" gives 0. A missing or unparsable value gives 4, the same as "2".
                    level = parsed.intValue() - 1;
                }
            }
        }
        return level * 4;
    }

    public static Map<String, String> mergeJsonMaps(Map<String, String> base, Map<String, String> overlay) {
        // When one side is empty, the other map itself is returned, not a copy.
        if (base.isEmpty()) {
            return overlay;
        }
        if (overlay.isEmpty()) {
            return base;
        }

        // Base key order is kept, and keys found only in the overlay are appended.
        LinkedHashMap<String, String> merged = new LinkedHashMap<>(base);
        for (Map.Entry<String, String> entry : overlay.entrySet()) {
            String key = entry.getKey();
            String newVal = entry.getValue();
            String existing = merged.get(key);

            // The two values are combined only when both parse as JSON objects. If the existing
            // value is blank, or either side is not an object, the overlay string replaces it.
            if (existing != null && !StringUtils2.isBlank(existing)) {
                // Both values are JSON objects: merge their fields
                JsonObject existingObj = parseJsonObject(existing);
                if (existingObj != null) {
                    JsonObject newObj = parseJsonObject(newVal);
                    if (newObj != null) {
                        newVal = new JsonObject(MapsKt.plus(existingObj, newObj)).toString();
                    }
                }
            }
            merged.put(key, newVal);
        }
        return merged;
    }

    /**
     * Computes the [start, end] timestamps (in ms) of the current period named by the function;
     * the first character is skipped (e.g. "TMONTH" → MONTH).
     */
    public static Pair getPeriodRange(String function, kotlinx.datetime.Instant ts, kotlinx.datetime.TimeZone cal) {
        // Any granularity other than DAY, WEEK, MONTH, QUARTER or YEAR returns null.
        String gran = kotlin.text.StringsKt.drop(function, 1).toUpperCase(Locale.ROOT);
        kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
        int lastDay = 31;
        switch (gran) {
            case "DAY": {
                kotlinx.datetime.LocalDate date = parts.getDate();
                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(date, cal).toEpochMilliseconds();
                // The end is the last millisecond of the day (999000000 ns = .999 s), so the range
                // is inclusive at both ends.
                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(date, 23, 59, 59, 999000000), cal)
                        .toEpochMilliseconds();
                return new Pair<>(s, e);
            }
            case "WEEK": {
                kotlinx.datetime.LocalDate date = parts.getDate();
                // The week starts on the date minus its day-of-week ordinal and ends 6 days later.
                int daysToMon = -date.getDayOfWeek().ordinal();
                kotlinx.datetime.LocalDate mon = kotlinx.datetime.LocalDateJvmKt.plus(date, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                kotlinx.datetime.LocalDate sun = kotlinx.datetime.LocalDateJvmKt.plus(mon, 6L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(mon, cal).toEpochMilliseconds();
                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(sun, 23, 59, 59, 999000000), cal)
                        .toEpochMilliseconds();
                return new Pair<>(s, e);
            }
            case "YEAR":
                return getYearRange(ts, cal);
            case "MONTH": {
                LocalDate date = kotlinx.datetime.ConvertersKt.toJavaLocalDate(parts.getDate());
                kotlinx.datetime.LocalDate first = new kotlinx.datetime.LocalDate(date.getYear(), date.getMonthValue(), 1);
                int year = date.getYear();
                int month = date.getMonthValue();
                // Months 4, 6, 9 and 11 get 30 days. February gets 29 in Gregorian leap years and
                // 28 otherwise. All other months keep the initial 31.
                if (month != 2) {
                    if (month == 4 || month == 6 || month == 9 || month == 11) {
                        lastDay = 30;
                    }
                } else if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    lastDay = 29;
                } else {
                    lastDay = 28;
                }
                kotlinx.datetime.LocalDate last = new kotlinx.datetime.LocalDate(date.getYear(), date.getMonthValue(), lastDay);
                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(first, cal).toEpochMilliseconds();
                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(last, 23, 59, 59, 999000000), cal)
                        .toEpochMilliseconds();
                return new Pair<>(s, e);
            }
            case "QUARTER": {
                LocalDate date = kotlinx.datetime.ConvertersKt.toJavaLocalDate(parts.getDate());
                // qs is the 0-based first month of the quarter: 0, 3, 6 or 9. Example: month 8
                // gives qs 6 and a range from the first of month 7 to day 30 of month 9. lastMonth
                // is never 2.
                int qs = (date.getMonthValue() - 1) / 3 * 3;
                kotlinx.datetime.LocalDate first = new kotlinx.datetime.LocalDate(date.getYear(), qs + 1, 1);
                int lastMonth = qs + 3;
                int year = date.getYear();
                if (lastMonth != 2) {
                    if (lastMonth == 4 || lastMonth == 6 || lastMonth == 9 || lastMonth == 11) {
                        lastDay = 30;
                    }
                } else if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    lastDay = 29;
                } else {
                    lastDay = 28;
                }
                kotlinx.datetime.LocalDate last = new kotlinx.datetime.LocalDate(date.getYear(), lastMonth, lastDay);
                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(first, cal).toEpochMilliseconds();
                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(last, 23, 59, 59, 999000000), cal)
                        .toEpochMilliseconds();
                return new Pair<>(s, e);
            }
            default:
                break;
        }
        return null;
    }

    public static Pair getYearRange(kotlinx.datetime.Instant ts, kotlinx.datetime.TimeZone cal) {
        kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
        LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts);
        // The range runs from Jan 1 00:00 to Dec 31 23:59:59.999 of ts's year, in cal.
        long ys = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(st.getYear(), 1, 1), cal).toEpochMilliseconds();
        long ye = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(new kotlinx.datetime.LocalDate(st.getYear(), 12, 31), 23, 59, 59,
                999000000), cal).toEpochMilliseconds();
        return new Pair<>(ys, ye);
    }

    /**
     * Resolves a relative date expression of the form "R &lt;function&gt;" (e.g. "R TODAY", "R L_3_MONTHS",
     * "R P_1_WEEK", "R N_2_DAYS") to an absolute range with display labels.
     */
    public static ZDParsedResult parseRelativeDate(String expr) {
        String trimmed = StringUtils2.trim(expr).toString();
        Pair range = null;
        // Only input starting with "R " is resolved. Anything else, an empty function after the
        // prefix, or an unrecognised function leaves range null, and the method returns null.
        if (kotlin.text.StringsKt.startsWith(trimmed, "R ", false)) {
            kotlinx.datetime.TimeZone cal = kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
            // "Now" is read from the UTC clock and then interpreted in the system default
            // calendar, so every boundary below falls on local midnight or on local 23:59:59.999.
            Instant instant = Clock.systemUTC().instant();
            kotlinx.datetime.Instant ts = new kotlinx.datetime.Instant(Objects.requireNonNull(instant));
            String f = StringUtils2.trim(StringUtils2.removePrefix(trimmed, "R ")).toString();
            if (f.length() != 0) {
                // The exact keywords must be tested before the prefix branches below. "TODAY" also
                // starts with "T", and getPeriodRange would drop the first letter and look up
                // "ODAY", which returns null.
                if (f.equalsIgnoreCase("TYEAR")) {
                    range = getYearRange(ts, cal);
                } else if (f.equalsIgnoreCase("TODAY")) {
                    range = getPeriodRange("TDAY", ts, cal);
                } else if (f.equalsIgnoreCase("YESDAY")) {
                    kotlinx.datetime.LocalDate date = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal).getDate();
                    kotlinx.datetime.LocalDate yesterday = kotlinx.datetime.LocalDateJvmKt.plus(date, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(yesterday, cal).toEpochMilliseconds();
                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(yesterday, 23, 59, 59, 999000000), cal)
                            .toEpochMilliseconds();
                    range = new Pair<>(s, e);
                } else if (f.equalsIgnoreCase("YTD")) {
                    kotlinx.datetime.LocalDateTime parts = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                    Long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(parts).getYear(), 1, 1), cal).toEpochMilliseconds();
                    Long e = ts.toEpochMilliseconds();
                    range = new Pair<>(s, e);
                } else if (f.equalsIgnoreCase("MTD")) {
                    LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal));
                    Long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), 1), cal)
                            .toEpochMilliseconds();
                    Long e = ts.toEpochMilliseconds();
                    range = new Pair<>(s, e);
                } else if (f.equalsIgnoreCase("QTD")) {
                    LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal));
                    int qs = (d.getMonthValue() - 1) / 3 * 3 + 1;
                    Long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(d.getYear(), qs, 1), cal).toEpochMilliseconds();
                    Long e = ts.toEpochMilliseconds();
                    range = new Pair<>(s, e);
                } else if (kotlin.text.StringsKt.startsWith(f, "L_", true)) {
                    // Last N units, including the current one
                    List parts = StringUtils2.split(StringUtils2.removePrefix(f, "L_"), new String[]{"_"}, 6);
                    // A missing or non-numeric count means 1, and a count below 1 yields no range.
                    // The unit is the second "_" token, e.g. "L_3_MONTHS" gives count "3" and unit
                    // "MONTHS".
                    String countText = (String) ListUtils.getOrNull(0, parts);
                    Integer parsed;
                    int n;
                    if (countText != null && (parsed = NumberParser.toIntOrNull(countText)) != null) {
                        n = parsed;
                    } else {
                        n = 1;
                    }
                    if (n >= 1) {
                        String unitText = (String) ListUtils.getOrNull(1, parts);
                        if (unitText != null) {
                            String unit = unitText.toUpperCase(Locale.ROOT);
                            kotlinx.datetime.LocalDateTime now = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                            LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(now);
                            kotlinx.datetime.LocalDate date = now.getDate();
                            switch (unit) {
                                // Example: n = 3 runs from Jan 1 two years back through Dec 31 of
                                // the current year.
                                case "YEAR":
                                case "YEARS": {
                                    int y = d.getYear();
                                    int sy = d.getYear() - (n - 1);
                                    long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(sy, 1, 1), cal).toEpochMilliseconds();
                                    long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(new kotlinx.datetime.LocalDate(y, 12, 31),
                                            23, 59, 59, 999000000), cal).toEpochMilliseconds();
                                    range = new Pair<>(ms, me);
                                    break;
                                }
                                // The window is n whole weeks ending with the current one. The
                                // start is this week's first day moved back (n − 1) × 7 days, so n
                                // = 2 covers last week and this week.
                                case "WEEK":
                                case "WEEKS": {
                                    int daysToMon = -date.getDayOfWeek().ordinal();
                                    kotlinx.datetime.LocalDate mon = kotlinx.datetime.LocalDateJvmKt.plus(date, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    kotlinx.datetime.LocalDate sun = kotlinx.datetime.LocalDateJvmKt.plus(mon, 6L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(mon, -((n - 1) * 7), kotlinx.datetime.DateTimeUnit.Companion.getDAY()),
                                            cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(sun, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                // Hours are a rolling window from now minus n hours up to now, not
                                // aligned to hour boundaries. range stays null only if
                                // offsetInstant returns null.
                                case "HOUR":
                                case "HOURS": {
                                    long me = ts.toEpochMilliseconds();
                                    kotlinx.datetime.Instant ms = offsetInstant(ts, -n, unit, cal);
                                    if (ms != null) {
                                        Long s = ms.toEpochMilliseconds();
                                        Long e = me;
                                        range = new Pair<>(s, e);
                                    }
                                    break;
                                }
                                // Days run from midnight (n − 1) days back to the end of today, so
                                // n = 1 is today alone.
                                case "DAY":
                                case "DAYS": {
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, -(n - 1), kotlinx.datetime.DateTimeUnit.Companion.getDAY()), cal)
                                            .toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(date, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                // The quarter index is 0-based: months 1–3 give 0, months 10–12
                                // give 3. The end month is 3, 6, 9 or 12, so the end day is 31 or
                                // 30. Example: month 8 with n = 2 runs from the first of month 4
                                // to day 30 of month 9.
                                case "QUARTER":
                                case "QUARTERS": {
                                    int quarter = (d.getMonthValue() - 1) / 3;
                                    int y = d.getYear();
                                    kotlinx.datetime.LocalDate s0 = new kotlinx.datetime.LocalDate(y, quarter * 3 + 1, 1);
                                    kotlinx.datetime.LocalDate s = kotlinx.datetime.LocalDateJvmKt.plus(s0, -((n - 1) * 3), kotlinx.datetime.DateTimeUnit.Companion.getMONTH());
                                    int endMonth = (quarter + 1) * 3;
                                    int endDay = endMonth != 2
                                            ? endMonth != 4 && endMonth != 6 && endMonth != 9 && endMonth != 11 ? 31 : 30
                                            : y % 4 == 0 && y % 100 != 0 || y % 400 == 0 ? 29 : 28;
                                    kotlinx.datetime.LocalDate e0 = new kotlinx.datetime.LocalDate(y, endMonth, endDay);
                                    long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(s, cal).toEpochMilliseconds();
                                    long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(e0, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(ms, me);
                                    break;
                                }
                                // Example: current month 5 with n = 3 runs from the first of month
                                // 3 to the last day of month 5 at 23:59:59.999.
                                case "MONTH":
                                case "MONTHS": {
                                    kotlinx.datetime.LocalDate first = new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), 1);
                                    kotlinx.datetime.LocalDate s = kotlinx.datetime.LocalDateJvmKt.plus(first, -(n - 1), kotlinx.datetime.DateTimeUnit.Companion.getMONTH());
                                    int y = d.getYear();
                                    int m = d.getMonthValue();
                                    // Gregorian month lengths apply. February has 29 days only
                                    // when the year is divisible by 4 and not by 100, or is
                                    // divisible by 400.
                                    int lastDay = m != 2
                                            ? m != 4 && m != 6 && m != 9 && m != 11 ? 31 : 30
                                            : y % 4 == 0 && y % 100 != 0 || y % 400 == 0 ? 29 : 28;
                                    kotlinx.datetime.LocalDate last = new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), lastDay);
                                    long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(s, cal).toEpochMilliseconds();
                                    long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(last, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(ms, me);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                } else if (kotlin.text.StringsKt.startsWith(f, "T", true) && f.length() > 1) {
                    range = getPeriodRange(f, ts, cal);
                } else if (kotlin.text.StringsKt.startsWith(f, "P_", true)) {
                    // Previous N units, excluding the current one
                    List parts = StringUtils2.split(StringUtils2.removePrefix(f, "P_"), new String[]{"_"}, 6);
                    // A missing or non-numeric count means 1. Every P_ window ends with the period
                    // just before the current one.
                    String countText = (String) ListUtils.getOrNull(0, parts);
                    Integer parsed;
                    int n;
                    if (countText != null && (parsed = NumberParser.toIntOrNull(countText)) != null) {
                        n = parsed;
                    } else {
                        n = 1;
                    }
                    String unitText = (String) ListUtils.getOrNull(1, parts);
                    if (unitText != null) {
                        String unit = unitText.toUpperCase(Locale.ROOT);
                        kotlinx.datetime.LocalDateTime now = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                        LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(now);
                        switch (unit) {
                            // Example: P_2_YEARS runs from Jan 1 two years back to Dec 31 of last
                            // year.
                            case "YEAR":
                            case "YEARS": {
                                int endYear = d.getYear() - 1;
                                int startYear = d.getYear() - n;
                                long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(startYear, 1, 1), cal).toEpochMilliseconds();
                                long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(new kotlinx.datetime.LocalDate(endYear, 12, 31),
                                        23, 59, 59, 999000000), cal).toEpochMilliseconds();
                                range = new Pair<>(ms, me);
                                break;
                            }
                            case "WEEK":
                            case "WEEKS": {
                                kotlinx.datetime.LocalDate date = now.getDate();
                                int daysToMon = -date.getDayOfWeek().ordinal();
                                kotlinx.datetime.LocalDate mon = kotlinx.datetime.LocalDateJvmKt.plus(date, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                // sun here is the day before this week's start, i.e. the last day
                                // of last week. The start lies n weeks before this week's start.
                                kotlinx.datetime.LocalDate sun = kotlinx.datetime.LocalDateJvmKt.plus(mon, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(mon, -(n * 7), kotlinx.datetime.DateTimeUnit.Companion.getDAY()), cal)
                                        .toEpochMilliseconds();
                                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(sun, 23, 59, 59, 999000000), cal)
                                        .toEpochMilliseconds();
                                range = new Pair<>(s, e);
                                break;
                            }
                            // Same rolling window as the L_ hours case: the n hours up to now.
                            case "HOUR":
                            case "HOURS": {
                                long me = ts.toEpochMilliseconds();
                                kotlinx.datetime.Instant ms = offsetInstant(ts, -n, unit, cal);
                                if (ms != null) {
                                    Long s = ms.toEpochMilliseconds();
                                    Long e = me;
                                    range = new Pair<>(s, e);
                                }
                                break;
                            }
                            // Example: P_3_DAYS runs from midnight three days ago to the end of
                            // yesterday.
                            case "DAY":
                            case "DAYS": {
                                kotlinx.datetime.LocalDate date = now.getDate();
                                kotlinx.datetime.LocalDate yd = kotlinx.datetime.LocalDateJvmKt.plus(date, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, -n, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), cal)
                                        .toEpochMilliseconds();
                                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(yd, 23, 59, 59, 999000000), cal)
                                        .toEpochMilliseconds();
                                range = new Pair<>(s, e);
                                break;
                            }
                            // Example: in month 5 the quarter starts in month 4. n = 1 then runs
                            // from the first of month 1 to the day before month 4 begins.
                            case "QUARTER":
                            case "QUARTERS": {
                                int qs = (d.getMonthValue() - 1) / 3 * 3 + 1;
                                kotlinx.datetime.LocalDate s0 = new kotlinx.datetime.LocalDate(d.getYear(), qs, 1);
                                kotlinx.datetime.LocalDate e0 = kotlinx.datetime.LocalDateJvmKt.plus(s0, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                long ms = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(s0, -(n * 3), kotlinx.datetime.DateTimeUnit.Companion.getMONTH()), cal)
                                        .toEpochMilliseconds();
                                long me = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(e0, 23, 59, 59, 999000000), cal)
                                        .toEpochMilliseconds();
                                range = new Pair<>(ms, me);
                                break;
                            }
                            // Example: month 5 with n = 2 runs from the first of month 3 to the
                            // last day of month 4.
                            case "MONTH":
                            case "MONTHS": {
                                kotlinx.datetime.LocalDate cur = new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), 1);
                                kotlinx.datetime.LocalDate lmEnd = kotlinx.datetime.LocalDateJvmKt.plus(cur, -1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(cur, -n, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()), cal)
                                        .toEpochMilliseconds();
                                long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(lmEnd, 23, 59, 59, 999000000), cal)
                                        .toEpochMilliseconds();
                                range = new Pair<>(s, e);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                } else if (kotlin.text.StringsKt.startsWith(f, "N_", true)) {
                    // Next N units, excluding the current one
                    List parts = StringUtils2.split(StringUtils2.removePrefix(f, "N_"), new String[]{"_"}, 6);
                    // A missing count means 1, and a count below 1 yields no range. Every N_
                    // window begins after the current period.
                    String countText = (String) ListUtils.getOrNull(0, parts);
                    Integer parsed;
                    int n;
                    if (countText != null && (parsed = NumberParser.toIntOrNull(countText)) != null) {
                        n = parsed;
                    } else {
                        n = 1;
                    }
                    if (n >= 1) {
                        String unitText = (String) ListUtils.getOrNull(1, parts);
                        if (unitText != null) {
                            String unit = unitText.toUpperCase(Locale.ROOT);
                            kotlinx.datetime.LocalDateTime now = kotlinx.datetime.TimeZoneKt.toLocalDateTime(ts, cal);
                            LocalDateTime d = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(now);
                            kotlinx.datetime.LocalDate date = now.getDate();
                            switch (unit) {
                                case "YEAR":
                                case "YEARS": {
                                    // Example: n = 2 runs from Jan 1 of next year to Dec 31 two
                                    // years ahead.
                                    int startYear = d.getYear() + 1;
                                    int endYear = d.getYear() + n;
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(new kotlinx.datetime.LocalDate(startYear, 1, 1), cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(new kotlinx.datetime.LocalDate(endYear, 12, 31),
                                            23, 59, 59, 999000000), cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "WEEK":
                                case "WEEKS": {
                                    // nm is next week's first day, and the end is (n − 1) × 7 + 6
                                    // days later, so n = 1 is exactly next week.
                                    int daysToMon = -date.getDayOfWeek().ordinal();
                                    kotlinx.datetime.LocalDate nm = kotlinx.datetime.LocalDateJvmKt.plus(kotlinx.datetime.LocalDateJvmKt.plus(date, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), 7L,
                                            kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    kotlinx.datetime.LocalDate ns = kotlinx.datetime.LocalDateJvmKt.plus(nm, (n - 1) * 7 + 6, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(nm, cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(ns, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "HOUR":
                                // Hours start at midnight tomorrow, not now, and run n hours from
                                // there. For example, n = 6 gives 00:00 to 06:00 tomorrow, with no
                                // 23:59:59.999 end.
                                case "HOURS": {
                                    kotlinx.datetime.Instant start = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(kotlinx.datetime.LocalDateJvmKt.plus(date, 1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY()),
                                            cal);
                                    long s = start.toEpochMilliseconds();
                                    kotlinx.datetime.Instant end = offsetInstant(start, n, unit, cal);
                                    if (end != null) {
                                        Long startMs = s;
                                        Long endMs = end.toEpochMilliseconds();
                                        range = new Pair<>(startMs, endMs);
                                    }
                                    break;
                                }
                                case "DAY":
                                case "DAYS": {
                                    // n = 1 is tomorrow only. n = 3 ends two days after tomorrow.
                                    kotlinx.datetime.LocalDate tom = kotlinx.datetime.LocalDateJvmKt.plus(date, 1L, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    kotlinx.datetime.LocalDate nd = kotlinx.datetime.LocalDateJvmKt.plus(tom, n - 1, kotlinx.datetime.DateTimeUnit.Companion.getDAY());
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(tom, cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(nd, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "QUARTER":
                                case "QUARTERS": {
                                    int cq = (d.getMonthValue() - 1) / 3;
                                    int y = d.getYear();
                                    Pair nextQuarter;
                                    // The next quarter is 1-based. cq 0–2 gives cq + 2 in the same
                                    // year, and cq 3 (months 10–12) wraps to quarter 1 of the next
                                    // year.
                                    if (cq + 1 < 4) {
                                        nextQuarter = new Pair<>(y, cq + 2);
                                    } else {
                                        nextQuarter = new Pair<>(y + 1, 1);
                                    }
                                    int ny = ((Number) nextQuarter.getFirst()).intValue();
                                    int nqi = ((Number) nextQuarter.getSecond()).intValue();
                                    kotlinx.datetime.LocalDate ns0 = new kotlinx.datetime.LocalDate(ny, (nqi - 1) * 3 + 1, 1);
                                    LocalDate lastStart = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(ns0, (n - 1) * 3, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()));
                                    // lastStart is the first month of the window's last quarter,
                                    // so adding 2 gives its end month. Example: month 11 with n =
                                    // 2 runs from month 1 of next year to day 30 of month 6.
                                    int endMonth = lastStart.getMonthValue() + 2;
                                    int endYear = lastStart.getYear();
                                    int endDay = 31;
                                    if (endMonth != 2) {
                                        if (endMonth == 4 || endMonth == 6 || endMonth == 9 || endMonth == 11) {
                                            endDay = 30;
                                        }
                                    } else {
                                        endDay = endYear % 4 == 0 && endYear % 100 != 0 || endYear % 400 == 0 ? 29 : 28;
                                    }
                                    kotlinx.datetime.LocalDate nse = new kotlinx.datetime.LocalDate(endYear, endMonth, endDay);
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(ns0, cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(nse, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                case "MONTH":
                                case "MONTHS": {
                                    // Example: month 12 with n = 2 runs from the first of month 1
                                    // next year to the last day of month 2 in that year, either 28
                                    // or 29.
                                    kotlinx.datetime.LocalDate cur = new kotlinx.datetime.LocalDate(d.getYear(), d.getMonthValue(), 1);
                                    kotlinx.datetime.LocalDate nm = kotlinx.datetime.LocalDateJvmKt.plus(cur, 1L, kotlinx.datetime.DateTimeUnit.Companion.getMONTH());
                                    LocalDate lastMonth = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(nm, n - 1, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()));
                                    int y = lastMonth.getYear();
                                    int m = lastMonth.getMonthValue();
                                    int lastDay = 31;
                                    if (m != 2) {
                                        if (m == 4 || m == 6 || m == 9 || m == 11) {
                                            lastDay = 30;
                                        }
                                    } else {
                                        lastDay = y % 4 == 0 && y % 100 != 0 || y % 400 == 0 ? 29 : 28;
                                    }
                                    kotlinx.datetime.LocalDate nse = new kotlinx.datetime.LocalDate(lastMonth.getYear(), lastMonth.getMonthValue(), lastDay);
                                    long s = kotlinx.datetime.TimeZoneKt.atStartOfDayIn(nm, cal).toEpochMilliseconds();
                                    long e = kotlinx.datetime.TimeZoneKt.toInstant(kotlinx.datetime.LocalDateKt.atTime(nse, 23, 59, 59, 999000000),
                                            cal).toEpochMilliseconds();
                                    range = new Pair<>(s, e);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        }

        if (range == null) {
            return null;
        }
        // Labels are built in the system default calendar, the same calendar used to compute s and
        // e.
        long s = ((Number) range.getFirst()).longValue();
        long e = ((Number) range.getSecond()).longValue();
        kotlinx.datetime.TimeZone mCal = kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
        kotlinx.datetime.Instant mStartTs = kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(s);
        kotlinx.datetime.Instant mEndTs = kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(e);
        kotlinx.datetime.LocalDateTime mSt = kotlinx.datetime.TimeZoneKt.toLocalDateTime(mStartTs, mCal);
        LocalDateTime st = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(mSt);
        kotlinx.datetime.LocalDateTime mEt = kotlinx.datetime.TimeZoneKt.toLocalDateTime(mEndTs, mCal);
        LocalDateTime et = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(mEt);
        // Granularity is re-derived by substring match on the upper-cased original text, so order
        // matters. HOUR is checked first, then YESDAY and the to-date keywords map to DAY, then
        // "DAY" comes before WEEK, MONTH, QUARTER and YEAR. A function containing none of these
        // falls back to DAY.
        String fUc = StringUtils2.removePrefix(StringUtils2.trim(expr).toString(), "R ").toUpperCase(Locale.ROOT);

        TimeslicerPeriod amt;
        if (StringUtils2.contains(fUc, "HOUR", false)) {
            amt = TimeslicerPeriod.HOUR;
        } else if (fUc.equals("YESDAY")) {
            amt = TimeslicerPeriod.DAY;
        } else if (fUc.equals("YTD")) {
            amt = TimeslicerPeriod.DAY;
        } else if (fUc.equals("MTD")) {
            amt = TimeslicerPeriod.DAY;
        } else if (fUc.equals("QTD")) {
            amt = TimeslicerPeriod.DAY;
        } else if (StringUtils2.contains(fUc, "DAY", false)) {
            amt = TimeslicerPeriod.DAY;
        } else if (StringUtils2.contains(fUc, "WEEK", false)) {
            amt = TimeslicerPeriod.WEEK;
        } else if (StringUtils2.contains(fUc, "MONTH", false)) {
            amt = TimeslicerPeriod.MONTH;
        } else if (StringUtils2.contains(fUc, "QUARTER", false)) {
            amt = TimeslicerPeriod.QUARTER;
        } else if (StringUtils2.contains(fUc, "YEAR", false)) {
            amt = TimeslicerPeriod.YEAR;
        } else {
            amt = TimeslicerPeriod.DAY;
        }

        int sd = st.getDayOfMonth();
        int sm = st.getMonthValue();
        int sy = st.getYear();
        int ed = et.getDayOfMonth();
        int em = et.getMonthValue();
        int ey = et.getYear();

        // Time of day is only shown for HOUR ranges
        String sst = amt == TimeslicerPeriod.HOUR
                ? StringFormatter.concat(StringUtils2.padStart(String.valueOf(st.getHour()), 2, '0'), ":",
                StringUtils2.padStart(String.valueOf(st.getMinute()), 2, '0'))
                : null;
        // Same zero-padded HH:mm form for the end, e.g. 9:05 becomes "09:05". Both values are null
        // for other granularities.
        String met = amt == TimeslicerPeriod.HOUR
                ? StringFormatter.concat(StringUtils2.padStart(String.valueOf(et.getHour()), 2, '0'), ":",
                StringUtils2.padStart(String.valueOf(et.getMinute()), 2, '0'))
                : null;

        String rsl;
        switch (amt) {
            case YEAR:
                rsl = String.valueOf(sy);
                break;
            case QUARTER:
                // The quarter number comes from the month, e.g. (5 − 1) / 3 + 1 = 2.
                rsl = "Q" + ((sm - 1) / 3 + 1) + "/" + sy;
                break;
            case MONTH:
                // A month outside 1..12 falls back to "Jan", so the list lookup cannot go out of
                // range.
                rsl = (1 <= sm && sm < 13 ? (String) MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(sm - 1) : "Jan") + "/" + sy;
                break;
            case WEEK: {
                int weekYear = ReportUtils2.weekYear(mSt.getDate());
                rsl = "W" + (ReportUtils2.weekOfYear(mSt.getDate())) + "/" + weekYear;
                break;
            }
            case DAY:
            case HOUR:
                rsl = sd + "/" + (1 <= sm && sm < 13 ? (String) MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(sm - 1) : "Jan") + "/" + sy;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        String rmlE;
        switch (amt) {
            case YEAR:
                rmlE = String.valueOf(ey);
                break;
            case QUARTER:
                rmlE = "Q" + ((em - 1) / 3 + 1) + "/" + ey;
                break;
            case MONTH:
                rmlE = (1 <= em && em < 13 ? (String) MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(em - 1) : "Jan") + "/" + ey;
                break;
            case WEEK: {
                int weekYear = ReportUtils2.weekYear(mEt.getDate());
                rmlE = "W" + (ReportUtils2.weekOfYear(mEt.getDate())) + "/" + weekYear;
                break;
            }
            case DAY:
            case HOUR:
                rmlE = ed + "/" + (1 <= em && em < 13 ? (String) MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(em - 1) : "Jan") + "/" + ey;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        int snb;
        switch (amt) {
            case YEAR:
                snb = sy;
                break;
            case QUARTER:
                snb = (sm - 1) / 3 + 1;
                break;
            case MONTH:
                snb = sm;
                break;
            case WEEK:
                snb = ReportUtils2.weekOfYear(mSt.getDate());
                break;
            case DAY:
            case HOUR:
                snb = sd;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // A week is counted in the year of its Thursday
        if (amt == TimeslicerPeriod.WEEK) {
            // sy is overwritten only after rsl was built. The label keeps the year from weekYear,
            // while the boundary record gets the year of the start week's Thursday (week start + 3
            // days). sm and sd still hold the calendar month and day.
            kotlinx.datetime.LocalDate startDate = mSt.getDate();
            int daysToMon = -startDate.getDayOfWeek().ordinal();
            sy = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(kotlinx.datetime.LocalDateJvmKt.plus(startDate, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), 3L, kotlinx.datetime.DateTimeUnit.Companion.getDAY()))
                    .getYear();
        }
        DateSelection2 dbS = new DateSelection2(snb, sy, sm, sd, rsl);
        int enb;
        switch (amt) {
            case YEAR:
                enb = ey;
                break;
            case QUARTER:
                enb = (em - 1) / 3 + 1;
                break;
            case MONTH:
                enb = em;
                break;
            case WEEK:
                enb = ReportUtils2.weekOfYear(mEt.getDate());
                break;
            case DAY:
            case HOUR:
                enb = ed;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Same rule for the end: ey becomes the year of the end week's Thursday, after rmlE was
        // already built.
        if (amt == TimeslicerPeriod.WEEK) {
            kotlinx.datetime.LocalDate endDate = mEt.getDate();
            int daysToMon = -endDate.getDayOfWeek().ordinal();
            ey = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(kotlinx.datetime.LocalDateJvmKt.plus(endDate, daysToMon, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), 3, kotlinx.datetime.DateTimeUnit.Companion.getDAY()))
                    .getYear();
        }
        DateSelection2 dbE = new DateSelection2(enb, ey, em, ed, rmlE);

        // Filter boundaries widen the range to whole Sunday-to-Saturday weeks
        Pair filterBounds;
        if (amt != TimeslicerPeriod.DAY && amt != TimeslicerPeriod.HOUR) {
            kotlinx.datetime.LocalDate sdCd = mSt.getDate();
            // (ordinal + 1) % 7 counts days since the Sunday week start, so stepping back that far
            // reaches Sunday. For the end, (13 − k) % 7 equals 6 − k for k in 0..6, which reaches
            // Saturday. Example: k = 3 moves the start back 3 days and the end forward 3 days.
            int daysToSun = -((sdCd.getDayOfWeek().ordinal() + 1) % 7);
            LocalDate fs = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(sdCd, daysToSun, kotlinx.datetime.DateTimeUnit.Companion.getDAY()));
            kotlinx.datetime.LocalDate edCd = mEt.getDate();
            LocalDate fe = kotlinx.datetime.ConvertersKt.toJavaLocalDate(kotlinx.datetime.LocalDateJvmKt.plus(edCd, (13 - (edCd.getDayOfWeek().ordinal() + 1) % 7) % 7, kotlinx.datetime.DateTimeUnit.Companion.getDAY()));
            int fsd = fs.getDayOfMonth();
            int fsm = fs.getMonthValue();
            String fsMonth = 1 <= fsm && fsm < 13 ? (String) MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(fsm - 1) : "Jan";
            String frsl = fsd + "/" + fsMonth + "/" + fs.getYear();
            int fed = fe.getDayOfMonth();
            int fem = fe.getMonthValue();
            String feMonth = 1 <= fem && fem < 13 ? (String) MonthNames.Companion.getENGLISH_ABBREVIATED().getNames().get(fem - 1) : "Jan";
            String frmlE = fed + "/" + feMonth + "/" + fe.getYear();
            // For filter boundaries the number field holds the day of month.
            DateSelection2 sbf = new DateSelection2(fs.getDayOfMonth(), fs.getYear(), fs.getMonthValue(), fs.getDayOfMonth(),
                    frsl);
            DateSelection2 ebf = new DateSelection2(fe.getDayOfMonth(), fe.getYear(), fe.getMonthValue(), fe.getDayOfMonth(),
                    frmlE);
            filterBounds = new Pair<>(sbf, ebf);
        } else {
            // DAY and HOUR ranges carry no filter boundaries.
            filterBounds = new Pair<>(null, null);
        }
        DateSelection2 filterStart = (DateSelection2) filterBounds.getFirst();
        DateSelection2 filterEnd = (DateSelection2) filterBounds.getSecond();
        return new ZDParsedResult(s, e, amt, rsl, rmlE, dbS, dbE, sst, met, filterStart, filterEnd);
    }

    public static String formatNumberRange(RangeState st) {
        Double min = st.min;
        String minV = min != null ? formatNumber(min.doubleValue()) : null;
        Double max = st.max;
        return ListUtils.joinToString(kotlin.collections.c.b1(new String[]{minV,
                max != null ? formatNumber(max.doubleValue()) : null}), ",", null, null, null, 62);
    }

    public static String formatBoundsRange(BoundsState st) {
        Double min = st.min;
        String minV = min != null ? formatNumber(min.doubleValue()) : null;
        Double max = st.max;
        return ListUtils.joinToString(kotlin.collections.c.b1(new String[]{minV,
                max != null ? formatNumber(max.doubleValue()) : null}), ",", null, null, null, 62);
    }

    public static String toJsonArray(Iterable items) {
        ArrayList elements = new ArrayList<>();
        // Each item is cast to String, so a non-String element throws ClassCastException. The
        // output has the form ["a","b"].
        for (String item : (Iterable<String>) items) {
            elements.add(JsonElementUtils.stringPrimitive(item));
        }
        return new JsonArray(elements).toString();
    }

    public static JsonObject parseJsonObject(String jsonStr) {
        Object parsed;
        // Anything thrown while parsing or converting gives null.
        try {
            parsed = JsonElementUtils.asJsonObject(JsonConfig.DEFAULT.parseToJsonElement(jsonStr));
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
        }
        return (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
    }

    public static final ReportErrorInfo toErrorInfo(ApiFailure failure) {
        ZDErrorType type = failure.getErrorType();
        String message = failure.getError().getMessage();
        if (message == null) {
            message = "Report request failed";
        }
        // None is reported with a null code.
        ZDErrorType reported = type == ZDErrorType.None ? null : type;
        String code = reported != null ? reported.name() : null;
        // Only these four error types are marked retryable.
        boolean retryable = kotlin.collections.ArraysKt.toSet(new ZDErrorType[]{ZDErrorType.NoNetworkConnection,
                ZDErrorType.HostNotFound, ZDErrorType.ServerError, ZDErrorType.ResponseError}).contains(type);
        return new ReportErrorInfo(message, code, retryable);
    }
}
