package unnamed

/**
 * Every default describes an idle, error-free section, so the no-argument constructor gives the
 * starting state.
 */
data class WorkspaceSectionLoadState(
    val isAwaitingNetworkSettle: Boolean = false,
    val isMutationInProgress: Boolean = false,
    val activeError: Throwable? = null,
    val zdErrorType: ServiceErrorCode = ServiceErrorCode.None
)
