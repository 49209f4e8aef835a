package unnamed

/**
 * The home screen's refresh (pull-to-refresh or retry): reload the items of the organization
 * [orgId] (the selected one, or null when none is selected). A [TagsAction] that
 * HomeFilterViewModel.handleIntent handles; the trash and notification pages' refresh is the
 * plain [RefreshAction].
 */
data class HomeRefreshAction(val orgId: Long?) : TagsAction()
