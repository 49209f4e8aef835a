/*
 * Serializable notification data whose properties all default to "" or 0, so any key missing from
 * the input decodes to those values.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDNotificationMigrationMeta (
    val status: String = "",
    val exportInfoId: String = "",
    val fileName: String = "",
    val message: String = "",
    val zsoId: Long = 0,
    val retryDate: String = "",
    val billingPeriod: String = "",
    val type: String = "",
    val planName: String = "",
    val retryCount: String = "",
    val role: String = "",
    val orgName: String = "",
    val agentName: String = "",
    val agentVersion: String = "",
    val importCount: String = "",
    val viewCount: String = "",
    val title: String = "",
    val lowercaseMessage: String = "",
    val lowercaseStatus: String = ""
): NotificationDataBase {
    /**
     * A blank status, such as "" or "  ", falls back to lowercaseStatus. That value is returned as
     * it is and may itself be blank.
     */
    fun statusOrDefault(): String {
        if (status.isBlank()) return lowercaseStatus
        return status
    }
}
