package unnamed

/** The app's log ([AppLogger], a [LogHolder]) under the name the number formatter uses. */
typealias ConsoleLogger = AppLogger
