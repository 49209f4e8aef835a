package unnamed

import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta

/** A workspace's id, its organisation's id and whether it is a gallery workspace: the core's [WorkspaceViewMeta]. */
typealias WorkspaceInfo = WorkspaceViewMeta
