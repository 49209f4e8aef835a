package unnamed

import com.zoho.zdcore.zdservice.events.ZDNavigationEvent

/**
 * Open the trash of the workspace [workspaceId] of the organisation [orgId] (the home screen's
 * ViewTrash action, sent on as NavigateToTrash).
 */
data class OpenTrashEvent(
    val workspaceId: Long,
    val orgId: Long,
) : ZDNavigationEvent
