package unnamed

/** The home screen's producer ([HomeFilterViewModel]) under the name the home host builds it by. */
typealias HomeDataManager = HomeFilterViewModel
