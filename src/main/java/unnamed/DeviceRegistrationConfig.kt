package unnamed

import kotlinx.serialization.Serializable

/**
 * The push registration of this device that the notification service takes: app package, push
 * registration key, installation and device details and the push provider, plus the optional
 * channel (CNS), OS (ANDROID), public key, app id, IP, device token, APNS mode, device id and app
 * group.
 */
@Serializable(with = DeviceRegistrationConfigSerializer::class)
data class DeviceRegistrationConfig(
    val packageName: String,
    val registrationKey: String,
    val installationId: String,
    val osInfo: Int,
    val deviceInfo: String,
    val provider: String,
    val channel: String = "CNS",
    val os: String = "ANDROID",
    val publicKey: String? = null,
    val appId: String = "",
    val ip: String = "",
    val deviceToken: String = "",
    val apnsMode: String = "",
    val deviceId: String = "",
    val appGroup: String = "",
)
