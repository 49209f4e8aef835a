package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class NotificationListResponse(

  val notifications: List<NotificationItem> = emptyList(),
  val preferences: PreferencesState = (PreferencesState()),
) {
  override fun toString(): String {
    return "ZDNotificationListResponse(notifications=$notifications," +
      " preferences=$preferences)"
  }
}
