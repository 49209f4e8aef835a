package unnamed

/** The key code's throw helpers ([CryptoLog]: fail throws GeneralSecurityException), under the name the MAC key reader uses. */
typealias KeyErrors = CryptoLog
