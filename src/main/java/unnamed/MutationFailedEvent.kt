package unnamed

/** A failed inbox operation ([NotificationFailure]), under the name the mutation code uses. */
typealias MutationFailedEvent = NotificationFailure
