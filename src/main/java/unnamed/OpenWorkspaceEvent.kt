package unnamed

import com.zoho.zdcore.zdservice.events.ZDNavigationEvent

/** Opening a workspace (workspaceId, orgId) is the shared navigation event. */
typealias OpenWorkspaceEvent = ZDNavigationEvent.NavigateToWorkspace
