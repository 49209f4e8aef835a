package unnamed

/** The sign-in SDK's token result (a token, or the error that stood in its way), under the name its internals use. */
typealias DeviceInfo = com.zoho.accounts.zohoaccounts.IAMToken
