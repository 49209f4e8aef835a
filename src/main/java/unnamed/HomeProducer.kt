package unnamed

/** The home screen's producer ([HomeActionHandler]), under the name the home view model uses. */
typealias HomeProducer = HomeActionHandler
