package unnamed

/**
 * Runs one of several callbacks on `self`, chosen by `kind`.
 */
class SwitchedFunction1(
    @JvmField val self: SuggestionController, @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val pathDepth = self
        return when (kind) {
            0 -> {
                val promptValue = p1 as Boolean
                // A controller still loading its contacts ignores the call entirely.
                if (!pathDepth.isLoading) {
                    // True (the workspace loaded) fetches the contacts, which become the "@" mentions the
                    // query box knows. False shows the session's failure message.
                    if (promptValue) {
                        pathDepth.isLoading = true
                        val sender = pathDepth.apiClient
                        val workspace = sender.workspaceInfo
                        // The contacts URL is built from the workspace id, and the org id is sent
                        // as a header with the request.
                        val url = StringUtils.buildPath(workspace.workspaceID, sender.hostName, "/workspaces/", "/contacts")
                        val orgId = workspace.orgID
                        val headers = hashMapOf(Pair("ZANALYTICS-ORGID", orgId.toString()))
                        sender.apiClient.sendRequest(url, orgId, HttpMethod.GET, headers) { response ->
                            val text = (response as? InsightsSuccess)?.body
                            if (text != null) {
                                // The list stands under "contacts", or under data's "contacts" (as
                                // AskZiaRepository.getContacts reads it); zdcore's contact list merges its sources.
                                val json = com.zoho.zdcore.zdcommon.getJson()
                                val root = json.decodeFromString(kotlinx.serialization.json.JsonObject.serializer(), text)
                                val list = root["contacts"] ?: (root["data"] as? kotlinx.serialization.json.JsonObject)?.get("contacts")
                                val contacts = if (list != null) {
                                    json.decodeFromJsonElement(com.zoho.zdcore.share.datamodals.ZDContactsList.serializer(), list)
                                        .getContacts().map { Contact(it.name, it.id, it.zuid) }
                                } else {
                                    emptyList()
                                }
                                // Each named contact is mentioned as "@" + its name in lower case (the parser
                                // lowercases what is typed), standing for its id (email).
                                val helper = pathDepth.suggestionHelper
                                helper.aliasMap.clear()
                                helper.fieldsByName.clear()
                                for (contact in contacts) {
                                    if (contact.name.isBlank()) continue
                                    val alias = "@" + contact.name.lowercase(java.util.Locale.ROOT)
                                    helper.aliasMap[alias] = contact.id
                                    helper.fieldsByName[alias] = contact
                                }
                                helper.dataItems = contacts
                            }
                            pathDepth.isLoading = false
                        }
                    } else {
                        pathDepth.session.addMessage(pathDepth.config.errorState())
                    }
                }
                unit
            }

            1 -> {
                // The published query's answer goes to the session as ReportHandler.initLoad hands its own.
                pathDepth.session.handleResponse(p1 as? ZiaConversationApiResponse) {}
                unit
            }

            2 -> {
                val response = p1 as QueriesResponse?
                if (response != null) {
                    // The workspace's suggested queries go to the suggestion list; empty or blank ones are dropped.
                    pathDepth.view.suggestions.value = response.querySuggestions.filter { item ->
                        item.query.isNotEmpty() && !StringUtils.isBlank(item.query)
                    }
                }
                unit
            }

            else -> {
                pathDepth.session.handleResponse(p1 as? ZiaConversationApiResponse) {}
                unit
            }
        }
    }
}
