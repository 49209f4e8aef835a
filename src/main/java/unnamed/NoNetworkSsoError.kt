package unnamed

/** [NoNetworkError] (the sign-in call failed for want of a network), under the name these callers use. */
typealias NoNetworkSsoError = NoNetworkError
