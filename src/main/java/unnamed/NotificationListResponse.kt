/*
 * Serializable response of notifications and preferences; a missing field defaults to an empty
 * list or a default PreferencesState.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class NotificationListResponse(

  val notifications: List<ZDNotificationDTO> = emptyList(),
  val preferences: PreferencesState = (PreferencesState()),
) {
  override fun toString(): String {
    return "ZDNotificationListResponse(notifications=$notifications," +
      " preferences=$preferences)"
  }
}
