/*
 * Six-argument callback bound to a PivotTableModel and five MutableState holders. The kind fixed
 * at construction decides between two paths: kind 0 writes the states itself, and any other kind
 * forwards everything to ZDPivotViewKt.buildHeaderMenuItems. The untyped arguments are cast in
 * order to PivotConfig, PivotCell, Integer, DateSelection, DateSelection and Boolean. A wrong type
 * fails its cast, and null fails wherever a value is unboxed.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotViewKt;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import androidx.compose.runtime.MutableState;

public final class PivotViewLambda implements Function6 {

    public final PivotTableModel model;
    public final MutableState rangeStart;
    public final MutableState rangeEnd;
    public final MutableState resultsState;
    public final MutableState loadingState;
    public final MutableState itemState;

    public PivotViewLambda(PivotTableModel pivotTableModel, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, int i) {
        this.kind = i;
        this.model = pivotTableModel;
        this.rangeStart = state2;
        this.rangeEnd = state3;
        this.resultsState = state4;
        this.loadingState = state5;
        this.itemState = state6;
    }

    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Serializable serializable) {
        switch (this.kind) {
            case 0:
                PivotConfig pivotConfig = (PivotConfig) obj;
                PivotCell pivotCell = (PivotCell) obj2;
                int intValue = (Integer) obj3;
                DateSelection dateSelection = (DateSelection) obj4;
                DateSelection value = (DateSelection) obj5;

                boolean z = ((Boolean) serializable).booleanValue();

                // The fifth argument's millis goes to rangeStart and the fourth argument's millis
                // to rangeEnd. Each is wrapped in a new DateSelection rather than storing the
                // passed object.
                this.rangeStart.setValue(new DateSelection(value.millis));
                this.rangeEnd.setValue(new DateSelection(dateSelection.millis));

                // The model's menu items for this config, cell, index and flag are stored as a
                // List. Only after that is loadingState set to TRUE and itemState given the cell.
                this.resultsState.setValue((List) this.model.buildMenuItems(pivotConfig, pivotCell, intValue, z));
                this.loadingState.setValue(Boolean.TRUE);
                this.itemState.setValue(pivotCell);

                return Unit.INSTANCE;
            default:
                PivotConfig pivotConfig2 = (PivotConfig) obj;
                PivotCell pivotCell2 = (PivotCell) obj2;
                int intValue2 = (Integer) obj3;
                DateSelection dateSelection2 = (DateSelection) obj4;
                DateSelection value2 = (DateSelection) obj5;

                boolean z2 = ((Boolean) serializable).booleanValue();

                // Passes the model, all five states and the cast arguments on and returns whatever
                // buildHeaderMenuItems returns.
                return ZDPivotViewKt.buildHeaderMenuItems(this.model, this.rangeStart, this.rangeEnd, this.resultsState, this.loadingState, this.itemState, pivotConfig2, pivotCell2, intValue2, dateSelection2, value2, z2);
        }

    }
}
