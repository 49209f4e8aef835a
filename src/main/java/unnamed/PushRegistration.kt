package unnamed

/**
 * What is sent to register or unregister this device for push: the OS version (osInfo), the
 * application id, the push token, the installation id, the device name, the push vendor (provider
 * id) and, only when encrypted payloads are supported, the public key.
 */
data class PushRegistration(
    val osInfo: Int,
    val applicationId: String,
    val token: String,
    val installationId: String,
    val deviceName: String,
    val vendor: String,
    val publicKey: String?,
)
