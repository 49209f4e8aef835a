package unnamed

import android.content.Context

/**
 * The sign-in kit's shared token cache (AccountsDatabase.getTokenStore): the tokens read from the token table, by
 * key, and the context they were read with. One instance is shared ([instance]).
 */
class WhoisOutput {
    @JvmField
    val tokens: HashMap<String, IAMOAuth2Token> = HashMap()

    companion object {
        @JvmField
        var instance: WhoisOutput? = null

        @JvmField
        var context: Context? = null
    }
}
