/*
 * One two-argument function object that stands in for several different lambdas, picked by kind: 0
 * measures a dashboard grid, 1 renders a time-slicer picker screen, 2 renders folder-picker dialog
 * content, 3 renders a table report, and any other kind draws a tabbed surface inline. Each
 * constructor stores its captured values in the seven shared Object fields, and invoke casts them
 * back in the order its target call expects, so a field's name says nothing about what it holds
 * for a given kind. For kinds 1 and up the two arguments are a composer and its changed flags; for
 * kind 0 they are a grid measure scope and its constraints.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.dashboardView.view.TimeSlicerDialogHandler;
import com.zoho.dashboards.dataModals.Filter;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFolderPickerDialogKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.DashboardGridKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class DashboardLambda2 implements Function2 {
    public final int kind;
    public final Object onChange;
    public final Object onSelect;
    public final Object filter;
    public final Object end;
    public final Object start;
    public final Object title;
    public final Object items;

    /**
     * Stores the captured values in a fixed field order (items, title, start, end, filter,
     * onSelect, onChange), which kinds 0 and 2 read back in exactly that order; the typed
     * constructors below fix kinds 1, 3 and 4, so kinds 0 and 2 come from this one.
     */
    public DashboardLambda2(Object list, Object list2, Object dimension, Object dimension2, Object dimension3, Object dimension4, Function function, int i) {
        this.kind = i;
        this.items = list;
        this.title = list2;
        this.start = dimension;
        this.end = dimension2;
        this.filter = dimension3;
        this.onSelect = dimension4;
        this.onChange = function;
    }

    /**
     * Kind 1: the handler goes in title and the list in items, the same slots renderPickerScreen's
     * arguments are cast from in invoke.
     */
    public DashboardLambda2(TimeSlicerDialogHandler timeSlicerDialogHandler, Long l, Long l2, Filter filter, List list, String str, String str2) {
        this.kind = 1;
        this.title = timeSlicerDialogHandler;
        this.start = l;
        this.end = l2;
        this.filter = filter;
        this.items = list;
        this.onSelect = str;
        this.onChange = str2;
    }

    /**
     * Kind 4, handled by invoke's default branch.
     */
    public DashboardLambda2(String str, List list, SelectedIndexState selectedIndexState, BorderColor borderColor, Function1 function1, Function1 function12, SelectionState selectionState) {
        this.kind = 4;
        this.title = str;
        this.items = list;
        this.start = selectedIndexState;
        this.end = borderColor;
        this.filter = function1;
        this.onSelect = function12;
        this.onChange = selectionState;
    }

    /**
     * Kind 3: the Context goes in onSelect, the Function1 in filter and the Function0 in onChange;
     * invoke casts them back from these same slots.
     */
    public DashboardLambda2(List list, TableData tableData, TableStyle tableStyle, TableSettings tableSettings, Context context, Function1 function1, Function0 function0) {
        this.kind = 3;
        this.items = list;
        this.title = tableData;
        this.start = tableStyle;
        this.end = tableSettings;
        this.onSelect = context;
        this.filter = function1;
        this.onChange = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return DashboardGridKt.measureGrid((List) this.items, (List) this.title, (GridDimension) this.start, (GridDimension) this.end, (Function1) this.filter, (Function1) this.onSelect, (Function1) this.onChange, (GridMeasureScope) obj, (GridConstraints) obj2);
            case 1:
                return TimeSlicerDialogHandler.renderPickerScreen((TimeSlicerDialogHandler) this.title, (Long) this.start, (Long) this.end, (Filter) this.filter, (List) this.items, (String) this.onSelect, (String) this.onChange, (ComposeHost) obj, ((Integer) obj2).intValue());
            case 2:
                return ZDAskZiaFolderPickerDialogKt.renderPickerDialogContent((String) this.items, (Function0) this.title, (SelectionState) this.start, (FolderPickerState) this.end, (String) this.filter, (FolderListState) this.onSelect, (Function3) this.onChange, (ComposeHost) obj, ((Integer) obj2).intValue());
            case 3:
                return ZDTableReportKt.renderTableReport((List) this.items, (TableData) this.title, (TableStyle) this.start, (TableSettings) this.end, (Context) this.onSelect, (Function1) this.filter, (Function0) this.onChange, (ComposeHost) obj, ((Integer) obj2).intValue());
            default:
                String title = (String) this.title;
                List tabs = (List) this.items;
                SelectedIndexState selectedIndex = (SelectedIndexState) this.start;
                BorderColor tabBorderColor = (BorderColor) this.end;
                Function1 getTabItem = (Function1) this.filter;
                Function1 getTabLabel = (Function1) this.onSelect;
                SelectionState onTabSelected = (SelectionState) this.onChange;
                ComposeHost composer = (ComposeHost) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the Compose changed flags equal 2 only when nothing changed
                // and no recomposition is forced; any other value, for example 3 with the force
                // bit set, makes the body run.
                boolean changedFlags = (intValue & 3) != 2;
                int skipBit = intValue & 1;
                ComposeHostImpl composerImpl = (ComposeHostImpl) composer;
                if (composerImpl.shouldExecute(skipBit, changedFlags)) {
                    Modifier weight = ModifierExtensions.wrapContent(ModifierExtensions.fraction(NoOpModifier.EMPTY, 1.0f), null, 3);
                    // Only a non-empty title is attached to the modifier through
                    // EmptySerializers.tagged; otherwise the fraction-and-wrap modifier goes on as
                    // is.
                    Modifier tableModifier = title.length() > 0 ? EmptySerializers.tagged(weight, title) : weight;
                    // The tab list and the selected-index state are compared by instance, the rest
                    // by equality; the non-short-circuit | makes every call run, so each records
                    // its value in the composer.
                    boolean changed = composerImpl.changedInstance(tabs) | composerImpl.changedInstance(selectedIndex) | composerImpl.changed(tabBorderColor) | composerImpl.changed(getTabItem) | composerImpl.changed(getTabLabel) | composerImpl.changed(onTabSelected);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The item-content lambda is rebuilt only when one of its inputs changed.
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        DispatchLambda dispatchLambda = new DispatchLambda(tabs, selectedIndex, tabBorderColor, getTabItem, getTabLabel, onTabSelected);
                        composerImpl.updateRememberedValue(dispatchLambda);
                        rememberedValue = dispatchLambda;
                    }
                    ByteUtils.SurfaceComposable(tableModifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composerImpl, 0, 510);
                } else {
                    // Nothing changed and nothing forced: the composer keeps this group's previous
                    // output.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
