package unnamed

/**
 * The sign-in SDK's main class under the name its token manager uses (lead's 04:18 decision).
 */
typealias AppPointComponentHost = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
