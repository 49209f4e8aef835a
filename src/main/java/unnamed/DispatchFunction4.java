/*
 * Four-argument function that forwards to one of two targets chosen by kind. It passes the wrapped
 * Function4 along with the four arguments cast to the types that target expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.common.DashboardOperation;
import com.zoho.dashboards.common.DashboardUtils;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;

import kotlin.jvm.functions.Function4;

public final class DispatchFunction4 implements Function4 {

    public final int kind;
    public final Function4 function;

    public DispatchFunction4(Function4 function4, int i) {
        this.kind = i;
        this.function = function4;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects Boolean, DashboardOperation, ErrorType and String arguments, in
                // that order.
                return DashboardUtils.invokeReturnBlock(this.function, (Boolean) first, (DashboardOperation) second, (ErrorType) third, (String) fourth);
            // Any kind other than 0 takes the grid cell path, which expects Resolver, Integer,
            // Composer and Integer arguments.
            default:
                return ZDDiagnosticInsightsContentKt.renderGridCell(this.function, (Resolver) first, (Integer) second, (Composer) third, (Integer) fourth);
        }
    }
}
