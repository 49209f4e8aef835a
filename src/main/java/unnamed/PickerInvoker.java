/*
 * Exposes one of three search-text handlers as a one-argument function. The string it receives is
 * passed, together with the stored ActionHandler and MutableState, to the dashboard picker, folder
 * picker or drill-down sheet handler, chosen by kind. Any kind other than 0 or 1 selects the
 * drill-down handler.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaDashboardPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFolderPickerDialogKt;
import com.zoho.dashboards.zdfeature.reports.ui.drill.ZDDrillDownBySheetKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class PickerInvoker implements Function1 {
    public final int kind;
    public final ActionHandler owner;
    public final MutableState scope;

    public PickerInvoker(ActionHandler owner, MutableState scope, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    MutableState scope = this.scope;
                    // A non-String argument fails this cast with ClassCastException, while null
                    // passes through to the handler.
                    String query = (String) value;
                    return ZDAskZiaDashboardPickerDialogKt.onSearchQueryChanged(owner, scope, query);
                }
            case 1:
                {
                    MutableState scope = this.scope;
                    String query = (String) value;
                    return ZDAskZiaFolderPickerDialogKt.updatePickerQuery(owner, scope, query);
                }
            default:
                {
                    MutableState scope = this.scope;
                    String query = (String) value;
                    return ZDDrillDownBySheetKt.onSearchTextChanged(owner, scope, query);
                }
        }
    }
}
