package unnamed

/** The move-to folder picker's data manager ([MoveDestinationDataManager], which logs under this name). */
typealias ZDMoveDestinationDataManager = MoveDestinationDataManager
