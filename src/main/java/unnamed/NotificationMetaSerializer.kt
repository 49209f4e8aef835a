/*
 * Builds a new sealed serializer on every call by passing xn6 a serial name, the base class, seven
 * subclasses, their seven serializers and an empty annotation array.
 */
package unnamed

/** Supplies the sealed serializer of the notification meta hierarchy. */
object NotificationMetaSerializer {
  /**
   * The class array and the serializer array are paired by position, so a subclass added to one
   * array needs its serializer added at the same index in the other.
   */
  fun serializer(): ModelSerializer =
    xn6(
      "com.zoho.zdcore.zdservice.modals.ZDNotificationMeta",
      NotificationDataBase::class,
      arrayOf(
        AccountNotificationSerializer::class,
        NotificationCommentDetails::class,
        NotificationIntegrationMeta::class,
        NotificationMigrationMeta::class,
        NotificationPreviousRoleData::class,
        NotificationScheduleDetails::class,
        NotificationShareAccountMeta::class,
      ),
      arrayOf(
        AccountNotificationMetaSerializer,
        NotificationCommentDetailsSerializer,
        NotificationIntegrationMetaSerializer,
        NotificationMigrationMetaSerializer,
        NotificationPreviousRoleDataSerializer,
        NotificationScheduleDetailsSerializer,
        NotificationShareAccountMetaSerializer,
      ),
      arrayOf<Annotation>(),
    )
}
