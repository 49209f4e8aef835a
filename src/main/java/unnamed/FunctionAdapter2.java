/*
 * Packs many one-argument UI callbacks into a single Function1: invoke switches on kind and casts
 * the argument to the type that case expects. Almost every case hands the stored callback and
 * MutableState to a screen-level handler and returns that handler's result. Cases 2, 3, 14 and 17
 * do their work inline and return Unit. Both constructors store the same three fields and differ
 * only in parameter order.
 */
package unnamed;

import com.zoho.dashboards.shareview.views.AccessPermissionPrivateURLKt;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;
import com.zoho.dashboards.shareview.views.WhoCanAccessKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;
import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualizationSettingsKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareSetPasswordExpiryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class FunctionAdapter2 implements Function1 {
    public final int kind;
    public final MutableState state;
    public final Function1 function;

    public FunctionAdapter2(MutableState state, Function1 function, int kind) {
        this.kind = kind;
        this.state = state;
        this.function = function;
    }

    public FunctionAdapter2(Function1 function, MutableState state, int kind) {
        this.kind = kind;
        this.function = function;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.function;
        MutableState mutableState3 = this.state;
        switch (kind) {
            case 0:
                return AccessPermissionPrivateURLKt.onPasswordToggled(function1, mutableState3, (Boolean) obj);
            case 1:
                return AccessPermissionPrivateURLKt.onExpiryToggled(function1, mutableState3, (Boolean) obj);
            case 2:
                // Stores the new Constraints in the state before notifying the callback, so a read
                // of the state during the callback already sees the new value.
                Constraints constraints = (Constraints) obj;
                mutableState3.setValue(constraints);
                function1.invoke(constraints);
                return unit;
            case 3:
                // Resolves the message id through the current state's renderNodeQueue and passes
                // the lookup result on; while the state holds null, nothing happens.
                AskZiaMessageItem askZiaMessageItem = (AskZiaMessageItem) obj;
                Constraints constraints2 = (Constraints) mutableState3.getValue();
                if (constraints2 != null) {
                    long j = askZiaMessageItem.id;
                    function1.invoke(constraints2.renderNodeQueue.lookup(j));
                }
                return unit;
            case 4:
                return PublishConfigurationsKt.onAutoRefreshIntervalChanged(function1, mutableState3, (Integer) obj);
            case 5:
                return WhoCanAccessKt.notifySelectedUsers(function1, mutableState3, (AskZiaMessageItem) obj);
            case 6:
                return ZDAskZiaTestHelpersKt.saveReportNameChanged(mutableState3, function1, (String) obj);
            case 7:
                return ZDAskZiaTestHelpersKt.saveReportDescriptionChanged(mutableState3, function1, (String) obj);
            case 8:
                return ZDColorPickerKt.onHueChanged(function1, mutableState3, (Float) obj);
            case 9:
                return ZDHomeScreenKt.onSortFieldChanged(function1, mutableState3, (SortOption) obj);
            case 10:
                return ZDHomeScreenKt.onLongValueSelected(function1, mutableState3, (Long) obj);
            case 11:
                return ZDNotificationsScreenKt.onFilterOptionSelected(function1, mutableState3, (NotificationFilterOption) obj);
            case 12:
                return ZDShareSetPasswordExpiryScreenKt.onPasswordToggled(function1, mutableState3, (Boolean) obj);
            case 13:
                return ZDShareSetPasswordExpiryScreenKt.onExpiryToggled(function1, mutableState3, (Boolean) obj);
            case 14:
                // Same as case 2, except that getClass throws NullPointerException on a null
                // argument before the state is touched.
                Constraints constraints3 = (Constraints) obj;
                constraints3.getClass();
                mutableState3.setValue(constraints3);
                function1.invoke(constraints3);
                return unit;
            case 15:
                return ZDTrashScreenKt.onItemClick(function1, mutableState3, (SortOption) obj);
            case 16:
                return ZDVisualizationSettingsKt.onHeightTextChanged(mutableState3, function1, (String) obj);
            case 17:
                // Accepts only all-digit text: "12a" returns at 'a' with the state unchanged,
                // while "042" is stored and then parsed. Character.isDigit also admits digits from
                // other scripts, and an empty string passes the loop and is stored too.
                String str = (String) obj;
                str.getClass();
                for (int i = 0; i < str.length(); i++) {
                    if (!Character.isDigit(str.charAt(i))) {
                        return unit;
                    }
                }
                mutableState3.setValue(str);
                // Parses what was just stored; the callback runs only when parseIntOrNull gives a
                // non-null number, which is passed on as an Integer.
                Number number = NumberParser.parseIntOrNull((String) mutableState3.getValue());
                if (number != null) {
                    function1.invoke(Integer.valueOf(number.intValue()));
                }
                return unit;
            // Any kind outside 0 to 17, negative values included, ends up here.
            default:
                return ZDWorkspaceScreenKt.emitSortOrder(function1, mutableState3, (SortOption) obj);
        }
    }
}
