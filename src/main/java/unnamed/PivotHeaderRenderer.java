/*
 * Renders a row of pivot column headers as a Compose content function that receives a Composer and
 * change flags. Kind 0 draws the cells inline by calling the cell renderer once per column index
 * from a start index. Any other kind hands the same three captured values to a header-row render
 * function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotHeaderRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PivotHeaderRenderer implements Function2 {
    public final int kind;
    public final ComposableContent cellRenderer;
    public final PivotHeaderConfig headerConfig;
    public final CollectFlow headerState;

    public PivotHeaderRenderer(CollectFlow collectFlow, PivotHeaderConfig pivotHeaderConfig, ComposableContent composableContent, int i) {
        this.kind = i;
        this.headerState = collectFlow;
        this.headerConfig = pivotHeaderConfig;
        this.cellRenderer = composableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ComposableContent composableContent = this.cellRenderer;
        PivotHeaderConfig headerConfig = this.headerConfig;
        CollectFlow collectFlow = this.headerState;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                boolean z = (intValue & 3) != 2;
                int i1 = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(z, i1)) {
                    // Columns before the pass index are skipped only when large data is scrolled.
                    // For example, with 10 columns and a pass index of 4, the loop calls the cell
                    // renderer six times, for indexes 4 through 9. A start at or past the size
                    // renders nothing.
                    int colIndexForPass = collectFlow.isScrolledToLargeData() ? collectFlow.getColIndexForPass() : 0;
                    int size = headerConfig.columns.size();
                    for (int i2 = colIndexForPass; i2 < size; i2++) {
                        composableContent.invoke(Integer.valueOf(i2), composerImpl, Integer.valueOf(48));
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return ZDPivotHeaderRowKt.renderColumnHeaders(collectFlow, headerConfig, composableContent, composer, intValue);
        }
    }
}
