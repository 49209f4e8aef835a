package unnamed

/** The sign-in SDK's error codes (IAMErrorCodes), under the name its token callbacks use. */
typealias ErrorType3 = com.zoho.accounts.zohoaccounts.IAMErrorCodes
