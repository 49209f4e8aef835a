/*
 * Lazy-list item content for a table report, with three behaviours set by the constructor used.
 * Selector 0 calls renderReportHeader, selector 1 draws the rows stored for the item's position,
 * and selector 2 hands the whole item to renderRowPosition. The constructors put different types
 * into the shared untyped fields, and invoke casts them back according to the selector. Callbacks
 * given to child composables are remembered in the composition, and most are rebuilt only when
 * their inputs change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportKt$ZDReportTable$2$1$1$1;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ZDTableReportLambda implements Function4 {
    /**
     * 0, 1 or 2, fixed by the constructor; invoke uses it to decide how to read content, handler
     * and extra.
     */
    public final int selector;
    public final SheetSectionBuilder section;
    /**
     * The column list for selector 0, or a State holding the row map for selectors 1 and 2.
     */
    public final Object content;
    /**
     * Header actions for selectors 0 and 1, or the DensityScale for selector 2.
     */
    public final Object handler;
    /**
     * The ClockTicker for selector 0, the DensityScale for selector 1, or the table out-actions
     * for selector 2.
     */
    public final Object extra;
    /**
     * For selector 0 this must be a MutableNumberState, because invoke casts it to that type.
     */
    public final MutableState scrollState;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    /**
     * Builds the selector 2 form. DensityScale is stored in handler here, but in extra for
     * selector 1.
     */
    public ZDTableReportLambda(State valueState, DensityScale densityScale, SheetSectionBuilder sheetSectionBuilder, ZDTableViewOutActions zDTableViewOutActions, MutableState primaryState, MutableState secondaryState, MutableState scrollState) {
        this.selector = 2;
        this.content = valueState;
        this.handler = densityScale;
        this.section = sheetSectionBuilder;
        this.extra = zDTableViewOutActions;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.scrollState = scrollState;
    }

    /**
     * Builds the selector 0 form. Its scroll state is typed MutableNumberState to match the cast
     * in invoke.
     */
    public ZDTableReportLambda(SheetSectionBuilder sheetSectionBuilder, List columns, ZDTableReportKt$ZDReportTable$2$1$1$1 actions, ClockTicker clockTicker, MutableNumberState scrollState, MutableState primaryState, MutableState secondaryState) {
        this.selector = 0;
        this.section = sheetSectionBuilder;
        this.content = columns;
        this.handler = actions;
        this.extra = clockTicker;
        this.scrollState = scrollState;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    /**
     * Builds the selector 1 form, with the actions in handler and the DensityScale in extra.
     */
    public ZDTableReportLambda(State valueState, DensityScale densityScale, SheetSectionBuilder sheetSectionBuilder, ZDTableReportKt$ZDReportTable$2$1$1$1 actions, MutableState primaryState, MutableState secondaryState, MutableState scrollState) {
        this.selector = 1;
        this.content = valueState;
        this.extra = densityScale;
        this.section = sheetSectionBuilder;
        this.handler = actions;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object receiver, Object index, Object composerArg, Object changedArg) {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        MutableState scrollState = this.scrollState;
        MutableState secondaryState = this.secondaryState;
        MutableState primaryState = this.primaryState;
        SheetSectionBuilder section = this.section;
        NoOpModifier modifierBase = NoOpModifier.EMPTY;
        Object extra = this.extra;
        Object handler = this.handler;
        Object content = this.content;
        switch (selector) {
            case 0:
                {
                    List columns = (List) content;
                    ZDTableReportKt$ZDReportTable$2$1$1$1 actions = (ZDTableReportKt$ZDReportTable$2$1$1$1) handler;
                    ClockTicker clockTicker = (ClockTicker) extra;
                    MutableNumberState numberState = (MutableNumberState) scrollState;
                    LazyItemScope tooltipContext = (LazyItemScope) receiver;
                    ((Integer) index).getClass();
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    tooltipContext.getClass();
                    // Here the bits under mask 0x81 are compared with 128. For example, flags 0x80
                    // give 128 and allow a skip, while 0x81 gives 129 and forces execution.
                    boolean shouldRender = (flags & 0x81) != 128;
                    int force = flags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(force, shouldRender)) {
                        // Remembered with no keys: the callback is built on the first composition
                        // and kept on later passes, even if numberState changes.
                        Object scrollCallback = composerImpl.rememberedValue();
                        if (scrollCallback == empty) {
                            scrollCallback = new DispatchingFunction1(numberState, 3);
                            composerImpl.updateRememberedValue(scrollCallback);
                        }
                        Modifier2 modifierWithCallback = ComposeViewHelpers.withCallback(modifierBase, (Function1) scrollCallback);
                        TableCellStyle tableCellStyleContext = section.context;
                        List value = (List) primaryState.getValue();
                        // The non-short-circuit | runs both changed() calls on every pass, so slot
                        // reads stay aligned.
                        boolean changedInputs = composerImpl.changed(clockTicker) | composerImpl.changedInstance(actions);
                        Object headerCallback = composerImpl.rememberedValue();
                        // Rebuilt on first composition or when the ticker or the actions instance
                        // changes.
                        if (changedInputs || headerCallback == empty) {
                            headerCallback = new LambdaDispatcher(clockTicker, actions, secondaryState, 21);
                            composerImpl.updateRememberedValue(headerCallback);
                        }
                        ComposeViewHelpers.renderReportHeader(modifierWithCallback, tableCellStyleContext, 0.0F, value, columns, actions, (Function1) headerCallback, true, composerImpl, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    State valueState = (State) content;
                    DensityScale densityScale = (DensityScale) extra;
                    ZDTableReportKt$ZDReportTable$2$1$1$1 actions = (ZDTableReportKt$ZDReportTable$2$1$1$1) handler;
                    LazyItemScope tooltipContext = (LazyItemScope) receiver;
                    int position = (Integer) index;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    tooltipContext.getClass();
                    // When the caller's flags give no information about the index (bits 0x30
                    // clear), the composer is asked directly: 32 marks the index as changed and 16
                    // as unchanged.
                    if ((flags & 0x30) == 0) {
                        flags |= ((Composer) composer).changedInt(position) ? 32 : 16;
                    }
                    // Skip only when the bits under mask 0x91 equal 0x90. For example, incoming
                    // 0x80 with an unchanged index becomes 0x90 and skips, while a changed index
                    // gives 0xA0 and renders.
                    boolean shouldRender = (flags & 0x91) != 144;
                    int force = flags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(force, shouldRender)) {
                        // The position is logged at debug level under a fixed tag on every
                        // rendering pass.
                        String string = String.valueOf(position);
                        string.getClass();
                        Logger2 logger2 = Timber.root;
                        logger2.tag("Table Position");
                        logger2.debug(string);
                        // The map is read one-based, so list position 0 looks up key 1. The key is
                        // boxed to an Integer, so only Integer keys can match.
                        List rows = (List) ((Map) valueState.getValue()).get(position + 1);
                        if (rows != null) {
                            // The row branch and the spacer branch use different group keys, so
                            // switching between them replaces the content instead of reusing
                            // mismatched slots.
                            composerImpl.startReplaceGroup(-2015397261);
                            for (TableRowData row : (List<TableRowData>) rows) {
                                boolean changedInputs = composerImpl.changedInstance(row) | composerImpl.changed(densityScale);
                                Object sizeCallback = composerImpl.rememberedValue();
                                // Rebuilt when this row instance or the density changes, or on
                                // first composition.
                                if (changedInputs || sizeCallback == empty) {
                                    sizeCallback = new CellSizeUpdater(primaryState, row, densityScale, 0);
                                    composerImpl.updateRememberedValue(sizeCallback);
                                }
                                Modifier2 modifierWithCallback = ComposeViewHelpers.withCallback(modifierBase, (Function1) sizeCallback);
                                // The column keys are rebuilt from section.entries for each row,
                                // with the list pre-sized from the entry count.
                                ArrayList entries = section.entries;
                                ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                                for (ColumnHeaderCell cell : (ArrayList<ColumnHeaderCell>) entries) {
                                    keys.add(cell.key);
                                }
                                // A width stored for this row's key is used first; otherwise a
                                // default comes from the theme.
                                Float width = (Float) ((Map) primaryState.getValue()).get(row.key);
                                float rowWidth;
                                if (width != null) {
                                    rowWidth = width;
                                } else {
                                    // section.context must be a TableTheme. The fallback width is
                                    // scaledCellHeight plus indentSize; for example, 40 and 12
                                    // give 52.
                                    TableTheme theme = (TableTheme) section.context;
                                    theme.getClass();
                                    int columnCount = theme.indentSize();
                                    rowWidth = theme.scaledCellHeight() + columnCount;
                                }
                                List value = (List) secondaryState.getValue();
                                TableCellStyle tableCellStyleContext = section.context;
                                SourceLink sourceLink = section.sourceLink;
                                Object scrollAction = composerImpl.rememberedValue();
                                // Remembered with no keys: each row's slot is filled on first
                                // composition and reused on later passes.
                                if (scrollAction == empty) {
                                    scrollAction = new DeferredStateAction(scrollState, 23);
                                    composerImpl.updateRememberedValue(scrollAction);
                                }
                                ComposeViewHelpers.renderReportRows(modifierWithCallback, keys, tableCellStyleContext, row, rowWidth, value, (Function0) scrollAction, sourceLink, actions, composerImpl, 1572864);
                            }
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-2014120526);
                            // The placeholder is as wide as the sum of the secondary state's
                            // floats and 40 high. For example, widths 100, 80 and 60 give a spacer
                            // 240 wide and 40 high.
                            LayoutDefaults.spacer(ModifierExtensions.height(ModifierExtensions.width(modifierBase, ListUtils.sumOfFloats((Iterable) (List) secondaryState.getValue())), 40.0F), composerImpl, 0);
                            composerImpl.endGroup(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    State valueState = (State) content;
                    DensityScale densityScale = (DensityScale) handler;
                    ZDTableViewOutActions actions = (ZDTableViewOutActions) extra;
                    LazyItemScope tooltipContext = (LazyItemScope) receiver;
                    int position = (Integer) index;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    // Selector 2 passes every field and argument to renderRowPosition and returns
                    // its result, with no skip check here.
                    return ZDTableViewKt.renderRowPosition(valueState, densityScale, this.section, actions, this.primaryState, this.secondaryState, this.scrollState, tooltipContext, position, composer, flags);
                }
        }
    }
}
