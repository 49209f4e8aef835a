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
                val locked = pathDepth.locked
                val context = pathDepth.strings
                // A locked controller ignores the call entirely.
                if (!locked) {
                    // True fetches the contacts. False shows an alert built from the three
                    // configured strings.
                    if (promptValue) {
                        val loader = pathDepth.contactsLoader
                        SuggestionController.setLoading(loader.session, true)
                        val api = loader.session.api
                        val onContacts = ContactsCallback(loader, 28)
                        val endpoint = api.endpoint
                        val workspace = api.workspace
                        val mapper = ResponseMapper(onContacts, 18)
                        val baseUrl = endpoint.baseUrl as String
                        // The contacts URL is built from the workspace id, and the org id is sent
                        // as a header with the request.
                        val url = StringJoins.joinPath(workspace.workspaceId, baseUrl, "/workspaces/", "/contacts")
                        val client = endpoint.client as RequestClient
                        val orgId = workspace.orgId
                        val headers = hashMapOf(Pair("ZANALYTICS-ORGID", orgId.toString()))
                        RequestClient.sendRequest(client, url, orgId, headers, null, ResponseCallback(mapper, 8), 504)
                    } else {
                        val alertPresenter = pathDepth.screen.alertPresenter
                        val noSpans = emptyList<Any?>()

                        // Each text starts from a copy of an empty MessageText's parts, with a
                        // single unstyled segment appended.
                        val titleParts = (MessageText().parts as Collection<*>).toMutableList()
                        val titleRes = context.alertTitle
                        val title = AppContextHolder.applicationContext.getString(titleRes.resId)
                        titleParts.add(TextSegment(title, noSpans, null))
                        val titleText = MessageText(titleParts.toList())

                        val messageParts = (MessageText().parts as Collection<*>).toMutableList()
                        val messageRes = context.alertMessage
                        val message = AppContextHolder.applicationContext.getString(messageRes.resId)
                        messageParts.add(TextSegment(message, noSpans, null))
                        val messageText = MessageText(messageParts.toList())

                        val buttonParts = (MessageText().parts as Collection<*>).toMutableList()
                        val buttonRes = context.alertButton
                        val button = AppContextHolder.applicationContext.getString(buttonRes.resId)
                        buttonParts.add(TextSegment(button, noSpans, null))
                        val buttonText = MessageText(buttonParts.toList())

                        alertPresenter.showAlertMessage(AlertMessage(titleText, messageText, AlertButton(buttonText)))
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
