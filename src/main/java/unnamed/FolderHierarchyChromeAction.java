/*
 * No-argument callback that forwards the captured dismiss callback, select callback and folder to
 * one of two folder-hierarchy handlers. Index 0 picks the current-folder handler, and any other
 * value picks the folder-node handler.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDFolderHierarchyChromeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderHierarchyChromeAction implements Function0 {
    public final int index;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final ItemBase folder;

    public FolderHierarchyChromeAction(Function0 onDismiss, Function1 onSelect, ItemBase folder, int index) {
        this.index = index;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.folder = folder;
    }

    @Override
    public final Object invoke() {
        // Index is fixed at construction, so each instance always calls the same handler.
        switch (this.index) {
            case 0:
                return ZDFolderHierarchyChromeKt.onCurrentFolderSelected(this.onDismiss, this.onSelect, this.folder);
            default:
                return ZDFolderHierarchyChromeKt.onFolderNodeSelected(this.onDismiss, this.onSelect, this.folder);
        }
    }
}
