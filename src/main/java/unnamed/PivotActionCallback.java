/*
 * Packages a pivot cell action as a no-argument function: the constructor stores the model, cell,
 * target, position, an untyped actions object and a kind, and invoke does the work later. Kind 0
 * derives a boolean from the cell's column header and hands it, with the stored values, to the
 * model's config; it then asks the actions object to refetch. Every other kind forwards to a fresh
 * kind-0 instance built from the same fields.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred pivot cell action. With kind 0 it adds an item config to the model and triggers a
 * refetch (the header cell's sort toggle, as ZDPivotHeaderRow's sortIconClicked); any other kind runs the same toggle.
 */
public final class PivotActionCallback implements Function0 {
    public final int kind;
    public final PivotTableModel model;
    public final PivotCell cell;
    public final PivotData target;
    public final int position;
    /**
     * Stored untyped; kind 0 casts it to ZDPivotCellActions and accepts null.
     */
    public final Object actions;

    public PivotActionCallback(PivotTableModel model, PivotCell cell, PivotData target, int position, Object actions, int kind) {
        this.kind = kind;
        this.model = model;
        this.cell = cell;
        this.target = target;
        this.position = position;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ZDPivotCellActions cellActionsHolder = (ZDPivotCellActions) this.actions;
                PivotTableModel model = this.model;
                ZDPivotConfigs config = model.config;
                PivotCell cell = this.cell;
                Object value = cell.getValue();
                // Only a TableColumnHeader value is inspected; any other value leaves isDateHeader
                // false.
                TableColumnHeader tableColumnHeader = value instanceof TableColumnHeader ? (TableColumnHeader) value : null;
                boolean isDateHeader = false;
                if (tableColumnHeader != null) {
                    // Element 14 of colHeadArray becomes flag only when it exists and reads as an
                    // int; otherwise flag is -1. isDateHeader is therefore true only for an int
                    // value of exactly 1.
                    kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) ListUtils.elementAt(14, tableColumnHeader.colHeadArray);
                    Integer integer;
                    int flag;
                    if (element != null && (integer = JsonElementUtils.intOrNull(JsonElementUtils.getPrimitive(element))) != null) {
                        flag = integer;
                    } else {
                        flag = -1;
                    }
                    if (flag == 1) {
                        isDateHeader = true;
                    }
                }
                // The config changes before onConfigChangedAndFetch runs, so the fetch comes after
                // the update. With no actions object the config still changes, but nothing
                // refetches.
                config.addItemConfig(model, cell, this.target, isDateHeader, this.position);
                if (cellActionsHolder != null) {
                    cellActionsHolder.onConfigChangedAndFetch();
                }
                return Unit.INSTANCE;
            default:
                // Here actions must be a ZDPivotCellActions.
                return new PivotActionCallback(this.model, this.cell, this.target, this.position, (ZDPivotCellActions) this.actions, 0).invoke();
        }
    }
}
