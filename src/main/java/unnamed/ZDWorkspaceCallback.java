/*
 * No-argument callback that passes one folder together with two functions, a flag and a
 * MutableState to ZDWorkspaceScreenKt. Id 0 opens the rename sheet; every other id opens the move
 * sheet.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Opens the rename or move sheet for a folder, selected by id.
public final class ZDWorkspaceCallback implements Function0 {
    public final int id;
    /**
     * The same five captured values are forwarded, in the same order, whichever sheet opens.
     */
    public final FolderMeta folder;

    public final Function1 function;

    public final boolean flag;

    public final Function1 function1;

    public final MutableState state;


    public ZDWorkspaceCallback(FolderMeta folder, Function1 function, boolean flag, Function1 function1, MutableState state, int id) {
        this.id=id;this.folder=folder;this.function=function;this.flag=flag;this.function1=function1;this.state=state;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Returns whatever the sheet opener returns.
                return ZDWorkspaceScreenKt.openRenameFolderSheet(folder, function, flag, function1, state);
            default:
                return ZDWorkspaceScreenKt.openMoveFolderSheet(folder, function, flag, function1, state);
        }
    }
}
