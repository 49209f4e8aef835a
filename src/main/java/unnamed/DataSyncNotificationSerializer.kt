package unnamed

/**
 * A data-sync notification's content: the failed integration run ([NotificationIntegrationMeta],
 * zdcore's IntegrationMeta, which the notification model decodes DataSync metadata as), under the
 * name ZDNotificationDTO and the notification meta's sealed serializer use.
 */
typealias DataSyncNotificationSerializer = NotificationIntegrationMeta
