package unnamed

// Mutation failure
    data class MutationFailed(val type: NotificationPreference, val errorType: ErrorType2) : ReportEvent
