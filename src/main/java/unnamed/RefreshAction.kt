package unnamed

/**
 * Load the page's items again with the current parameters: the trash page's refresh (a [TrashAction]) and the
 * notification inbox's pull-to-refresh.
 */
data object RefreshAction : TrashAction(), ProcessAction
