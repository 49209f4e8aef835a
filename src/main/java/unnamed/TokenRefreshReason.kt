package unnamed

/**
 * The reason a sign-in token refresh is recorded under (TokenRefreshInfo.tokenRefreshReason; AuthTokenManager.shouldRefreshToken,
 * LaunchSyncJob): an enum value of which only the name is read and stored. Its constants are not in the tree, so any enum is taken.
 */
typealias TokenRefreshReason = Enum<*>
