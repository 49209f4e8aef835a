/*
 * Serves two unrelated jobs through one untyped source object. As a WebView value callback, it
 * parses a JSON array string into per-setIndex lists of field maps on a SunburstComponent and then
 * asks that component to rebuild. As a contacts loader, it fetches a workspace's contacts and
 * splits them into six provider sections. The static filter narrows those sections' entries by a
 * search query.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * source is re-cast in each method, to SunburstComponent in onReceiveValue and to
 * WorkspaceViewClient in fetchContacts, so calling a method whose type does not match source
 * throws ClassCastException.
 */
class FolderRepository(val source: Any) : android.webkit.ValueCallback<Any?> {

    companion object {
        /**
         * Returns [folders] unchanged when [query] is blank; otherwise keeps every
         * group and filters its entries by [query].
         */
        @JvmStatic
        fun filterFolders(query: String, folders: List<ContactSection>): List<ContactSection> {
            // Blank covers empty and whitespace-only queries, and the same list instance is
            // returned.
            if (query.isBlank()) return folders
            // Group count and order are kept even when nothing matches, and isEmpty is copied from
            // the old group rather than recomputed, so a group filtered down to no entries still
            // reports false if it did before.
            return folders.map { group ->
                val filtered = searchItems(query, group.contacts) { item -> listOf(item.name) }
                ContactSection(group.provider, filtered, group.isEmpty)
            }
        }
    }

    override fun onReceiveValue(value: Any?) {
        // A null value throws here, because the cast is to non-null String.
        val responseBody = value as String
        val sunburstState = source as SunburstComponent
        val sepData = sunburstState.dataBySetIndex
        // Earlier results are cleared before parsing so they do not mix with this response; if
        // parsing throws later, the map stays partly filled and buildSunburst is not reached.
        sepData.clear()

        val response: Any = responseBody
        if (response is MutableList<*>) {
            val logResponse = " Sunburst Response as List $response"
            print(logResponse)
        } else {
            // The top-level JSON must be an array; an object or primitive makes jsonArray throw
            // IllegalArgumentException.
            val responseJson = Json.parseToJsonElement(responseBody).jsonArray
            for (i in responseJson.indices) {
                val obj = responseJson[i] as JsonObject
                // A missing "data" key is not a JsonArray, so it falls to the else branch, where
                // the !! throws; an empty data array throws IndexOutOfBoundsException at index 0.
                val data = if (obj["data"] is JsonArray) {
                    // If the data field is an array, get the first item
                    val dataArray = obj["data"]!! as JsonArray
                    dataArray[0] as JsonObject
                } else {
                    // If the data field is an object, access it directly
                    obj["data"]!! as JsonObject
                }
                // setIndex is required and must be an integer; it is the grouping key, so items
                // sharing it land in one list in response order.
                val keyIndex = data["setIndex"]!!.jsonPrimitive.int
                if (!sepData.containsKey(keyIndex)) {
                    sepData[keyIndex] = arrayListOf()
                }
                val hashMap = HashMap<String, Any>()
                val name = data["name"]?.jsonPrimitive?.content ?: ""
                hashMap["name"] = name
                // The coordinates, value and depth come from the outer object, not from data; each
                // is parsed from its text, so {"value":"12.5"} and {"value":12.5} both give 12.5,
                // a missing key gives 0.0, and non-numeric text throws NumberFormatException.
                hashMap["value"] = obj["value"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                hashMap["x0"] = obj["x0"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                hashMap["x1"] = obj["x1"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                hashMap["y0"] = obj["y0"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                hashMap["y1"] = obj["y1"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                // indexArray is required and read from data, and every element must be an integer.
                val indexArray =
                    data["indexArray"]!!.jsonArray.map { it.jsonPrimitive.int }
                hashMap["indexArray"] = indexArray
                hashMap["traverseIndex"] = data["traverseIndex"]?.jsonPrimitive?.int ?: 0
                hashMap["depth"] = obj["depth"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                sepData[keyIndex]!!.add(hashMap)
            }
        }

        // This runs even when the array is empty, leaving every set cleared.
        sunburstState.buildSunburst()
    }

    /**
     * Loads the contacts of the request's workspace and groups them by provider.
     */
    suspend fun fetchContacts(request: ShareView): ApiResult {
        val contactState = source as WorkspaceViewClient

        // For example, workspace id 42 gives "/workspaces/42/contacts".
        val url = "/workspaces/${request.workspaceId}/contacts"

        val shareResponse: ApiResult =
            contactState.fetchAndParse(WorkspaceSession(request.workspaceId, request.orgId), url, parse = JsonFieldReader2(contactState, 0))

        return when (shareResponse) {
            is ApiSuccess -> {
                // A success value that is not a ShareContactsResponse throws ClassCastException
                // here.
                val contacts = shareResponse.value as ShareContactsResponse

                // Sections always come in this order: Shared, Zylker, Google, Office365, Groups,
                // Organization. Only Google and Office365 compute their empty flag, and the others
                // pass false even with no contacts. Office365 joins contacts and users, contacts
                // first. Groups is the only section that passes true to toContactItems.
                val groupList = listOf(
                    ContactSection(
                        ProviderType.Shared,
                        ShareContactsResponse.toContactItems(contacts.sharedContacts, false),
                        false
                    ),
                    ContactSection(
                        ProviderType.Zylker,
                        ShareContactsResponse.toContactItems(contacts.zohoContacts, false),
                        false
                    ),
                    ContactSection(
                        ProviderType.Google,
                        ShareContactsResponse.toContactItems(contacts.googleContacts, false),
                        contacts.googleContacts.isEmpty()
                    ),
                    ContactSection(
                        ProviderType.Office365,
                        ShareContactsResponse.toContactItems(
                            contacts.office365Contacts + contacts.office365Users, false
                        ),
                        contacts.office365Contacts.isEmpty() && contacts.office365Users.isEmpty()
                    ),
                    ContactSection(
                        ProviderType.Groups,
                        ShareContactsResponse.toContactItems(contacts.groups, true),
                        false
                    ),
                    ContactSection(
                        ProviderType.Organization,
                        ShareContactsResponse.toContactItems(contacts.onpremiseContacts, false),
                        false
                    )
                )
                ApiSuccess(groupList)
            }

            is ApiFailure -> shareResponse

            ApiUnit -> ApiUnit
        }
    }

}
