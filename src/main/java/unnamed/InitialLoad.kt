package unnamed

/**
 * The home screen's load request ([TagsAction]): the view model sends it once when created, and
 * HomeFilterViewModel.handleIntent restarts the presenter's collector and reloads the items for the
 * selected organization.
 */
object InitialLoad : TagsAction()
