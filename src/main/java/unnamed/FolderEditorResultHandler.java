/*
 * Adapts a folder editor result into one of two workspace submissions: type 0 submits it as a
 * folder creation and any other type as a rename. In both cases the two stored callbacks and the
 * sheet are passed along with the result.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorResult;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;

import kotlin.jvm.functions.Function1;

public final class FolderEditorResultHandler implements Function1 {
    public final int type;
    public final Function1 callback;
    public final Function1 secondaryCallback;
    public final ZDFolderOpsSheet sheet;

    public FolderEditorResultHandler(Function1 callback, ZDFolderOpsSheet sheet, Function1 secondaryCallback, int type) {
        this.type = type;
        this.callback = callback;
        this.sheet = sheet;
        this.secondaryCallback = secondaryCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ZDFolderEditorResult; any other type fails the cast with
        // ClassCastException before either submission runs.
        switch (this.type) {
            case 0:
                return ZDWorkspaceScreenKt.submitCreateFolderResult(this.callback, this.sheet, this.secondaryCallback, (ZDFolderEditorResult) obj);
            default:
                return ZDWorkspaceScreenKt.submitRenameFolder(this.callback, this.sheet, this.secondaryCallback, (ZDFolderEditorResult) obj);
        }
    }
}
