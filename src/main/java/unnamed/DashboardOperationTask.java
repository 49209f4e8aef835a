/*
 * Packs the arguments of one of three calls into a no-argument function that makes the call when
 * invoked. The kind field picks the target. Kinds 0 and 1 pass the captured name, view flag,
 * operation, list type, error type, modal, flag and callback to two DashboardUtils operations.
 * Kind 2 reuses the same fields for a folder-editor submission that takes a change handler and
 * five state holders. The second constructor always sets kind 2 and stores its arguments in those
 * shared fields.
 */
package unnamed;

import com.zoho.dashboards.common.DashboardOperation;
import com.zoho.dashboards.common.DashboardUtils;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.ListDataType;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DashboardOperationTask implements Function0 {
    /**
     * Selects the branch in invoke; the fields typed Object hold different things in each branch.
     */
    public final int $kind;
    public final Object $errorType;
    public final boolean $isGridView;
    public final Object $listType;
    public final Object $modal;
    public final Object $name;
    public final Object $operation;
    public final boolean $flag;
    public final Object $callback;

    /**
     * Meant for kinds 0 and 1. Any other kind sends invoke to its default branch, which casts the
     * stored String and DashboardOperation to Function1 and StateHolder.
     */
    public DashboardOperationTask(String name, boolean isGridView, DashboardOperation dashboardOperation, ListDataType listDataType, ErrorType errorType, DashboardUtils.OperationModal operationModal, boolean flag, Function4 callback, int kind) {
        this.$kind = kind;
        this.$name = name;
        this.$isGridView = isGridView;
        this.$operation = dashboardOperation;
        this.$listType = listDataType;
        this.$errorType = errorType;
        this.$modal = operationModal;
        this.$flag = flag;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.$kind;
        Object callback = this.$callback;
        Object modal = this.$modal;
        Object errorType = this.$errorType;
        Object listType = this.$listType;
        Object operation = this.$operation;
        Object name = this.$name;
        switch (kind) {
            case 0:
                return DashboardUtils.startOperationTask((String) name, this.$isGridView, (DashboardOperation) operation, (ListDataType) listType, (ErrorType) errorType, (DashboardUtils.OperationModal) modal, this.$flag, (Function4) callback);
            case 1:
                return DashboardUtils.runOperationTask((String) name, this.$isGridView, (DashboardOperation) operation, (ListDataType) listType, (ErrorType) errorType, (DashboardUtils.OperationModal) modal, this.$flag, (Function4) callback);
            default:
                // Here $name holds the Function1, and $operation through $callback hold the five
                // StateHolders in the order the second constructor stored them.
                return ZDFolderEditorSheetKt.submitFolderEditor(this.$isGridView, (Function1) name, this.$flag, (StateHolder) operation, (StateHolder) listType, (StateHolder) errorType, (StateHolder) modal, (StateHolder) callback);
        }
    }

    public DashboardOperationTask(boolean isGridView, Function1 onChange, boolean flag, StateHolder firstState, StateHolder secondState, StateHolder thirdState, StateHolder fourthState, StateHolder fifthState) {
        this.$kind = 2;
        this.$isGridView = isGridView;
        this.$name = onChange;
        this.$flag = flag;
        this.$operation = firstState;
        this.$listType = secondState;
        this.$errorType = thirdState;
        this.$modal = fourthState;
        this.$callback = fifthState;
    }
}
