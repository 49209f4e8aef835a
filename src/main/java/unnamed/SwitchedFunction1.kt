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
                val promptValue = p1 as AskZiaSenderOutput?
                val context = pathDepth.conversation
                // The previous skill is kept when there is no output or the response carries no
                // skill.
                val createCard: ZDAskZiaConversationResponseSkill? =
                    promptValue?.response?.skill ?: context.currentSkill
                context.currentSkill = createCard
                // Differs from the last case only in the tag given to ConversationCallback (0
                // here, 1 there).
                context.process(promptValue, ConversationCallback(pathDepth, 0))
                unit
            }

            2 -> {
                val items = pathDepth.state
                val tabs = p1 as ReportTreeHolder?
                if (tabs != null) {
                    val context = pathDepth.strings
                    // Each skill becomes an optional header followed by its items, all flattened
                    // into one list. Unknown skill types contribute their items without a header.
                    val skillsList = (tabs.skills as List<AskZiaSkill>).map { s ->
                        when (s) {
                            is ZDAskZiaActionSkill -> {
                                val e = context.actionsSkillTitle

                                val a = SkillHeader(
                                    AppContextHolder.applicationContext.getString(e.resId),
                                    "zd_ask_zia_actions_skill_icon"
                                )
                                a
                            }

                            is ZDAskZiaCreateVisualisationSkill -> {
                                val e = context.createVisualisationSkillTitle

                                val a = SkillHeader(
                                    AppContextHolder.applicationContext.getString(e.resId),
                                    "zd_ask_zia_create_visualisation_icon"
                                )
                                a
                            }

                            is HelpSkill -> {
                                val e = context.helpSkillTitle

                                val a = SkillHeader(
                                    AppContextHolder.applicationContext.getString(e.resId),
                                    "zd_ask_zia_help_skill_icon"
                                )
                                a
                            }

                            else -> null
                        }.let {
                            val result = ArrayList<Any?>()

                            if (it != null) {
                                result.add(it)
                            }

                            when (s) {
                                is HelpSkill -> {
                                    (s.helpItems as Iterable<*>).forEach { o ->
                                        val entry = o as HelpSuggestion
                                        // Help items are flagged so they can be told apart from
                                        // the other skill items in the flat list.
                                        entry.isHelpEntry = true
                                        result.add(entry)
                                    }
                                }

                                else -> result.addAll(s.items() as Iterable<*>)
                            }

                            result
                        }
                    }.flatten()
                    items.skillEntries.value = skillsList
                    // Suggestions that are empty or blank are dropped.
                    val f = (tabs.suggestions as Iterable<*>).filter { item ->
                        val entry = item as SuggestionEntry
                        entry.text.isNotEmpty() && !StringUtils.isBlank(entry.text)
                    }
                    items.suggestionEntries.value = f
                }
                unit
            }

            else -> {
                val promptValue = p1 as AskZiaSenderOutput?
                val context = pathDepth.conversation
                val createCard: ZDAskZiaConversationResponseSkill? =
                    promptValue?.response?.skill ?: context.currentSkill
                context.currentSkill = createCard
                context.process(promptValue, ConversationCallback(pathDepth, 1))
                unit
            }
        }
    }
}
