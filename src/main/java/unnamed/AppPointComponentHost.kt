package unnamed

/**
 * The sign-in SDK's main class under the name its token manager uses.
 */
typealias AppPointComponentHost = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
