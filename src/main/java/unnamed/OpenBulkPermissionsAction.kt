package unnamed

/** Share screen action: open the permissions editor for all selected recipients at once (no single roster entry). */
data object OpenBulkPermissionsAction : ConfigAction()
