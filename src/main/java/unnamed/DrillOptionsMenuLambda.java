/*
 * Holds the arguments of a drill options menu composable and, when invoked with a Composer and a
 * changed value, forwards all of them to a restart function. A caseId of 0 selects
 * drillOptionsMenuRestart, and any other value selects drillOptionsMenuContentRestart.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.reports.ui.drill.ZDDrillOptionsMenuKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrillOptionsMenuLambda implements Function2 {

    public final boolean isExpanded;
    public final boolean showLegend;
    public final Function0 onReset;
    public final DrillInfo2 drillState;
    public final Function1 onDismiss;
    public final Modifier2 viewState;
    public final int flagsA;
    public final int flagsB;
    public final Function0 onOptionSelected;
    public final int caseId;

    /**
     * Parameters are listed in the same order that invoke passes them to the restart functions,
     * which differs from the order the fields are declared in.
     */
    public DrillOptionsMenuLambda(boolean isExpanded, DrillInfo2 drillState, boolean showLegend, Function0 onOptionSelected, Function1 onDismiss, Function0 onReset, Modifier2 viewState, int flagsA, int flagsB, int caseId) {
        this.caseId = caseId;
        this.isExpanded = isExpanded;
        this.drillState = drillState;
        this.showLegend = showLegend;
        this.onOptionSelected = onOptionSelected;
        this.onDismiss = onDismiss;
        this.onReset = onReset;
        this.viewState = viewState;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * composer must be a Composer and changed must be an Integer; any other type throws
     * ClassCastException before the restart function runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        if (caseId != 0) {
            return ZDDrillOptionsMenuKt.drillOptionsMenuContentRestart(isExpanded, drillState, showLegend, onOptionSelected, onDismiss, onReset, viewState, flagsA, flagsB, (Composer) composer, (Integer) changed);
        }
        return ZDDrillOptionsMenuKt.drillOptionsMenuRestart(isExpanded, drillState, showLegend, onOptionSelected, onDismiss, onReset, viewState, flagsA, flagsB, (Composer) composer, (Integer) changed);
    }
}
