/*
 * Holds a user's per-app-version identity; mutable body fields stay outside data-class equality
 * and copy.
 */
package unnamed

data class AppticsUserInfo(
    val userId: String,
    val appVersionId: String,
    var isCurrent: Boolean,
) {
    var attempts = 0
    var deviceId = ""
    var deviceModel = ""
    var locale = ""
    var isSynced = false
    var isActive = true
    var token: String? = null
}
