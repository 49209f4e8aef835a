package unnamed

/** The sign-in SDK's error codes, under the name its internals use. */
typealias ErrorCode = com.zoho.accounts.zohoaccounts.IAMErrorCodes
