package unnamed

/** Share screen action: close the permissions editor (the permission set being edited and its roster entry). */
data object ClosePermissionsAction : ConfigAction()
