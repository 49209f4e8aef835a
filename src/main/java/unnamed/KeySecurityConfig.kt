package unnamed

/**
 * How the database key is kept (handed to the key's path provider with the [EncryptionConfig]); the
 * default configuration holds no options of its own.
 */
class KeySecurityConfig
