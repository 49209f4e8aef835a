/*
 * A one-argument lambda that, depending on type, passes its argument along with a stored selection
 * callback and a dismiss callback to one of four helpers. Type 0 goes to a folder picker that
 * takes a Long, type 1 to a screen list action that takes a List, type 2 to a switch-account
 * handler, and anything else to a sort-and-dismiss helper.
 */
package unnamed;

import com.zoho.dashboards.zdapp.launcher.ZDLauncherScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFolderPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashComponentsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountAction;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Multi-purpose lambda wrapper forwarding a selection and a dismiss callback.
 */
public final class ZiaDialogLambda implements Function1 {

    public final int type;

    public final Function0 onDismiss;
    public final Function1 onSelect;

    /**
     * The parameter named listener becomes onSelect, and item becomes onDismiss.
     */
    public ZiaDialogLambda(Function1 listener, Function0 item, int n) {
        this.type = n;
        this.onSelect = listener;
        this.onDismiss = item;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return ZDAskZiaFolderPickerDialogKt.emitOptionalSelection(this.onSelect, this.onDismiss, (Long) obj);
            case 1:
                return ZDAskZiaScreenKt.screenContentListAction(this.onSelect, this.onDismiss, (List) obj);
            case 2:
                return ZDLauncherScreenKt.handleSwitchAccountAction(this.onSelect, this.onDismiss, (ZDSwitchAccountAction) obj);
            // Any type other than 0, 1 or 2 takes this branch and casts the argument to
            // SortOption.
            default:
                return ZDTrashComponentsKt.selectSortAndDismiss(this.onSelect, this.onDismiss, (SortOption) obj);
        }
    }
}
