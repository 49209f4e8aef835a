package unnamed

/**
 * Which content the notification inbox shows: loading, the loaded list, the empty view or the load error
 * (LoadingNotificationsState, LoadedNotificationsState, EmptyNotificationsState, ErrorNotificationsState).
 */
interface NotificationsLoadState
