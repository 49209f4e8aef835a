/*
 * One Function3 class stands in for three Compose content lambdas. It stores the captured values
 * in untyped fields. When invoked with a receiver scope, a Composer and a changed-flags integer,
 * it casts the fields back and forwards everything to one composable function. The kind chosen at
 * construction picks the target: 0 is sort row content, 1 is the sort row icon, and any other
 * value is the folder menu content. The first constructor captures trash-sorting values and the
 * second captures folder-list values, so each field holds a different type depending on kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import android.content.Context;

import com.zoho.dashboards.explorer.views.FolderListActions;
import com.zoho.dashboards.explorer.views.FolderListScreenKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashComponentsKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

public final class ComposeActionLambda implements Function3 {
    /**
     * Selects the branch in invoke: 0 and 1 go to the trash sort row functions, and every other
     * value goes to the folder menu.
     */
    public final int kind;
    public final Object state;
    public final Object onAction;
    public final Object onClose;
    public final Object extra;
    /**
     * Captured by both constructors and passed third to the trash functions or fifth to the folder
     * menu function.
     */
    public final boolean onDismiss;
    public final Object onSelect;

    /**
     * Captures trash sort values with kind supplied by the caller. function1 lands in onSelect,
     * function02 in onClose and the sort option in extra, which is where cases 0 and 1 read them
     * back.
     */
    public ComposeActionLambda(TrashEntry trashEntry, Function0 function0, boolean flag, SortOption sortOption, Function1 function1, Function0 function02, int i) {
        this.kind = i;
        this.state = trashEntry;
        this.onAction = function0;
        this.onDismiss = flag;
        this.extra = sortOption;
        this.onSelect = function1;
        this.onClose = function02;
    }

    /**
     * Captures folder menu values with kind fixed at 2. Here onAction holds a MutableState,
     * onClose the Map, extra the String and onSelect the Context, matching the casts in the
     * default branch.
     */
    public ComposeActionLambda(FolderListActions folderListActions, MutableState mutableState3, Map map, String str, boolean flag, Context context) {
        this.kind = 2;
        this.state = folderListActions;
        this.onAction = mutableState3;
        this.onClose = map;
        this.extra = str;
        this.onDismiss = flag;
        this.onSelect = context;
    }

    /**
     * Compose calls this with the scope, the Composer and the changed-flags int. Each branch
     * unboxes obj3 and returns whatever its target returns.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object select = this.onSelect;
        Object extra = this.extra;
        Object close = this.onClose;
        Object action = this.onAction;
        Object state = this.state;
        switch (i) {
            // Trash sort row content: obj arrives as the RowScope receiver.
            case 0: {
                TrashEntry trashEntry = (TrashEntry) state;
                Function0 function0 = (Function0) action;
                SortOption sortOption = (SortOption) extra;
                Function1 function1 = (Function1) select;
                Function0 function02 = (Function0) close;
                RowScope RowDropDownItem = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return ZDTrashComponentsKt.sortRowContent(trashEntry, function0, this.onDismiss, sortOption, function1, function02, RowDropDownItem, composer, iIntValue);
            }
            // Same casts as case 0, but the arguments go to the sort row icon instead.
            case 1: {
                TrashEntry trashEntry = (TrashEntry) state;
                Function0 function03 = (Function0) action;
                SortOption sortOption2 = (SortOption) extra;
                Function1 function12 = (Function1) select;
                Function0 function04 = (Function0) close;
                RowScope RowDropDownItem2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return ZDTrashComponentsKt.sortRowIcon(trashEntry, function03, this.onDismiss, sortOption2, function12, function04, RowDropDownItem2, composer2, iIntValue2);
            }
            // Folder menu: obj is a ColumnScope here rather than a RowScope, and the field casts
            // rely on the second constructor's layout.
            default: {
                FolderListActions folderListActions = (FolderListActions) state;
                MutableState mutableState3 = (MutableState) action;
                Map map = (Map) close;
                String str = (String) extra;
                Context context = (Context) select;
                ColumnScope DropDownMenu = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                return FolderListScreenKt.folderMenuContent(folderListActions, mutableState3, map, str, this.onDismiss, context, DropDownMenu, composer3, iIntValue3);
            }
        }
    }
}
