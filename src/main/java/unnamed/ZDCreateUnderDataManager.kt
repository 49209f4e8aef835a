package unnamed

/** The "create under" folder picker's data manager ([SelectionViewModel], which logs under this name). */
typealias ZDCreateUnderDataManager = SelectionViewModel
