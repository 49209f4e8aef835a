package unnamed

/**
 * The sign-in SDK's main class under the name its sign-in flow uses (lead's 04:18 decision). Java
 * callers import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK instead.
 */
typealias AppContainer = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
