package unnamed

import kotlinx.serialization.Serializable

/**
 * The content of a user-management notification (NotificationType.ManageUserActions): the user's previous role code
 * and the workspace it concerns, under the field names of the service's previous-role data (zdcore PreviousRoleData).
 */
@Serializable
class ManageUserNotificationSerializer(
    val previousRole: Int = 0,
    val wsId: String = "",
) : NotificationBase
