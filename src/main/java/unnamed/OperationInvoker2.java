/*
 * Holds an operation, its data type, modal, callback, id and optional parent id. When called with
 * a Boolean and an ErrorType, it forwards all of these to DashboardUtils.e for variant 0 or to
 * DashboardUtils.g for any other variant.
 */
package unnamed;

import com.zoho.dashboards.common.DashboardOperation;
import com.zoho.dashboards.common.DashboardUtils;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.ListDataType;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class OperationInvoker2 implements Function2 {
    public final int variant;
    public final DashboardOperation operation;
    public final ListDataType dataType;
    public final DashboardUtils.OperationModal modal;
    public final Function4 callback;
    public final long id;
    /**
     * Boxed, so it may be null. It is passed through unchanged to both targets.
     */
    public final Long parentId;

    public OperationInvoker2(DashboardOperation dashboardOperation, ListDataType listDataType, DashboardUtils.OperationModal operationModal, Function4 function4, long j2, Long l, int i2) {
        this.variant = i2;
        this.operation = dashboardOperation;
        this.dataType = listDataType;
        this.modal = operationModal;
        this.callback = function4;
        this.id = j2;
        this.parentId = l;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The first argument is unboxed, so a null or non-Boolean value throws here before
                // either target runs.
                return DashboardUtils.e(this.operation, this.dataType, this.modal, this.callback, this.id, this.parentId, ((Boolean) obj).booleanValue(), (ErrorType) obj2);
            default:
                return DashboardUtils.g(this.operation, this.dataType, this.modal, this.callback, this.id, this.parentId, ((Boolean) obj).booleanValue(), (ErrorType) obj2);
        }
    }
}
