package unnamed

/**
 * One failed data-sync run of a notification's meta (ZDNotificationIntegrationMeta): the workspace ([dbId]) and
 * version, the connection type, the error, the notification's id and the run's time ([timeVal]). Every field has
 * a default, so a missing key keeps it ([NotificationIntegrationMetaSerializer]).
 */
@kotlinx.serialization.Serializable(with = NotificationIntegrationMetaSerializer::class)
data class NotificationIntegrationMeta(
    val dbId: Long = 0L,
    val versionId: Long = 0L,
    val connType: String = "",
    val errorMessage: String = "",
    val notificationId: String = "",
    val timeVal: Long = 0L,
) : NotificationDataBase, NotificationBase
