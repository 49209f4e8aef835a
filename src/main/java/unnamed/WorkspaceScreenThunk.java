/*
 * Zero-argument callback for the workspace screen whose target depends on which constructor built
 * it. The (onAction, item, state) order sets kind 0 and calls emitOpenItemAndClose. The (item,
 * onAction, state) order sets kind 1 and calls openRootCreateFolder. Both pass the same item,
 * callback and MutableState and return that function's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkspaceScreenThunk implements Function0 {
    public final int kind;
    public final FolderIds item;
    public final Function1 onAction;
    public final MutableState context;

    public WorkspaceScreenThunk(Function1 onAction, FolderIds item, MutableState context) {
        this.kind = 0;
        this.onAction = onAction;
        this.item = item;
        this.context = context;
    }
    public WorkspaceScreenThunk(FolderIds item, Function1 onAction, MutableState context) {
        this.kind = 1;
        this.item = item;
        this.onAction = onAction;
        this.context = context;
    }
    public Object invoke() {
        Object result;
        switch(this.kind) {
            case 0:
                result = ZDWorkspaceScreenKt.emitOpenItemAndClose(this.item, this.onAction, this.context);
                break;
            default:
                result = ZDWorkspaceScreenKt.openRootCreateFolder(this.item, this.onAction, this.context);
        }

        return result;
    }
}
