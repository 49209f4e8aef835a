package unnamed

/** The user has no access to the workspace's data the question was asked on. */
data object AccessDenied : ZDAskZiaAlertEvent()
