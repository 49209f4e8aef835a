package unnamed

/** [NotificationApiClient] in its share-members role (fetchSharedDetails), as the share producer's members API. */
typealias ShareMembersApi = NotificationApiClient
