/*
 * Adapts stored context into a four-argument function, picking the target by variant. Variants 0
 * and 1 pass the stored operation modal, list data type, flag, callback and operation, then the
 * four call arguments, to DashboardUtils result handlers. Variant 2 passes the stored navigation
 * controller, presenter, activity, flag and permission requester, then the call arguments, to
 * CommentNavHostKt.addViewListContentItem. The four object fields hold different types per
 * variant, so each constructor fills them to match the casts in invoke.
 */
package unnamed;

import com.zoho.dashboards.comments.CommentNavHostKt;
import com.zoho.dashboards.comments.CommentsViewPresenter;
import com.zoho.dashboards.common.DashboardOperation;
import com.zoho.dashboards.common.DashboardUtils;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.ListDataType;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;

public final class OperationInvoker implements Function4 {
    public final boolean flag;
    public final Object primary;
    public final Object secondary;
    public final Object callback;
    public final Object payload;
    public final int variant;

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.variant) {
            case 0:
                // The call arguments must be a Boolean, a DashboardOperation, an ErrorType and a
                // String; a null first argument fails on unboxing.
                return DashboardUtils.handlePerformOperationResult((DashboardUtils.OperationModal) this.primary, (ListDataType) this.secondary, this.flag, (Function4) this.callback, (DashboardOperation) this.payload, ((Boolean) first).booleanValue(), (DashboardOperation) second, (ErrorType) third, (String) fourth);
            case 1:
                return DashboardUtils.handleDeleteUpdateResult((DashboardUtils.OperationModal) this.primary, (ListDataType) this.secondary, this.flag, (Function4) this.callback, (DashboardOperation) this.payload, ((Boolean) first).booleanValue(), (DashboardOperation) second, (ErrorType) third, (String) fourth);
            default:
                return CommentNavHostKt.addViewListContentItem((androidx.navigation.NavHostController) this.primary, (CommentsViewPresenter) this.secondary, (androidx.fragment.app.FragmentActivity) this.callback, this.flag, (PermissionRequester) this.payload, (ContentScope) first, (androidx.navigation.NavBackStackEntry) second, (Composer) third, ((Integer) fourth).intValue());
        }
    }

    /**
     * Always selects variant 2, the comment navigation branch.
     */
    public OperationInvoker(androidx.navigation.NavHostController viewStateHolder, CommentsViewPresenter presenter, androidx.fragment.app.FragmentActivity activity, boolean flag, PermissionRequester requester) {
        this.variant = 2;
        this.primary = viewStateHolder;
        this.secondary = presenter;
        this.callback = activity;
        this.flag = flag;
        this.payload = requester;
    }

    /**
     * The caller supplies the variant: 0 chooses handlePerformOperationResult and 1 chooses
     * handleDeleteUpdateResult.
     */
    public OperationInvoker(DashboardUtils.OperationModal operationModal, ListDataType listDataType, boolean flag, Function4 function, DashboardOperation operation, int variant) {
        this.variant = variant;
        this.primary = operationModal;
        this.secondary = listDataType;
        this.flag = flag;
        this.callback = function;
        this.payload = operation;
    }
}
