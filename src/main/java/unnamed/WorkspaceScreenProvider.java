/*
 * Zero-argument function that passes a stored callback to one of nine workspace-screen handlers
 * and returns that handler's result. The handler is chosen by the kind fixed at construction.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkspaceScreenProvider implements Function0 {
	public final int kind;
	public final Function1 callback;

	public WorkspaceScreenProvider(final Function1 callback, final int i) {
		this.kind = i;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		// Kinds 0 to 7 each name one handler; 8 and every other value, negatives included, go to
		// dismissRenameSheet.
		switch (this.kind) {
			case 0:
				return ZDWorkspaceScreenKt.onRetryAction(this.callback);
			case 1:
				return ZDWorkspaceScreenKt.onDismissSearch(this.callback);
			case 2:
				return ZDWorkspaceScreenKt.clearFolderOpsSheet(this.callback);
			case 3:
				return ZDWorkspaceScreenKt.clearCreateFolderResult(this.callback);
			case 4:
				return ZDWorkspaceScreenKt.clearRenameResult(this.callback);
			case 5:
				return ZDWorkspaceScreenKt.dismissDeleteDialog(this.callback);
			case 6:
				return ZDWorkspaceScreenKt.dismissCreateSheet(this.callback);
			case 7:
				return ZDWorkspaceScreenKt.dismissFolderDialog(this.callback);
			default:
				return ZDWorkspaceScreenKt.dismissRenameSheet(this.callback);
		}

	}
}
