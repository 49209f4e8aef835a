package unnamed

/** The app's Timber logger ([AppLog]), under the name the sign-in client uses. */
typealias LogDispatcher = AppLog
