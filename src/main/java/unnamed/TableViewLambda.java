/*
 * Captures every input of the table content layout at construction. Each time a composer calls it
 * with its changed flags, it forwards them in a fixed order to
 * ZDTableViewKt.invokeZDTableContentLayout and returns that result. The fields hold references, so
 * the callee gets the same MutableState and State objects on every call and reads their current
 * values. Nothing here reads or changes the fields beyond passing them on.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt$ZDTableViewContent$parentScrollConnection$1$1;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;

/**
 * Acts as a composable content lambda whose two arguments are the Composer and the int changed
 * mask.
 */
public final class TableViewLambda implements Function2 {
    public final boolean enabled;
    public final boolean sortable;
    /**
     * Passed through unchanged, with no range check here.
     */
    public final int pageSize;
    public final ZDTableViewKt$ZDTableViewContent$parentScrollConnection$1$1 scrollConnection;
    public final ScrollFlingHandler listState;
    public final Bounds dragState;
    public final eb4 nestedScroll;
    public final SheetSectionBuilder density;
    public final MutableState layout;
    /**
     * Holds the ArrayList passed in, so later changes to that list show through this field.
     */
    public final List rows;
    public final ZDTableViewOutActions outActions;
    public final State filters;
    public final DensityScale cellRenderer;
    public final ClockTicker headerState;
    public final MutableState scrollState;
    public final MutableState widthState;
    public final MutableState selectionState;

    /**
     * Some parameters are narrower than the fields that store them. listState is a
     * DefaultScrollFlingHandler, rows an ArrayList, and filters a MutableState.
     */
    public TableViewLambda(
            boolean enabled,
            ZDTableViewKt$ZDTableViewContent$parentScrollConnection$1$1 scrollConnection,
            DefaultScrollFlingHandler listState,
            Bounds dragState,
            eb4 nestedScroll,
            SheetSectionBuilder density,
            MutableState layout,
            ArrayList rows,
            ZDTableViewOutActions outActions,
            boolean sortable,
            int pageSize,
            MutableState filters,
            DensityScale cellRenderer,
            ClockTicker headerState,
            MutableState scrollState,
            MutableState widthState,
            MutableState selectionState
    ) {
        // Assignments follow the parameter order, not the field order, and each field keeps the
        // argument reference as given.
        this.enabled = enabled;
        this.scrollConnection = scrollConnection;
        this.listState = listState;
        this.dragState = dragState;
        this.nestedScroll = nestedScroll;
        this.density = density;
        this.layout = layout;
        this.rows = rows;
        this.outActions = outActions;
        this.sortable = sortable;
        this.pageSize = pageSize;
        this.filters = filters;
        this.cellRenderer = cellRenderer;
        this.headerState = headerState;
        this.scrollState = scrollState;
        this.widthState = widthState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 must be a non-null Integer. The unboxed mask is passed as the last argument, after
        // the composer.
        int changed = ((Integer) p2).intValue();

        // The argument order must match invokeZDTableContentLayout exactly. enabled and sortable
        // are both booleans, and layout, scrollState, widthState and selectionState are all
        // MutableState, so swapping any of them would still compile.
        return ZDTableViewKt.invokeZDTableContentLayout(
                this.enabled,
                this.scrollConnection,
                this.listState,
                this.dragState,
                this.nestedScroll,
                this.density,
                this.layout,
                this.rows,
                this.outActions,
                this.sortable,
                this.pageSize,
                this.filters,
                this.cellRenderer,
                this.headerState,
                this.scrollState,
                this.widthState,
                this.selectionState,
                composer,
                changed
        );
    }
}
