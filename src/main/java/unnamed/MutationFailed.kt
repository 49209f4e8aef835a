package unnamed

// Mutation failure
    data class MutationFailed(val type: NotificationPreference, val errorType: ServiceErrorCode) : ReportEvent
