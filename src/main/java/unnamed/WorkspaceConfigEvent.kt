package unnamed

/**
 * The event the app-update check emits on the shared events flow ([FlowHolder.events]) when the remote settings
 * turn Quartz on (or when the saved "zaqData" is read back): the Quartz workspace, department and transform URL.
 */
data class WorkspaceConfigEvent(val workspace: WorkspaceTransformData)
