/*
 * Captures seven values about a dashboard operation. When invoked with four arguments, it passes
 * all of them to a static helper chosen by classId: 0 selects showOperationSnackbar and any other
 * value selects showUpdateResultMessage.
 */
package unnamed;

import com.zoho.dashboards.common.DashboardOperation;
import com.zoho.dashboards.common.DashboardUtils;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.ListDataType;

import kotlin.jvm.functions.Function4;

public final class DashboardOperationInvoker implements Function4 {
    public final int classId;
    public final String $title;
    public final boolean $userIsOwner;
    public final Function4 $action;
    public final DashboardOperation $operation;
    public final ErrorType $errorType;
    public final ListDataType $listDataType;
    public final DashboardUtils.OperationModal $operationModal;

    /**
     * classId is the last constructor parameter even though it is the first field assigned; the
     * other arguments map to fields in order.
     */
    public DashboardOperationInvoker(String str, boolean z, Function4 function4, DashboardOperation dashboardOperation, ErrorType errorType, ListDataType listDataType, DashboardUtils.OperationModal operationModal, int i) {
        this.classId = i;
        this.$title = str;
        this.$userIsOwner = z;
        this.$action = function4;
        this.$operation = dashboardOperation;
        this.$errorType = errorType;
        this.$listDataType = listDataType;
        this.$operationModal = operationModal;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                return DashboardUtils.showOperationSnackbar(this.$title, this.$userIsOwner, this.$action, this.$operation, this.$errorType, this.$listDataType, this.$operationModal, ((Boolean) obj).booleanValue(), (DashboardOperation) obj2, (ErrorType) obj3, (String) obj4);
            default:
                return DashboardUtils.showUpdateResultMessage(this.$title, this.$userIsOwner, this.$action, this.$operation, this.$errorType, this.$listDataType, this.$operationModal, ((Boolean) obj).booleanValue(), (DashboardOperation) obj2, (ErrorType) obj3, (String) obj4);
        }
    }
}
