/*
 * Holds encryption settings: plaintext fallback is on by default, with a default key security
 * config.
 */
package unnamed

public data class EncryptionConfig(
    val allowPlaintextFallback: Boolean = true,
    val keySecurityConfig: KeySecurityConfig = KeySecurityConfig()
)
