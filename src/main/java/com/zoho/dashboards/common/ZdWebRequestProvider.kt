/*
 * Supplies a web view request built from a view URL, an optional filter map and an optional OAuth
 * token.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.kmp.ZDAuthService
import org.json.JSONObject
import unnamed.WebRequestProvider

class ZdWebRequestProvider(filter: Map<String, Any?>?, val viewUrl: String?, val oAuth: String?) :
    WebRequestProvider {
    val filterJson: String

    /**
     * The filter is serialized only once, here, and sent as the post body. When there is no
     * filter, the body is empty.
     */
    init {
        filterJson = if (filter != null) JSONObject(filter).toString() else ""
    }

    /**
     * A new map is built on every access. The token and system headers are added only when oAuth
     * is set.
     */
    override val authHeaders: Map<String, Any>
        get() {
            val authHeaders: MutableMap<String, Any> = LinkedHashMap()
            if (oAuth != null) {
                authHeaders["Authorization"] = "Zoho-oauthtoken " + oAuth
                authHeaders.putAll(
                    ZDAuthService.getSystemHeaders(true)
                )
            }
            return authHeaders
        }
    override val postData: String
        get() = filterJson

    /**
     * The night-mode flag is read each time the URL is fetched, so it reflects the current app
     * setting.
     */
    override val url: String
        get() = "$viewUrl&STANDALONE=true&IS_NIGHT_MODE=${AppProperties.isNightMode}"
}
