package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's notification preferences: which kinds of notification they receive. Every kind is on unless the
 * server says otherwise, so an absent key reads as true.
 */
@Serializable
data class PreferencesState(
    @SerialName("SCHEDULESUCCESS") @JvmField val scheduleSuccess: Boolean = true,
    @SerialName("GROUPS") @JvmField val groups: Boolean = true,
    @SerialName("ACCOUNTACTIONS") @JvmField val accountActions: Boolean = true,
    @SerialName("SCHEDULEFAIL") @JvmField val scheduleFail: Boolean = true,
    @SerialName("SHARE") @JvmField val share: Boolean = true,
    @SerialName("DISCUSSIONS") @JvmField val discussions: Boolean = true,
    @SerialName("INTEGRATIONACTIONS") @JvmField val integrationActions: Boolean = true,
)
