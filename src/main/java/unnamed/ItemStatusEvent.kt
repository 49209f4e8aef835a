package unnamed

/** The show-info request among the shared-view events ([ShowInfoEvent]), under the name the workspace event collector uses. */
typealias ItemStatusEvent = ShowInfoEvent
