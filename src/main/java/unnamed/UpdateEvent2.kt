package unnamed

/** A user's response to the in-app update prompt, sent with the update statistics: the [AppUpdateAction] enum. */
typealias UpdateEvent2 = AppUpdateAction
