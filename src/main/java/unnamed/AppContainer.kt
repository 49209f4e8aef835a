package unnamed

/**
 * The sign-in SDK's main class under the name its sign-in flow uses. Java
 * callers import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK instead.
 */
typealias AppContainer = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
