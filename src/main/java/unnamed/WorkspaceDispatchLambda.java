/*
 * Stores one int and a caseId. invoke casts its arguments to Composer and Integer, passes them
 * with the stored int to the restart function chosen by caseId, and returns that function's
 * result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.workspace.ZDWorkspaceActivityKt;
import com.zoho.dashboards.zdfeature.filter.ui.ZDUserFilterKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDVisualizationCellKt;

import kotlin.jvm.functions.Function2;

public final class WorkspaceDispatchLambda implements Function2 {
    /**
     * Passed as the first argument to every restart function, ahead of the Composer and the
     * changed value.
     */
    public final int value;
    /**
     * 0 selects the user filter, 1 to 6 the visualization cell parts, 7 the workspace activity,
     * and 8 to 11 the workspace screen parts. 12 and any other value, including negatives, reach
     * workspaceErrorRestart.
     */
    public final int caseId;

    public WorkspaceDispatchLambda(int value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = caseId;
        int changedValue = value;
        switch (i) {
            case 0:
                // changed must be an Integer; any other boxed type throws ClassCastException
                // before the restart function runs.
                return ZDUserFilterKt.userFilterRestart(changedValue, (Composer) composer, (Integer) changed);
            case 1:
                return ZDVisualizationCellKt.cellLoadingRestart(changedValue, (Composer) composer, (Integer) changed);
            case 2:
                return ZDVisualizationCellKt.cellEmptyRestart(changedValue, (Composer) composer, (Integer) changed);
            case 3:
                return ZDVisualizationCellKt.cellErrorRestart(changedValue, (Composer) composer, (Integer) changed);
            case 4:
                return ZDVisualizationCellKt.cellHeaderRestart(changedValue, (Composer) composer, (Integer) changed);
            case 5:
                return ZDVisualizationCellKt.cellFooterRestart(changedValue, (Composer) composer, (Integer) changed);
            case 6:
                return ZDVisualizationCellKt.cellDividerRestart(changedValue, (Composer) composer, (Integer) changed);
            case 7:
                return ZDWorkspaceActivityKt.workspaceActivityRestart(changedValue, (Composer) composer, (Integer) changed);
            case 8:
                return ZDWorkspaceScreenKt.workspaceHeaderRestart(changedValue, (Composer) composer, (Integer) changed);
            case 9:
                return ZDWorkspaceScreenKt.workspaceListRestart(changedValue, (Composer) composer, (Integer) changed);
            case 10:
                return ZDWorkspaceScreenKt.workspaceEmptyRestart(changedValue, (Composer) composer, (Integer) changed);
            case 11:
                return ZDWorkspaceScreenKt.workspaceLoadingRestart(changedValue, (Composer) composer, (Integer) changed);
            default:
                // Reached for caseId 12 and for any value outside 0 to 11.
                return ZDWorkspaceScreenKt.workspaceErrorRestart(changedValue, (Composer) composer, (Integer) changed);
        }
    }
}
