/*
 * Flow collector that writes each emitted value into one state holder of the captured
 * AppDataManager, with kind choosing the target. Kind 0 merges a list into organizations, kind 1
 * sets selectedOrganization, and other kinds pass a Boolean to loading through updateState. Each
 * branch returns Unit, except the unreachable case in kind 0, which returns null.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.zoho.dashboards.database.AppConfigEntity;

public final class StateFlowCollector implements FlowCollector {
    public final int kind;
    public final AppDataManager owner;

    public StateFlowCollector(AppDataManager appDataManager, int i) {
        this.kind = i;
        this.owner = appDataManager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object withCachedData;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AppDataManager appDataManager = this.owner;
        switch (i) {
            case 0:
                List list = (List) obj;
                MutableStateHolder mutableStateFlow = appDataManager.organizations;
                // The read, build and compareAndSet steps repeat until no other writer has changed
                // organizations in between. Without this, a concurrent update could be overwritten
                // by a result built from a stale value.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    ApiResult apiResult = (ApiResult) value;
                    // A failure keeps its failure state but gets the list through withCachedData.
                    // A success is replaced by a new ApiSuccess holding the list. An ApiUnit is
                    // written back unchanged, so the list is dropped.
                    if (apiResult instanceof ApiFailure) {
                        withCachedData = ApiFailure.withCachedData((ApiFailure) apiResult, list);
                    } else if (apiResult instanceof ApiSuccess) {
                        withCachedData = new ApiSuccess(list);
                    } else if (apiResult instanceof ApiUnit) {
                        withCachedData = apiResult;
                    } else {
                        // Any other ApiResult subtype reaches Preconditions.unreachable, and the
                        // method returns null if that call returns.
                        Preconditions.unreachable();
                        return null;
                    }
                    if (mutableStateFlow.compareAndSet(value, withCachedData)) {
                        return unit;
                    }
                }
            case 1:
                appDataManager.selectedOrganization.setValue((AppConfigEntity) obj);
                return unit;
            default:
                Boolean loadingValue = (Boolean) obj;
                // getClass() throws NullPointerException on a null emission before any state is
                // touched.
                loadingValue.getClass();
                MutableStateHolder mutableStateFlow2 = appDataManager.loading;
                mutableStateFlow2.getClass();
                mutableStateFlow2.updateState(null, loadingValue);
                return unit;
        }
    }
}
