/*
 * A single Function2 of (Composer, changed flags) that stands in for several composable lambdas,
 * chosen by type. Each constructor stores its captured values in the slots arg1, arg2, arg3, arg5
 * and arg6 plus the enabled flag, in a layout fixed per type. invoke switches on type, casts the
 * slots back to the classes that branch expects, and either calls a composable function or, for
 * types 0 and 4, emits the UI inline under the composer's skip check. Types 0 and 6 build popover
 * panels, 4 and 5 pivot header cells, and the rest entry, settings and list rows.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import com.zoho.dashboards.settingView.views.ZDProductSettingsViewKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotHeaderRowKt;
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    /**
     * Selects the branch of invoke; it must agree with the slot layout the constructor used,
     * because each branch casts the slots to its own classes and a mismatch fails with
     * ClassCastException.
     */
    public final int type;

    /**
     * The same slot means different things per type: arg1 is the placement in type 0, the shape in
     * type 6 and the item click callback in type 3.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg5;
    public final Object arg6;
    /**
     * Handed to the composable that each branch calls; in type 4 it instead decides whether the
     * header label cell is drawn.
     */
    public final boolean enabled;

    /**
     * Positional layout: obj goes to arg1, obj2 to arg2, obj3 to arg3, obj4 to arg5 and obj5 to
     * arg6, with the type taken from i2; case 1 and the default branch read the slots in this
     * order.
     */
    public ComposeLambda2(Object obj, Object obj2, Modifier2 obj3, boolean z, Object obj4, Object obj5, int i, int i2) {
        this.type = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.enabled = z;
        this.arg5 = obj4;
        this.arg6 = obj5;
    }

    /**
     * Type 2: selectedRowState goes to arg3 and isWrapCellTextState to arg2, the reverse of
     * parameter order, which is how case 2 reads them back.
     */
    public ComposeLambda2(EditSharedDetailsChatEntry nonNullState, Function1 selectedRowState, ValueHolder isWrapCellTextState, boolean z, Function1 onChange, ValueHolder state) {
        super();
        this.type = 2;
        this.arg1 = nonNullState;
        this.arg3 = selectedRowState;
        this.arg2 = isWrapCellTextState;
        this.enabled = z;
        this.arg5 = onChange;
        this.arg6 = state;
    }

    /**
     * Type 0: the placement in arg1 later picks the popover's tag, shape, size and shadow.
     */
    public ComposeLambda2(ComposeListItemsKt composeListItemsKt, Modifier2 modifier2, PopoverViewColors popoverViewColors, Function2 function2, boolean z, androidx.compose.runtime.internal.ComposableLambda safeContent) {
        super();
        this.type = 0;
        this.arg1 = composeListItemsKt;
        this.arg3 = modifier2;
        this.arg2 = popoverViewColors;
        this.arg5 = function2;
        this.enabled = z;
        this.arg6 = safeContent;
    }

    /**
     * Type 7: the settings list sits in arg2 and the navigation callback in arg3.
     */
    public ComposeLambda2(Context context, boolean z, Function0 navigateFragment, List settingItems, SettingsSelection settingsSelection, SettingsActions settingsActionHandler) {
        super();
        this.type = 7;
        this.arg1 = context;
        this.enabled = z;
        this.arg3 = navigateFragment;
        this.arg2 = settingItems;
        this.arg5 = settingsSelection;
        this.arg6 = settingsActionHandler;
    }

    /**
     * Type comes from i; cases 4 and 5 share this layout, but arg5 is read as HeaderLabel in case
     * 4 and as BorderProps in case 5, so pivotModel must match the chosen type.
     */
    public ComposeLambda2(boolean z, PivotRenderer renderer, PivotCellContext descriptor, PivotTableModel pivotModelState, Object pivotModel, androidx.compose.runtime.internal.ComposableLambda lazyListState, int i) {
        super();
        this.type = i;
        this.enabled = z;
        this.arg1 = renderer;
        this.arg3 = descriptor;
        this.arg2 = pivotModelState;
        this.arg5 = pivotModel;
        this.arg6 = lazyListState;
    }

    /**
     * Type 6: the shape is stored ready-made in arg1, unlike type 0, which derives it from the
     * placement.
     */
    public ComposeLambda2(Modifier2 modifier2, androidx.compose.ui.graphics.Shape menuState, PopoverViewColors popoverViewColors, Function2 function2, boolean z, androidx.compose.runtime.internal.ComposableLambda safeContent, int i) {
        super();
        this.type = 6;
        this.arg3 = modifier2;
        this.arg1 = menuState;
        this.arg2 = popoverViewColors;
        this.arg5 = function2;
        this.enabled = z;
        this.arg6 = safeContent;
    }

    /**
     * Type 3: the modifier sits in arg3 and the click callback in arg1.
     */
    public ComposeLambda2(Modifier2 modifier, boolean z, Function0 itemClick, List settingItems, List deviceInfo, Function1 onNavigate, int i) {
        super();
        this.type = 3;
        this.arg3 = modifier;
        this.enabled = z;
        this.arg1 = itemClick;
        this.arg2 = settingItems;
        this.arg5 = deviceInfo;
        this.arg6 = onNavigate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0: {
                ComposeListItemsKt placement = (ComposeListItemsKt) arg1;
                Modifier2 modifier = (Modifier2) arg3;
                PopoverViewColors colors = (PopoverViewColors) arg2;
                Function2 function = (Function2) arg5;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) arg6;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Low two bits equal to 2 mean the caller reports nothing changed, which lets
                // shouldExecute skip the body; bit 0 is passed on as the force flag.
                boolean changedFlag = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                Unit result;
                if (composerImpl.shouldExecute(changedFlag, forceFlag)) {
                    PlacementFullScreen fullScreen = PlacementFullScreen.INSTANCE;
                    boolean isFullScreen = placement.equals(fullScreen);
                    PlacementRhn rhn = PlacementRhn.INSTANCE;
                    PlacementBottomSheet bottomSheet = PlacementBottomSheet.INSTANCE;
                    String placementTag;
                    // Three placements are handled; any other ComposeListItemsKt value goes to
                    // ErrorReporter2.throwNoWhenBranchMatched and the lambda returns null, and the
                    // shape, size and shadow choices below do the same.
                    if (isFullScreen) {
                        placementTag = "zd_popover_placement_full_screen";
                    } else if (placement.equals(bottomSheet)) {
                        placementTag = "zd_popover_placement_bottom_sheet";
                    } else {
                        if (!placement.equals(rhn)) {
                            ErrorReporter2.throwNoWhenBranchMatched();
                            return null;
                        }
                        placementTag = "zd_popover_placement_rhn";
                    }
                    // base begins as the empty modifier; for bottom sheet and rhn it is later
                    // replaced by a shadowed version that is chained after the size.
                    Modifier2 base = NoOpModifier.EMPTY;
                    Modifier2 tagged = ModifierHelpers.wrap(ModifierTags.tag(base, placementTag));
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = LayoutDefaults.getCachedEntry(MultiTypeAdapter.TOP_LEFT_F, false);
                    result = unit;
                    // The compound key hash, current composition locals and materialized modifier
                    // are read from the composer here and written into the box node below.
                    int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier2 materialized = ChartUiHelpers.rememberSavedComposed(composerImpl, tagged);
                    ComposeUiNodes.COMPANION.getClass();
                    // Emits a layout node: a new one is created while the composer is inserting,
                    // otherwise the existing one is reused; the setters that follow apply to that
                    // node, and endNode closes it after the panel content.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, boxPolicy, NodeSetters.SetMeasurePolicy);
                    ReportUtils.setComposableState(composerImpl, locals, NodeSetters.SetResolvedCompositionLocals, keyHash, composerImpl);
                    ComposeNodeSetters.markUpdated(composerImpl);
                    NodeUpdater.set(composerImpl, materialized, AccountsDatabase.ROW_CONVERTER_ONE);
                    androidx.compose.ui.graphics.Shape shape;
                    // Bottom sheet gets a shape rounded by 32 at the top corners and square at the
                    // bottom; full screen and rhn use a plain rectangle.
                    if (!placement.equals(fullScreen) && !placement.equals(rhn)) {
                        if (!placement.equals(bottomSheet)) {
                            ErrorReporter2.throwNoWhenBranchMatched();
                            return null;
                        }
                        shape = CornerShapes.rounded(32.0F, 32.0F, 0.0F, 0.0F, 12);
                    } else {
                        shape = BasicShapes.RECTANGLE;
                    }
                    Modifier2 size;
                    // Full screen fills all available space, bottom sheet fills full width and
                    // height, and rhn fills the height at a fixed width of 360.
                    if (placement.equals(fullScreen)) {
                        size = ModifierExtensions.FILL_MAX_SIZE;
                    } else if (placement.equals(bottomSheet)) {
                        size = ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(base, 1.0F), 1.0F);
                    } else {
                        if (!placement.equals(rhn)) {
                            ErrorReporter2.throwNoWhenBranchMatched();
                            return null;
                        }
                        size = ModifierExtensions.width(ModifierExtensions.fillMaxHeight(base, 1.0F), 360.0F);
                    }
                    Modifier2 sized = modifier.then(size);
                    // Only bottom sheet and rhn get a shadow; each branch opens its own replace
                    // group key, and full screen opens an empty one so every start has a matching
                    // end.
                    if (!placement.equals(bottomSheet) && !placement.equals(rhn)) {
                        if (!placement.equals(fullScreen)) {
                            throw ReportUtils.noWhenBranch(composerImpl, -1697562976, false);
                        }
                        composerImpl.startReplaceGroup(-1697556809);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1697559806);
                        base = DashboardUtils2.applyShadowStyle(base, ShadowStyles.DEFAULT, shape, composerImpl, 54, 4);
                        composerImpl.endReplaceGroup();
                    }
                    // The panel gets the caller's modifier, then the size, then base with any
                    // shadow, tagged zd_popover_panel, and is emitted as the box node's content.
                    ViewListParser.popoverPanel(ModifierTags.tag(sized.then(base), "zd_popover_panel"), shape, colors, function, this.enabled, content, composerImpl, 0);
                    composerImpl.endNode();
                } else {
                    result = unit;
                    // When skipped, skipToGroupEnd keeps the previously composed content.
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            // Flags come from a fixed UiUtils.spreadBits(385) rather than from obj2.
            case 1: {
                EntryValue value = (EntryValue) arg1;
                Function1 function = (Function1) arg2;
                Modifier2 modifier = (Modifier2) arg3;
                EntryValue otherValue = (EntryValue) arg5;
                EntryStyle style = (EntryStyle) arg6;
                Composer composer = (Composer) obj;
                int flags = UiUtils.spreadBits(385);
                EntryRows.entryRow(value, function, modifier, this.enabled, otherValue, style, composer, flags);
                return unit;
            }
            // Changed flags from obj2 are handed through to editSharedDetailsContent, and its
            // result is returned.
            case 2: {
                EditSharedDetailsChatEntry entry = (EditSharedDetailsChatEntry) arg1;
                Function1 function = (Function1) arg3;
                ValueHolder holder = (ValueHolder) arg2;
                Function1 onValueChange = (Function1) arg5;
                MutableValueHolder valueHolder = (MutableValueHolder) arg6;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return ZDAskZiaActionEntriesKt.editSharedDetailsContent(entry, function, holder, this.enabled, onValueChange, valueHolder, composer, changed);
            }
            // Same fixed flags as case 1; the captured lists and callbacks go to
            // SectionRenderer.render.
            case 3: {
                Modifier2 modifier = (Modifier2) arg3;
                Function0 itemClick = (Function0) arg1;
                List settingItems = (List) arg2;
                List deviceInfo = (List) arg5;
                Function1 onNavigate = (Function1) arg6;
                Composer composer = (Composer) obj;
                int flags = UiUtils.spreadBits(385);
                SectionRenderer.render(modifier, this.enabled, itemClick, settingItems, deviceInfo, onNavigate, composer, flags);
                return unit;
            }
            // Pivot header column: an optional label cell first, then one cell per row.
            case 4: {
                PivotRenderer renderer = (PivotRenderer) arg1;
                PivotCellContext cellContext = (PivotCellContext) arg3;
                PivotTableModel model = (PivotTableModel) arg2;
                HeaderLabel label = (HeaderLabel) arg5;
                androidx.compose.runtime.internal.ComposableLambda rowContent = (androidx.compose.runtime.internal.ComposableLambda) arg6;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean changedFlag = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedFlag, forceFlag)) {
                    // When enabled, looks up the header style for the cell's type and draws the
                    // label centred at the model's spacing width; otherwise an empty group keeps
                    // start and end calls paired.
                    if (this.enabled) {
                        composerImpl.startReplaceGroup(1833920811);
                        CellType cellType = cellContext.cell.type;
                        CellStyle2 headerStyle = ((DefaultPivotRenderer) renderer).styleFor(cellType);
                        HeaderFlags headerFlags = PivotTableModel.computeHeaderFlags(model, cellContext.cell, 0, cellContext, 16);
                        ExceptionMapperKt.drawLabelItem(ModifierExtensions.width(NoOpModifier.EMPTY, model.getSpacingWidth()), cellContext.cell, headerFlags, label, headerStyle, TextAlignment.CENTER, composerImpl, 196608);
                    } else {
                        composerImpl.startReplaceGroup(1830071603);
                    }
                    composerImpl.endReplaceGroup();
                    // Row cells are drawn only when the model has row numbers.
                    if (model.hasRowNumbers()) {
                        composerImpl.startReplaceGroup(1834559411);
                        int rowCount = model.getRowCount();
                        // rowContent receives each row index with flags 48; for example, rowCount
                        // 3 calls it for 0, 1 and 2.
                        for (int row = 0; row < rowCount; row++) {
                            rowContent.invoke(Integer.valueOf(row), composerImpl, Integer.valueOf(48));
                        }
                    } else {
                        composerImpl.startReplaceGroup(1830071603);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Same slots as case 4, but arg5 is BorderProps and everything, including changed, is
            // handed to renderRowNumberCells.
            case 5: {
                PivotRenderer renderer = (PivotRenderer) arg1;
                PivotCellContext cellContext = (PivotCellContext) arg3;
                PivotTableModel model = (PivotTableModel) arg2;
                BorderProps props = (BorderProps) arg5;
                androidx.compose.runtime.internal.ComposableLambda rowContent = (androidx.compose.runtime.internal.ComposableLambda) arg6;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return ZDPivotHeaderRowKt.renderRowNumberCells(this.enabled, renderer, cellContext, model, props, rowContent, composer, changed);
            }
            // Draws the popover panel directly with the stored shape and modifier, without the
            // placement box that case 0 builds.
            case 6: {
                Modifier2 modifier = (Modifier2) arg3;
                androidx.compose.ui.graphics.Shape shape = (androidx.compose.ui.graphics.Shape) arg1;
                PopoverViewColors colors = (PopoverViewColors) arg2;
                Function2 function = (Function2) arg5;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) arg6;
                Composer composer = (Composer) obj;
                int flags = UiUtils.spreadBits(1);
                ViewListParser.popoverPanel(modifier, shape, colors, function, this.enabled, content, composer, flags);
                return unit;
            }
            // Context, settings state and the changed flags go to settingsContent, whose result is
            // returned.
            case 7: {
                Context context = (Context) arg1;
                Function0 navigateFragment = (Function0) arg3;
                List settingItems = (List) arg2;
                SettingsSelection settingsSelection = (SettingsSelection) arg5;
                SettingsActions settingsActionHandler = (SettingsActions) arg6;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return ZDProductSettingsViewKt.settingsContent(context, this.enabled, navigateFragment, settingItems, settingsSelection, settingsActionHandler, composer, changed);
            }
            // Any other type renders a list item row, reading arg6 as the item's text.
            default: {
                ListItemData item = (ListItemData) arg1;
                ItemAppearance appearance = (ItemAppearance) arg2;
                Modifier2 modifier = (Modifier2) arg3;
                Function1 function = (Function1) arg5;
                String text = (String) arg6;
                Composer composer = (Composer) obj;
                int flags = UiUtils.spreadBits(1);
                ItemViews.itemView(item, appearance, modifier, this.enabled, function, text, composer, flags);
                return unit;
            }
        }
    }
}
