package unnamed

/** The inbox producer's request failed with [error] (NotificationsUiState.payload). */
data class ProducerError(val error: ErrorType2)
