/*
 * Kotlin one-argument setter lambdas for Compose screens, all writing into one captured
 * MutableState. Some variants store the argument, or a value derived from it, and return Unit.
 * Others hand the state and the cast argument to a screen-level function and return whatever it
 * returns. The variant is fixed at construction and selects one of 24 branches: 0 to 22 plus a
 * default.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zoho.dashboards.common.ZDWidgetTextCardKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellMoreOptionsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotViewKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualizationSettingsKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * One Function1 serves many state setters. The variant decides how the argument is converted
 * before it is stored into the shared MutableState.
 */
public final class StateSetterLambda
implements Function1 {
    /**
     * Selects the branch in invoke; every value outside 0 to 22 takes the default branch.
     */
    public final int variant;
    public final MutableState state;

    public StateSetterLambda(MutableState mutableState3, int n) {
        this.variant = n;
        this.state = mutableState3;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        // Returned by every branch that stores a value itself.
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (variant) {
            case 0: {
                // Cases 0 and 1 behave the same: a null Integer throws at getClass, otherwise the
                // Integer is passed to setValue.
                Integer integer = (Integer)value;
                integer.getClass();
                state.setValue(integer);
                return unit;
            }
            case 1: {
                Integer integer = (Integer)value;
                integer.getClass();
                state.setValue(integer);
                return unit;
            }
            // Delegating cases 2, 3, 4, 6, 8, 15, 18, 19, 20 and 21 cast the argument to the type
            // the callee expects, so a wrong type throws ClassCastException before the call.
            case 2: {
                return ZDNotificationsScreenKt.updateNotificationBounds(state, (IntBounds)value);
            }
            case 3: {
                return ZDPivotCellMoreOptionsKt.selectCellOption(state, (CellOption)value);
            }
            case 4: {
                return ZDPivotViewKt.updatePivotLayout(state, (LayoutCoordinates)value);
            }
            case 5: {
                // A null list throws at getClass; otherwise the list object is passed to setValue.
                List list = (List)value;
                list.getClass();
                state.setValue(list);
                return unit;
            }
            case 6: {
                return ZDPivotViewKt.updateFrozenColumns(state, (List)value);
            }
            case 7: {
                LayoutCoordinates event = (LayoutCoordinates)value;
                event.getClass();
                // Keeps the low 32 bits of packedSize, so a packed value of (200 << 32) | 100
                // stores 100.
                state.setValue((int)(event.packedSize() & 0xFFFFFFFFL));
                return unit;
            }
            case 8: {
                return ZDReportScreenKt.selectReportItem(state, (IdentifiedItem)value);
            }
            case 9: {
                // Cases 9 and 10 unbox only to reject null, then store the Boolean object; case 11
                // does the same through getClass.
                Boolean bool = (Boolean)value;
                bool.booleanValue();
                state.setValue(bool);
                return unit;
            }
            case 10: {
                Boolean bool = (Boolean)value;
                bool.booleanValue();
                state.setValue(bool);
                return unit;
            }
            case 11: {
                Boolean bool = (Boolean)value;
                bool.getClass();
                state.setValue(bool);
                return unit;
            }
            case 12: {
                FocusInfo focus = (FocusInfo)value;
                focus.getClass();
                // Case 12 stores isEngaged, while cases 16 and 17 store isActive. Each casts to
                // FocusState2, so any other FocusInfo type throws.
                state.setValue(((FocusState2)focus).isEngaged());
                return unit;
            }
            case 13: {
                // Cases 13 and 14 keep the high 32 bits, so (200 << 32) | 100 stores 200.
                state.setValue((int)(((PackedSize)value).packed >> 32));
                return unit;
            }
            case 14: {
                state.setValue((int)(((PackedSize)value).packed >> 32));
                return unit;
            }
            case 15: {
                return ZDTrashScreenKt.updateTrashSearch(state, (String)value);
            }
            case 16: {
                FocusInfo focus = (FocusInfo)value;
                focus.getClass();
                state.setValue(((FocusState2)focus).isActive());
                return unit;
            }
            case 17: {
                FocusInfo focus = (FocusInfo)value;
                focus.getClass();
                state.setValue(((FocusState2)focus).isActive());
                return unit;
            }
            case 18: {
                return ZDVisualizationSettingsKt.updateSettingsFocus(state, (FocusInfo)value);
            }
            case 19: {
                return ZDWidgetTextCardKt.updateTextCard(state, (TextCardValue)value);
            }
            case 20: {
                return ZDWorkspaceScreenKt.selectWorkspaceItem(state, (ZDWorkspaceMeta)value);
            }
            case 21: {
                return ZDWorkspaceScreenKt.showFolderOpsSheet(state, (ZDFolderOpsSheet)value);
            }
            case 22: {
                ResultStatus status = (ResultStatus)value;
                status.getClass();
                // Case 22 sets true only on success and leaves the state alone on failure, so this
                // setter never turns it back to false.
                if (status.isSuccess()) {
                    state.setValue(Boolean.TRUE);
                }
                return unit;
            }
            default: {
                ResultStatus status = (ResultStatus)value;
                status.getClass();
                // The default mirrors isSuccess both ways and sets false on failure.
                state.setValue(status.isSuccess());
                return unit;
            }
        }
    }
}
