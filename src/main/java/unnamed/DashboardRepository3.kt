/*
 * Runs an assistant chat screen for one account and workspace. It turns typed queries into
 * requests, shows pending and result entries in a message list, and builds autocomplete
 * suggestions for the search box. State is held in messagesFlow (the entry list) and uiFlow
 * (search box, suggestion lists, loading flags), and one-shot notices go out on events. A typical
 * round trip runs like this: submitQuery or restoreState builds an AskZiaQuery through the
 * AutocompleteEngine, fetchDetails echoes the text, marks a request in progress and launches
 * fetchJob, and loadItems maps a conversation response to an entry that setLoaded puts in place of
 * the pending indicator. Suggestions come from updateResults or refreshResults and are applied to
 * uiFlow by handleEvent.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.util.Locale
import unnamed.ReportAction
import unnamed.AppContextHolder.applicationContext

/**
 * The three clients split the work. queryApi shares and unshares views, searchApi does the
 * workspace access check, and backendApi handles queries, suggestions, contacts, reports and
 * feedback. parentScope is given to FlowStore, whose scope runs every coroutine launched here, and
 * exportEnabled is passed on to ResponseMapper.
 */
internal class DashboardRepository3 constructor(
    parentScope: CoroutineScope,
    internal val accountId: Long,
    internal val spaceId: Long,
    private val queryApi: WorkspaceViewClient,
    internal val backendApi: AskZiaRepository,
    private val settingsStore: ImageDiskCacheHolder,
    private val config: ZiaResources,
    private val searchApi: WorkspaceViewClient,
    exportEnabled: Boolean
) {
    private val dataSource: FlowStore = FlowStore(parentScope)
    internal val scope: CoroutineScope = dataSource.scope
    /**
     * These are the query details attached to outgoing queries. emitSend replaces them with the
     * server's queryDetails when the server returns some. clearSession and clearSessionAndRefresh
     * reset them to null, and submitQuery and restoreState fall back to an empty ZiaQueryDetails
     * while they are null.
     */
    internal var viewContext: ZiaQueryDetails? = null

    /**
     * emitItem is the main writer of this list. dismissLastItem only removes a trailing
     * PendingEntry, and the clear methods replace the whole list with an empty one.
     */
    val messagesFlow: MutableStateFlow<List<ChitChatBase>> = StateFlowFactory.create(emptyList())
    val messagesState: BufferedStateFlow<List<ChitChatBase>> = BufferedStateFlow(messagesFlow)

    val uiFlow: MutableStateFlow<AskZiaChromeState> = StateFlowFactory.create(AskZiaChromeState())
    val uiState: BufferedStateFlow<AskZiaChromeState> = BufferedStateFlow(uiFlow)

    /**
     * No replay or buffer is configured. An emit with no collector is dropped; with collectors,
     * emit suspends until each has received the value. Carries AccessDenied, ShareRevoked,
     * RevokeShareFailed, FeedbackSubmitted and NoDataError.
     */
    val events: MutableSharedFlow<Any> = MutableSharedFlow()
    val eventsState: kotlinx.coroutines.flow.SharedFlow<Any> = events.asSharedFlow()

    /**
     * This holds the latest query coroutine launched by startSession or fetchDetails.
     * cancelPending cancels it only while trie.pending is set.
     */
    internal var fetchJob: Job? = null
    private var noDataShown: Boolean = false
    /**
     * Built with exportEnabled. Its enabled flag decides in loadItems whether an EXPORT action can
     * produce an export entry or falls back to the default text.
     */
    private val itemFactory: ResponseMapper = ResponseMapper(config, exportEnabled)
    /**
     * This is autocomplete state shared by every query path: the trie (contacts and the pending
     * session), the per-query suggestion cache, lastQuery, requestId, canRequest, pendingTokens
     * and mismatchCount. No other object in this class keeps suggestion state.
     */
    private val queryState: AutocompleteEngine = AutocompleteEngine(config)

    /**
     * The steps run in order. The interceptor is installed before any request goes out, then
     * access is checked. After a denial AccessDenied is emitted and nothing else loads. Otherwise
     * recents and skills are loaded for the current mode, and then contacts.
     */
    suspend fun initialize() {
        // The error interceptor the handler tries first: for these codes, when the last entry is not a
        // ChitChatEntry, the server's own message is shown and the error counts as handled.
        settingsStore.diskCache = { p1: Any? ->
            val error = p1 as ErrorModal
            if (arrayOf(6028L, 7545L, 7358L, 7321L, 7307L).asList().contains(error.errorCode) &&
                messagesFlow.value.lastOrNull() !is ChitChatEntry) {
                // The interceptor lambda is not a suspend function, so the entry is added in a
                // launched coroutine while the lambda returns true straight away.
                scope.launch { emitItem(ChitChatEntry(error.errorMessage)) }
                true
            } else false
        }
        val result = searchApi.fetchWorkspace(accountId, spaceId)
        // Because && binds tighter than ||, access is denied when the fetch fails outright or
        // succeeds with hasAccess false. An ApiUnit result falls through to loading.
        if (result is ApiSuccess && !(result.data as PermissionInfo).hasAccess || result is ApiFailure) {
            events.emit(AccessDenied)
            return
        }
        finishLoading(uiFlow.value.isNonConversationMode)
        refreshResults()
    }

    /**
     * The source text is completed with the cursor at its end and no token restore. For "sales by
     * region" that is cursor 15. updateWithResult then turns the completed state into the query
     * that fetchDetails sends.
     */
    suspend fun submitQuery(source: SearchSource) {
        val engine = queryState
        val details = viewContext
        val nonConversation = uiFlow.value.isNonConversationMode
        val text = source.text
        val completed = engine.complete(SearchBoxState(text, text.length, false, null, null))
        val query = engine.trie.updateWithResult(
            completed.copy(qd = details ?: ZiaQueryDetails()),
            nonConversation,
            text
        )
        // Only non-conversation mode touches the box here. It keeps the submitted text, with the
        // cursor at 0 and the suggestion list cleared and hidden. In conversation mode the box is
        // left as it is.
        if (uiFlow.value.isNonConversationMode) {
            val value = uiFlow.value
            val boxState = uiFlow.value.searchBoxState.copy(text = source.text, cursor = 0, restoreTokens = false)
            val state = value.copy(
                suggestionList = emptyList(),
                isSuggestionListVisible = false,
                searchBoxState = boxState
            )
            uiFlow.emit(state)
        }
        // fetchDetails returns without sending if isPreviousRequestInProgress is already true, so
        // a submit during a running request is dropped.
        fetchDetails(query, text)
    }

    /**
     * Skipped once the entry is completed. A success emits ShareRevoked and sets completedFlow on
     * the entry; a failure emits RevokeShareFailed with the server's additional message; ApiUnit
     * does nothing; any other result type throws.
     */
    suspend fun sendFeedback(entry: EditSharedDetailsChatEntry) {
        if (entry.completed.value) return
        val request = buildQuery(entry.views, entry.users)
        // Revoking unshares the entry's views from its users.
        val result = queryApi.unshareViews(WorkspaceSession(accountId, spaceId), request)
        if (result is ApiSuccess) {
            events.emit(ShareRevoked)
            entry.completedFlow.value = true
        } else if (result is ApiFailure) {
            events.emit(RevokeShareFailed(result.errorType.additionalMessage))
        } else if (result !is ApiUnit) {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only ShareViewEntry, which uses its selected views and needs shareUsers, and
     * ShareActionEntry, which uses its single view, are shared. Other entry types and completed
     * entries return without a request.
     */
    suspend fun publishResults(entry: ChitChatBase) {
        if (entry.completed.value) return
        val list: List<ReportDraft>
        val shareUsers: ShareUserDetails
        if (entry is ShareViewEntry) {
            shareUsers = entry.shareUsers ?: return
            list = entry.selectedViews.value.toList()
        } else if (entry is ShareActionEntry) {
            shareUsers = entry.shareUsers
            list = listOf(entry.view)
        } else {
            return
        }
        val request = buildQuery(list, shareUsers.userMailIds as List<String>)
        // The summary is the confirm text formatted with the comma-joined mail ids, then a blank
        // line, then one numbered title per line. For users u1 and u2 and views Sales and Costs it
        // ends with "1.Sales\n2.Costs\n".
        val builder = StringBuilder()
        val joinedUsers = (shareUsers.userMailIds as List<String>).joinToString(", ")
        val string = applicationContext.getString(config.shareConfirmText.resId, joinedUsers)
        builder.append(string)
        builder.append("\n\n")
        for ((index, view) in list.withIndex()) {
            builder.append("${index + 1}.${view.title}")
            builder.append('\n')
        }
        val summary = builder.toString()
        // The summary is shown first, then the pending indicator. The indicator is removed after
        // the request returns, whatever the result, before any outcome entry is added.
        emitItem(AskZiaQueryChatEntry(summary))
        toggleRefreshing()
        val result = queryApi.shareViews(WorkspaceSession(accountId, spaceId), request)
        dismissLastItem()
        // On success the numbered list is repeated under the success header in an
        // EditSharedDetailsChatEntry, which keeps the views and mail ids that sendFeedback later
        // uses to revoke the share.
        if (result is ApiSuccess) {
            val successBuilder = StringBuilder()
            val header = applicationContext.getString(config.shareSuccessText.resId)
            successBuilder.append(header)
            successBuilder.append("\n\n")
            for ((index, view) in list.withIndex()) {
                successBuilder.append("${index + 1}.${view.title}")
                successBuilder.append('\n')
            }
            val message = successBuilder.toString()
            val editEntry = EditSharedDetailsChatEntry(message, list, shareUsers.userMailIds as List<String>)
            emitItem(editEntry)
        } else if (result is ApiFailure) {
            // When the last entry is already a ChitChatEntry, no failure text is added. The
            // interceptor installed in initialize adds such an entry for the same error codes.
            if (messagesFlow.value.lastOrNull() is ChitChatEntry) return
            val passThroughCodes = listOf(6028, 7545, 7358, 7321, 7307)
            val error = result.errorType
            val code = error.zdErrorCode
            // For the listed codes the server's additional message is shown as is. Any other code
            // shows the generic share-failed text.
            val message = if (passThroughCodes.contains(code)) {
                error.additionalMessage
            } else {
                applicationContext.getString(config.shareFailedText.resId)
            }
            emitItem(ChitChatEntry(message))
        } else if (result !is ApiUnit) {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only one session can be pending. A second call returns while trie.pending is set. The
     * recorded query and text let cancelPending turn an abandoned session into a retry entry.
     */
    suspend fun startSession(query: AskZiaQuery, text: String) {
        val engine = queryState
        if (engine.trie.pending != null) return
        engine.trie.pending = Pair(query, text)
        emitText(text)
        toggleRefreshing()
        // Unlike fetchDetails, this path does not check isPreviousRequestInProgress and does not
        // hide the suggestion list.
        fetchJob = scope.launch { ObserveStateLambda(this@DashboardRepository3, query)() }
    }

    /**
     * The send result is not inspected. FeedbackSubmitted is emitted once the call returns.
     */
    suspend fun markDone(feedback: SubmitFeedback) {
        val feedbackBody = AskZiaFeedback(feedback.action, feedback.reason, feedback.comments)
        backendApi.sendFeedback(accountId, spaceId, feedbackBody)
        events.emit(FeedbackSubmitted)
    }

    /**
     * Re-submits the current box. Unlike submitQuery, it keeps the box's own cursor and can
     * restore earlier tokens.
     */
    suspend fun restoreState() {
        val state = uiFlow
        val engine = queryState
        val boxState = state.value.searchBoxState
        val details = viewContext
        val nonConversation = state.value.isNonConversationMode
        val tokens = engine.pendingTokens
        // When the engine holds pendingTokens, completion runs with restoreTokens on and those
        // tokens, and the field is then cleared so they are used at most once.
        val prepared: SearchBoxState = if (tokens != null) boxState.copy(restoreTokens = true, previousTokens = tokens) else boxState
        val completed = engine.complete(prepared)
        val preparedText = prepared.text
        engine.pendingTokens = null
        val query = engine.trie.updateWithResult(
            completed.copy(qd = details ?: ZiaQueryDetails()),
            nonConversation,
            boxState.text
        )
        val pending = Pair(query, preparedText)
        val value = state.value
        // In non-conversation mode the box keeps its text with restoreTokens switched off. In
        // conversation mode it is emptied to "" with cursor 0, ready for the next question.
        val nextBox = if (uiFlow.value.isNonConversationMode) {
            state.value.searchBoxState.copy(restoreTokens = false)
        } else {
            SearchBoxState("", 0, false, null, null)
        }
        val updated = value.copy(suggestionList = emptyList(), isSuggestionListVisible = false, searchBoxState = nextBox)
        state.emit(updated)
        fetchDetails(pending.first, pending.second)
    }

    suspend fun clearSession() {
        // cancelPending runs first, so an abandoned session's job is cancelled before the mode
        // changes. The retry entry it adds is wiped when the list is emptied below.
        cancelPending()
        queryState.reset()
        viewContext = null
        // A compare-and-set loop rereads uiFlow and retries when another writer changed it between
        // the read and the write. Setting recents and skills to ApiUnit marks them unloaded until
        // finishLoading(false) refills them for conversation mode.
        do {
            val value = uiFlow.value
            val updated = value.copy(
                isNonConversationMode = false,
                isNonConvModeLoadingVisible = false,
                recentsList = ApiUnit,
                initialSkillsList = ApiUnit
            )
        } while (!uiFlow.compareAndSet(value, updated))
        messagesFlow.emit(emptyList())
        finishLoading(false)
    }

    /**
     * This is the same reset as clearSession, except that it switches to non-conversation mode and
     * reloads recents and skills for that mode.
     */
    suspend fun clearSessionAndRefresh() {
        cancelPending()
        queryState.reset()
        viewContext = null
        do {
            val value = uiFlow.value
            val updated = value.copy(
                isNonConversationMode = true,
                isNonConvModeLoadingVisible = false,
                recentsList = ApiUnit,
                initialSkillsList = ApiUnit
            )
        } while (!uiFlow.compareAndSet(value, updated))
        messagesFlow.emit(emptyList())
        finishLoading(true)
    }

    /**
     * A null response gives the default text. Otherwise the order is: a non-conversation mode
     * check, then markdown, then a branch per action. Each path ends with relatedQueries attached,
     * and the result goes to setLoaded.
     */
    suspend fun loadItems(response: AskZiaConversationApiResponse?) {
        val nonConversation = uiFlow.value.isNonConversationMode
        val resources = itemFactory.source
        val unsupported = resources.unsupportedText
        val item: ChitChatBase = if (response == null) {
            itemFactory.getDefaultText()
        } else {
            val markdown = response.markdown
            val query = response.query
            val related = response.relatedQueries
            val summary = response.actionSummary
            // The summary's action string is matched against ReportAction names exactly. An
            // unknown name or a missing summary leaves action null.
            var action = if (summary != null) {
                ReportAction.entries.firstOrNull { it.name == summary.action }
            } else {
                null
            }
            // In non-conversation mode a response with no action but a non-blank query is treated
            // as ZIA. For example, a missing summary with query "top products" becomes ZIA.
            if (action == null && nonConversation && query != null && !query.isBlank()) action = ReportAction.ZIA
            // Non-conversation mode only accepts ZIA. A LIST action there, for example, gives the
            // conversation-only text with the related queries attached.
            if (nonConversation && !listOf(ReportAction.ZIA).contains(action)) {
                val string = applicationContext.getString(resources.conversationOnlyText.resId)
                ChitChatEntry(string).also {
                    it.relatedQueries = related.ifEmpty { null }
                }
            } else if (markdown != null && markdown.isNotEmpty()) {
                // The entry's holder gets the output of stripUnsupported, while flattenStrings
                // runs on the unstripped blocks. An empty string list becomes null rather than an
                // empty list.
                val parser = MarkdownBlockParser.instance
                val blocks = parser.parseBlocks(markdown.trim())
                val supported = ResponseMapper.stripUnsupported(blocks)
                val holder = ItemHolder(supported)
                val strings = ResponseMapper.flattenStrings(blocks)
                val links: List<String>? = if (strings.isEmpty()) null else strings
                MarkdownMessage(holder, links).also {
                    it.relatedQueries = related.ifEmpty { null }
                }
            } else {
                val actionObject = summary?.actionObject
                when (action) {
                    // Title and viewtype come from the first row of resultData, each defaulting to
                    // "" when the row or key is missing. A null, empty or blank query yields null
                    // here, which the fallback below hands to toResult.
                    ReportAction.ZIA -> {
                        val resultData = response.resultData
                        val firstRow = resultData.rows.firstOrNull()
                        val titleJson = firstRow?.let { JsonElementUtils.jsonObjectOf(it)["title"] }
                        val title = titleJson?.let { JsonElementUtils.jsonPrimitiveOf(it).contentOrNull } ?: ""
                        val viewTypeRow = resultData.rows.firstOrNull()
                        val viewTypeJson = viewTypeRow?.let { JsonElementUtils.jsonObjectOf(it)["viewtype"] }
                        val viewType = viewTypeJson?.let { JsonElementUtils.jsonPrimitiveOf(it).contentOrNull } ?: ""
                        val reportType = ReportViewType2.parseViewType(viewType)
                        val meta = AskZiaChartViewMeta(title, reportType)
                        if (query == null || query.isEmpty() || query.isBlank()) {
                            null
                        } else {
                            // Follow-up suggestions are read from "qs" in the first queryMeta
                            // entry, and only in conversation mode.
                            val qsJson = if (!nonConversation) {
                                response.queryMeta.firstOrNull()?.let { JsonElementUtils.jsonObjectOf(it)["qs"] }
                            } else {
                                null
                            }
                            val suggestion: ZiaQuerySuggestionResponse? = if (qsJson != null) {
                                // The JSON element is serialized back to text and decoded with the
                                // nullable serializer, so a JSON null gives a null suggestion
                                // instead of failing.
                                val qs = qsJson.toString()
                                JsonCodec.json.decodeFromString(
                                    ZiaQuerySuggestionResponse.serializer().nullable,
                                    qs
                                )
                            } else {
                                null
                            }
                            // A WIDGET view type gets a BindingHolder and every other type gets a
                            // TitledChartItem. Both carry the same meta, query, suggestion and
                            // metaInfo.
                            if (reportType == ReportViewType2.WIDGET) {
                                BindingHolder(meta, query, suggestion).also {
                                    it.meta = response.metaInfo()
                                }
                            } else {
                                TitledChartItem(meta, query, suggestion).also {
                                    it.meta = response.metaInfo()
                                }
                            }
                        }
                    }
                    ReportAction.LIST -> itemFactory.buildSelection(response, ReportAction.LIST, null)
                    // A resolvable view that is neither a dashboard, TABLE nor QUERY_TABLE becomes
                    // an OpenViewSelection, which setLoaded opens through openItem. Dashboards and
                    // tables get an OpenViewEntry. A missing summary, object or view falls back to
                    // buildSelection.
                    ReportAction.OPEN -> {
                        var result: ChitChatBase? = null
                        if (summary != null) {
                            if (actionObject != null) {
                                val view = actionObject.toView()
                                if (view != null) {
                                    if (!view.isDashboard && view.viewType() != ViewType2.TABLE && view.viewType() != ViewType2.QUERY_TABLE) {
                                        result = OpenViewSelection(view)
                                    } else {
                                        // The dashboard text wins first. Among the remaining
                                        // views, any type other than QUERY_TABLE, which here means
                                        // TABLE, gets the table text and QUERY_TABLE gets its own
                                        // text.
                                        val text = if (view.isDashboard) {
                                            applicationContext.getString(resources.openingDashboardText.resId)
                                        } else if (view.viewType() != ViewType2.QUERY_TABLE) {
                                            applicationContext.getString(resources.openingTableText.resId)
                                        } else {
                                            applicationContext.getString(resources.openingQueryTableText.resId)
                                        }
                                        result = OpenViewEntry(text, view)
                                    }
                                }
                            }
                        }
                        result ?: itemFactory.buildSelection(response, ReportAction.OPEN, null)
                    }
                    ReportAction.EXPORT -> {
                        // With export disabled, every EXPORT response gets the default text before
                        // the view is looked at.
                        if (itemFactory.enabled) {
                            val result = if (summary != null) {
                                if (actionObject != null) {
                                    val view = actionObject.toView()
                                    if (view != null) {
                                        // Only numeric view ids can be exported. An id "4821"
                                        // gives an export entry and "abc" gives the unsupported
                                        // text. A missing summary, object or view falls back to
                                        // buildSelection.
                                        if (view.id.toLongOrNull() == null) {
                                            ChitChatEntry(applicationContext.getString(unsupported.resId))
                                        } else {
                                            AskZiaExportVisualViewChatEntry(applicationContext.getString(resources.exportText.resId), view)
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            result ?: itemFactory.buildSelection(response, ReportAction.EXPORT, null)
                        } else {
                            itemFactory.getDefaultText()
                        }
                    }
                    ReportAction.SHARE -> {
                        // A share needs mail ids in the action object's shareInfo. Without them
                        // the branch yields null, and the fallback passes the response to
                        // toResult.
                        val view = if (summary == null || actionObject == null) null else actionObject.toView()
                        if (summary != null && actionObject != null) {
                            val userEmails = actionObject.shareInfo?.useMailId
                            if (userEmails != null) {
                                val users = ShareUserDetails(userEmails)
                                // With users but no resolvable view, the user picks views through
                                // buildSelection carrying those users. With a view, a
                                // ShareActionEntry names it in the prompt.
                                if (view == null) {
                                    itemFactory.buildSelection(response, ReportAction.SHARE, users)
                                } else {
                                    val string = applicationContext.getString(resources.shareViewText.resId, view.name)
                                    ShareActionEntry(string, view, users)
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    // Only the first link is used, and its url may be null. An OpenLinkEntry with
                    // a null link is added to the list by setLoaded. With a link it is only passed
                    // to showItem.
                    ReportAction.UNKNOWN -> {
                        val link = summary?.links?.firstOrNull()
                        if (link != null) {
                            val url = link.target?.url
                            val string = applicationContext.getString(resources.openLinkText.resId)
                            OpenLinkEntry(string, url, link.title)
                        } else {
                            null
                        }
                    }
                    ReportAction.CHITCHAT -> ResponseMapper.toResult(response, ReportAction.CHITCHAT)
                    ReportAction.FAQ -> ResponseMapper.toResult(response, ReportAction.FAQ)
                    null -> null
                    else -> ChitChatEntry(applicationContext.getString(unsupported.resId))
                }.let {
                    // When a known action produced nothing, toResult is tried, then the default
                    // text. A null action or UNKNOWN gets the unsupported message.
                    if (it == null) {
                        if (action != null && listOf(
                                ReportAction.LIST,
                                ReportAction.EXPORT,
                                ReportAction.SHARE,
                                ReportAction.ZIA,
                                ReportAction.CHITCHAT,
                                ReportAction.OPEN,
                                ReportAction.FAQ
                            ).contains(action)
                        ) {
                            ResponseMapper.toResult(response, action) ?: itemFactory.getDefaultText()
                        } else {
                            ChitChatEntry(applicationContext.getString(unsupported.resId))
                        }
                    } else {
                        it
                    }
                }.also {
                    // An empty related-query list is stored as null. This runs on whatever the
                    // action branch or fallback produced, including unsupported and default texts.
                    it.relatedQueries = related.ifEmpty { null }
                }
            }
        }
        setLoaded(item)
    }

    private suspend fun setLoaded(item: ChitChatBase) {
        // Link entries that carry a link are not added to the list and leave the pending indicator
        // in place. They are only handed to showItem.
        if (item is OpenLinkEntry && item.link != null) {
            showItem(item)
            return
        }
        // Every other entry first clears the loading flags and removes the pending indicator.
        dismissLastItem()
        // The selection itself is never added to the list. openItem, called without an
        // announcement, adds its own pending indicator and result.
        if (item is OpenViewSelection) {
            openItem(item.view, item.relatedQueries, false)
            return
        }
        // showItem runs after the entry is in the list, so an auto-loading placeholder starts
        // fetching only once it is visible.
        emitItem(item)
        showItem(item)
    }

    private fun buildQuery(views: List<ReportDraft>, users: List<String>): ShareSubmitRequest {
        val ids = ArrayList<Long>()
        for (view in views) {
            // Ids that do not parse as Long are dropped. Views with ids "12" and "x" give viewIds
            // [12].
            val id = view.id.toLongOrNull()
            if (id != null) {
                ids.add(id)
            }
        }
        // Every share request carries SharePermission(true). Mail ids are passed on unchanged.
        val permission = SharePermission(true)
        return ShareSubmitRequest(viewIds = ids, userEmails = users, permission = permission)
    }

    suspend fun emitItem(item: ChitChatBase) {
        // Adding an entry first sets completedFlow on the current last entry to true. Nothing
        // happens there when the list is empty.
        messagesFlow.value.lastOrNull()?.completedFlow?.value = true
        val nonConversation = uiFlow.value.isNonConversationMode
        // Non-conversation mode shows only the newest entry. Conversation mode keeps the last 60:
        // with 60 entries, adding one drops the oldest and the size stays 60.
        if (nonConversation) {
            messagesFlow.emit(listOf(item))
        } else {
            messagesFlow.emit((messagesFlow.value + item).takeLast(60))
        }
    }

    /**
     * The user's text is echoed as a query entry only in conversation mode. Non-conversation mode
     * shows it in the search box instead.
     */
    suspend fun emitText(text: String) {
        val nonConversation = uiFlow.value.isNonConversationMode
        if (nonConversation) return
        emitItem(AskZiaQueryChatEntry(text))
    }

    /**
     * Each result rewrites uiFlow in a compare-and-set loop. NoSuggestions clears the contacts and
     * hides the list but leaves suggestionList as it is. MentionSuggestions fills suggestionList,
     * and CommandSuggestions fills contactList. Each clears the other list.
     */
    suspend fun handleEvent(event: SuggestionResult) {
        val state = uiFlow
        if (event is NoSuggestions) {
            do {
                val value = state.value
                val updated = value.copy(contactList = emptyList(), isSuggestionListVisible = false)
            } while (!state.compareAndSet(value, updated))
        } else if (event is MentionSuggestions) {
            do {
                val value = state.value
                val updated = value.copy(
                    suggestionList = event.items as List<SuggestionListItem>,
                    contactList = emptyList(),
                    isSuggestionListVisible = true
                )
            } while (!state.compareAndSet(value, updated))
        } else {
            // RemoteLookup starts a server request for the current box through updateResults,
            // which can call back into this method. Any unhandled subtype throws.
            if (event !is CommandSuggestions) {
                if (event is RemoteLookup) {
                    updateResults(state.value.searchBoxState)
                    return
                }
                throw NoWhenBranchMatchedException()
            }
            do {
                val value = state.value
                val updated = value.copy(
                    suggestionList = emptyList(),
                    contactList = event.items as List<Contact>,
                    isSuggestionListVisible = true
                )
            } while (!state.compareAndSet(value, updated))
        }
    }

    /**
     * Error types other than NoDataError are ignored.
     */
    suspend fun handleNoDataError(error: ZDErrorType) {
        // NoDataError is emitted at most once per repository instance.
        if (error == ZDErrorType.NoDataError && !noDataShown) {
            noDataShown = true
            events.emit(NoDataError)
        }
    }

    /**
     * The contacts are stored in the trie on success. ApiFailure and ApiUnit do nothing, and any
     * other result throws.
     */
    suspend fun refreshResults() {
        val result = backendApi.getContacts(accountId, spaceId)
        if (result is ApiSuccess) {
            val contacts = result.data as List<Contact>
            val engine = queryState
            val trie = engine.trie
            trie.contacts = contacts
            val state = uiFlow
            // Suggestions are recomputed only when the trimmed typed text holds an '@' and the
            // part after the first '@' has no space, comma or quote. "sales @ann" goes on, while
            // "sales @ann lee" or "sales" return.
            val typed = state.value.searchBoxState.typedText().trim()
            val afterAt = typed.substringAfter('@', typed)
            if (!typed.contains('@')) return
            if (afterAt.any { it == ' ' || it == ',' || it == '"' || it == '\'' }) return
            val boxState = state.value.searchBoxState
            val groups = ArrayList<List<Recipient>>()
            val text = boxState.text
            val cachedKey = engine.lastQuery.lowercase(Locale.ROOT)
            val cached = engine.cache.byQuery[cachedKey]
            val current = boxState.typedText().trim()
            val hasAt = current.contains('@')
            // The event stays NoSuggestions unless a branch below finds something, so handleEvent
            // then hides the list.
            var event: SuggestionResult = NoSuggestions
            // Text without '@' of two characters or fewer, or box text for which
            // TextChecks.hasQueryText is false, only clears pendingTokens and gives no
            // suggestions.
            if (!hasAt && current.length <= 2) {
                engine.pendingTokens = null
            } else if (!TextChecks.hasQueryText(text)) {
                engine.pendingTokens = null
            } else {
                val mention = current.substringAfter('@', "")
                if (hasAt && mention.none { it == ' ' || it == ',' || it == '"' || it == '\'' }) {
                    val matched = trie.matchContacts(current)
                    if (matched.isNotEmpty()) {
                        event = CommandSuggestions(matched)
                    }
                } else {
                    // The words "open" or "list" anywhere in the text, in any case, skip the
                    // cached token search. This path has no mismatch counter, so with no groups
                    // and no trailing '@' it always asks for a RemoteLookup.
                    val isCommand = text.contains("open", true) || text.contains("list", true)
                    val matchedContacts: List<Recipient>
                    // The cache is searched only when the text extends lastQuery. A trailing '@'
                    // cuts lastQuery back to the text without it, so the typed part becomes "@".
                    if (text.startsWith(engine.lastQuery) && !isCommand) {
                        if (text.last() == '@') {
                            engine.lastQuery = text.dropLast(1)
                        }
                        val typedPart = text.substring(engine.lastQuery.length)
                        val hasSeparator = mention.any { it == ' ' || it == ',' || it == '"' || it == '\'' }
                        if (hasAt && !hasSeparator) {
                            matchedContacts = trie.matchContacts(current)
                        } else {
                            val matches = ArrayList<List<Recipient>>()
                            cached?.tokenMaps?.forEach { map ->
                                val found = ArrayList<List<Recipient>>()
                                for (key in map.keys) {
                                    val prefix = typedPart.lowercase(Locale.ROOT)
                                    if (key.startsWith(prefix)) {
                                        map[key]?.let { found.add(it) }
                                    }
                                }
                                if (found.isNotEmpty()) {
                                    matches.addAll(found)
                                }
                            }
                            groups.addAll(matches)
                            matchedContacts = emptyList()
                        }
                    } else {
                        matchedContacts = emptyList()
                    }
                    if (matchedContacts.isNotEmpty()) {
                        event = CommandSuggestions(matchedContacts)
                    } else if (groups.isEmpty() && text.last() != '@') {
                        event = RemoteLookup
                    } else if (groups.isNotEmpty()) {
                        val columnMap = cached?.columnMap
                        val suggestions = ArrayList<List<Recipient>>()
                        // This loop is the same as the suggestion build in updateResults: the
                        // 30-suggestion cap is checked before each group and each variant, and
                        // buildSuggestion receives the cached column map.
                        for (group in groups) {
                            if (suggestions.size >= 30) break
                            val hasChoices = group.any { (it.options?.size ?: 0) > 1 }
                            if (hasChoices) {
                                // one suggestion per option of the first token that offers options
                                val variants = ArrayList<List<Recipient>>()
                                val options = ArrayList<String>()
                                var optionIndex = -1
                                for ((index, token) in group.withIndex()) {
                                    val tokenOptions = token.options
                                    if (tokenOptions != null && tokenOptions.isNotEmpty()) {
                                        options.addAll(tokenOptions)
                                        optionIndex = index
                                        break
                                    }
                                }
                                if (options.size == 0) {
                                    variants.add(group)
                                } else {
                                    for (option in options) {
                                        val copies = ArrayList(copyAllWithItems(group))
                                        copies[optionIndex] = copies[optionIndex].copy(options = listOf(option))
                                        variants.add(copies)
                                    }
                                }
                                for (variant in variants) {
                                    if (suggestions.size >= 30) break
                                    suggestions.add(engine.buildSuggestion(variant, columnMap))
                                }
                                continue
                            }
                            suggestions.add(engine.buildSuggestion(group, columnMap))
                        }
                        event = MentionSuggestions(suggestions)
                    }
                }
            }
            handleEvent(event)
        } else if (result !is ApiFailure && result !is ApiUnit) {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only one suggestion request is in flight at a time. canRequest is set false before the
     * request, and it is reopened by the latest success or by any failure. A call while it is
     * false returns without a request.
     */
    suspend fun updateResults(boxState: SearchBoxState) {
        val engine = queryState
        val details = viewContext
        val request = if (!engine.canRequest) {
            null
        } else {
            engine.canRequest = false
            val tokens = engine.pendingTokens
            val completed = engine.complete(if (tokens != null) boxState.copy(restoreTokens = true, previousTokens = tokens) else boxState)
            // Each request is stamped with the current time in milliseconds as rid, and requestId
            // takes that value so the response can be matched to the newest request. A non-null
            // viewContext replaces the request's details.
            val stamped = completed.copy(rid = System.currentTimeMillis().toString())
            val rid = stamped.rid
            engine.requestId = rid ?: engine.requestId
            (if (details != null) stamped.copy(qd = details) else stamped).copy(sl = null)
        }
        if (request == null) return
        val result = backendApi.fetchSuggestions(accountId, spaceId, request)
        val state = uiFlow
        if (result is ApiSuccess) {
            val current = state.value.searchBoxState
            val response = result.data as SuggestionsResponse
            val cache = engine.cache
            val responseQuery = response.query
            val responseTokens = response.tokens
            // Only the response whose rid equals the latest stamped requestId is used. Older
            // responses leave event as NoSuggestions, which hides the list, and they do not reopen
            // canRequest.
            val isLatest = engine.requestId == response.rid
            var event: SuggestionResult = NoSuggestions
            if (isLatest) {
                engine.canRequest = true
                engine.lastQuery = responseQuery
                val byQuery = cache.byQuery
                val cursorIndex = response.cursorIndex
                val tokens = ArrayList<Recipient>()
                var shift = 0
                var joined = ""
                var lastRequestTime = 0L
                // Response tokens are rebuilt for the cache. Non-blank tokens that contain a space
                // are split into words, blank tokens are split with their word count shifting the
                // cursor, and other tokens are kept whole.
                for ((index, token) in responseTokens.withIndex()) {
                    val tokenText = token.text
                    if (StringBuilderUtils.trimmedLength(tokenText) > 0 && tokenText.contains(' ')) {
                        val words = CacheKeys.splitWords(tokenText)
                        // All words of one token share a key that grows strictly, even within one
                        // millisecond. Two such tokens at time 1000 get keys "1000" and "1001".
                        val requestTime = maxOf(System.currentTimeMillis(), lastRequestTime + 1).also { lastRequestTime = it }.toString()
                        for (word in words) {
                            tokens.add(token.copy(text = word, key = requestTime))
                        }
                    } else if (StringBuilderUtils.trimmedLength(tokenText) == 0) {
                        val words = CacheKeys.splitWords(tokenText)
                        for (word in words) {
                            tokens.add(token.copy(text = word))
                        }
                        // Only blank tokens before the cursor move it, each by its word count
                        // minus one. With cursorIndex 3 and a blank token at index 1 splitting
                        // into 3 words, shift is 2 and the cached index is 5.
                        if (cursorIndex != null && index < cursorIndex) {
                            shift = words.size - 1 + shift
                        }
                    } else {
                        tokens.add(token)
                    }
                    // joined is built from the original, unsplit token texts. The cache entry is
                    // only stored when it equals the response query.
                    joined = ListUtils.concatStrings(joined, token.text)
                }
                // Each column gets one map from the lowercased concatenation of a value's token
                // texts to copies of those tokens. A later value with the same key replaces the
                // earlier one, keeping the key's first position.
                val tokenMaps = ArrayList<Map<String, List<Recipient>>>()
                val columns = response.columns
                if (columns.isNotEmpty()) {
                    for (column in columns) {
                        val values = response.columnValues[column.toString()] ?: emptyList()
                        val map = LinkedHashMap<String, List<Recipient>>()
                        for (columnValue in values) {
                            val valueTokens = columnValue.tokens
                            val typeCode = columnValue.typeCode
                            val columnIndex = columnValue.columnIndex
                            val copies = ArrayList<Recipient>()
                            var key = ""
                            for (token in valueTokens) {
                                key = ListUtils.concatStrings(key, token.text)
                                var copy = token.copy()
                                // Tokens of a value whose typeCode is non-zero and that carry
                                // options lose their value. A non-null columnIndex is copied into
                                // each token's position.
                                if (typeCode != null && typeCode != 0 && copy.options != null) {
                                    copy = copy.copy(value = null)
                                }
                                if (columnIndex != null) {
                                    copy = copy.copy(position = columnIndex)
                                }
                                copies.add(copy)
                            }
                            map[key.lowercase(Locale.ROOT)] = copies
                        }
                        tokenMaps.add(map)
                    }
                }
                val adjustedIndex = if (cursorIndex != null) cursorIndex + shift else null
                val aliases = response.aliases
                // The alias map is inverted. Each inner key maps to its outer key and inner value,
                // so {"a": {"b": "c"}} becomes {"b": ["a", "c"]}. When an inner key repeats, the
                // last one wins.
                val aliasMap = if (aliases != null) {
                    val entries = LinkedHashMap<String, List<String>>()
                    for ((key, inner) in aliases) {
                        for ((innerKey, innerValue) in inner) {
                            entries[innerKey] = listOf(key, innerValue)
                        }
                    }
                    entries.toMap()
                } else {
                    null
                }
                val cachedSuggestion = CachedSuggestion(tokens, tokenMaps, response.columns, adjustedIndex, aliasMap)
                if (joined == responseQuery) {
                    byQuery[responseQuery.lowercase(Locale.ROOT)] = cachedSuggestion
                    // keep at most 12 cached queries, dropping the oldest first
                    while (byQuery.size > 12) {
                        val oldest = byQuery.keys.firstOrNull() ?: break
                        byQuery.remove(oldest)
                    }
                }
                // lastResults keeps copies of the response tokens before splitting.
                engine.lastResults = ArrayList(copyAllWithItems(responseTokens))
                val matchesQuery = engine.lastQuery == current.typedText()
                // Counts consecutive successful responses whose query differs from the typed text
                // and resets to 0 on a match. A fallback is allowed only while the count is below
                // 3, so counts 1 and 2 allow it and 3 stops it. This bounds the loop where
                // RemoteLookup calls updateResults, which can emit RemoteLookup again.
                val mismatches = if (!matchesQuery) engine.mismatchCount + 1 else 0
                engine.mismatchCount = mismatches
                val allowFallback = !matchesQuery && mismatches < 3
                val trie = engine.trie
                val groups = ArrayList<List<Recipient>>()
                val text = current.text
                val cachedKey = engine.lastQuery.lowercase(Locale.ROOT)
                val cached = engine.cache.byQuery[cachedKey]
                val typed = current.typedText().trim()
                val hasAt = typed.contains('@')
                // From here on the matching repeats refreshResults on the current box, except that
                // RemoteLookup also needs allowFallback.
                if (!hasAt && typed.length <= 2) {
                    engine.pendingTokens = null
                } else if (!TextChecks.hasQueryText(text)) {
                    engine.pendingTokens = null
                } else {
                    val mention = typed.substringAfter('@', "")
                    // An '@' whose following text has no separator is matched against the stored
                    // contacts. An empty match leaves NoSuggestions.
                    if (hasAt && mention.none { it == ' ' || it == ',' || it == '"' || it == '\'' }) {
                        val matched = trie.matchContacts(typed)
                        if (matched.isNotEmpty()) {
                            event = CommandSuggestions(matched)
                        }
                    } else {
                        val isCommand = text.contains("open", true) || text.contains("list", true)
                        var matchedContacts: List<Recipient> = emptyList()
                        if (text.startsWith(engine.lastQuery) && !isCommand) {
                            if (text.last() == '@') {
                                engine.lastQuery = text.dropLast(1)
                            }
                            // The text after lastQuery, lowercased, is a prefix tested against
                            // every key of every cached column map. With lastQuery "sales by " and
                            // text "sales by re", keys "region" and "revenue" both become groups.
                            // An empty typed part matches every key.
                            val typedPart = text.substring(engine.lastQuery.length)
                            val hasSeparator = mention.any { it == ' ' || it == ',' || it == '"' || it == '\'' }
                            if (hasAt && !hasSeparator) {
                                matchedContacts = trie.matchContacts(typed)
                            } else {
                                val matches = ArrayList<List<Recipient>>()
                                cached?.tokenMaps?.forEach { map ->
                                    val found = ArrayList<List<Recipient>>()
                                    for (key in map.keys) {
                                        val prefix = typedPart.lowercase(Locale.ROOT)
                                        if (key.startsWith(prefix)) {
                                            map[key]?.let { found.add(it) }
                                        }
                                    }
                                    if (found.isNotEmpty()) {
                                        matches.addAll(found)
                                    }
                                }
                                groups.addAll(matches)
                            }
                        }
                        if (matchedContacts.isNotEmpty()) {
                            event = CommandSuggestions(matchedContacts)
                        } else if (groups.isEmpty() && allowFallback && text.last() != '@') {
                            event = RemoteLookup
                        } else if (groups.isNotEmpty()) {
                            val columnMap = cached?.columnMap
                            val suggestions = ArrayList<List<Recipient>>()
                            // At most 30 suggestions are built. A group holding a token with two
                            // or more options expands into one variant per option of its first
                            // token with options, so options ["East", "West"] give two
                            // suggestions, each with a single option.
                            for (group in groups) {
                                if (suggestions.size >= 30) break
                                val hasChoices = group.any { (it.options?.size ?: 0) > 1 }
                                if (hasChoices) {
                                    // one suggestion per option of the first token that offers options
                                    val variants = ArrayList<List<Recipient>>()
                                    val options = ArrayList<String>()
                                    var optionIndex = -1
                                    for ((index, token) in group.withIndex()) {
                                        val tokenOptions = token.options
                                        if (tokenOptions != null && tokenOptions.isNotEmpty()) {
                                            options.addAll(tokenOptions)
                                            optionIndex = index
                                            break
                                        }
                                    }
                                    if (options.size == 0) {
                                        variants.add(group)
                                    } else {
                                        for (option in options) {
                                            val copies = ArrayList(copyAllWithItems(group))
                                            copies[optionIndex] = copies[optionIndex].copy(options = listOf(option))
                                            variants.add(copies)
                                        }
                                    }
                                    for (variant in variants) {
                                        if (suggestions.size >= 30) break
                                        suggestions.add(engine.buildSuggestion(variant, columnMap))
                                    }
                                    continue
                                }
                                suggestions.add(engine.buildSuggestion(group, columnMap))
                            }
                            event = MentionSuggestions(suggestions)
                        }
                    }
                }
            }
            handleEvent(event)
        } else if (result is ApiFailure) {
            // A failure reopens requests, hides the list and reports the error through
            // handleNoDataError, so NoDataError reaches events at most once.
            engine.canRequest = true
            do {
                val value = state.value
                val updated = value.copy(isSuggestionListVisible = false)
            } while (!state.compareAndSet(value, updated))
            handleNoDataError(result.errorType)
        } else if (result !is ApiUnit) {
            throw NoWhenBranchMatchedException()
        }
    }

    suspend fun finishLoading(nonConversationMode: Boolean) {
        // Recents and skills go back to ApiUnit before the fetch, as an unloaded marker. A failure
        // leaves them that way and reports the error. An ApiUnit result changes nothing further.
        do {
            val value = uiFlow.value
            val updated = value.copy(recentsList = ApiUnit, initialSkillsList = ApiUnit)
        } while (!uiFlow.compareAndSet(value, updated))
        val result = backendApi.getQueries(accountId, spaceId, nonConversationMode)
        if (result is ApiSuccess) {
            val response = result.data as ZiaQuerySuggestionResponse
            do {
                val value = uiFlow.value
                val updated = value.copy(
                    recentsList = ApiSuccess(response.recentList),
                    initialSkillsList = ApiSuccess(response.querySuggestions)
                )
            } while (!uiFlow.compareAndSet(value, updated))
        } else if (result is ApiFailure) {
            handleNoDataError(result.errorType)
        }
    }

    /**
     * With announce set, an "opening" text naming the view is posted first. setLoaded calls this
     * without an announcement.
     */
    suspend fun openItem(view: ReportDraft, relatedQueries: List<String>?, announce: Boolean) {
        if (announce) {
            val string = applicationContext.getString(config.openingViewText.resId, view.title)
            emitItem(AskZiaQueryChatEntry(string))
        }
        toggleRefreshing()
        // logItemView awaits createReport, so viewContext may be updated before the view is shown.
        logItemView(view)
        // Dashboards and tables are not fetched here. The pending indicator is replaced by an
        // OpenViewEntry whose text is chosen in the order dashboard, query table, table.
        if (view.viewType() == ViewType2.DASHBOARDS || view.viewType() == ViewType2.TABLE || view.viewType() == ViewType2.QUERY_TABLE) {
            dismissLastItem()
            val text = if (view.isDashboard) {
                config.openingDashboardText
            } else if (view.viewType() == ViewType2.QUERY_TABLE) {
                config.openingQueryTableText
            } else {
                config.openingTableText
            }
            val string = applicationContext.getString(text.resId)
            emitItem(OpenViewEntry(string, view))
            return
        }
        // Other views fetch their report by id. An ApiUnit result only removes the pending
        // indicator and adds nothing.
        val result = backendApi.getReport(accountId, spaceId, view.id)
        dismissLastItem()
        if (result is ApiSuccess) {
            val data = (result.data as JsonObject)["data"]
            val viewList = data?.let { JsonElementUtils.jsonObjectOf(it)["viewList"] }
            val firstView = viewList?.let { JsonElementUtils.jsonArrayOf(it).getOrNull(0) }
            val viewJson = firstView?.let { JsonElementUtils.jsonObjectOf(it) }
            // The first entry of data.viewList is serialized as the chart's data, or "{}" when any
            // step is missing. Its "type" picks the report view type, defaulting to "".
            val json = viewJson?.toString() ?: "{}"
            val name = view.title
            val id = view.id
            val type = viewJson?.get("type")?.let { JsonElementUtils.jsonPrimitiveOf(it).contentOrNull } ?: ""
            val reportType = ReportViewType2.parseViewType(type)
            val meta = AskZiaChartViewMeta(name, reportType)
            val chart = TitledChartItem(meta, id, null)
            chart.relatedQueries = relatedQueries
            val uiStateValue = chart.uiStateFlow.value
            // The chart is marked opened with the first 10 characters of the id: "123456789012345"
            // gives "1234567890". Setting dataFlow directly means showItem does not need to load
            // anything for it.
            chart.updateUiState(uiStateValue.copy(isOpened = true, shortId = id.take(10)))
            chart.dataFlow.value = ApiSuccess(json)
            emitItem(chart)
            return
        }
        if (result is ApiFailure) {
            emitItem(itemFactory.getDefaultText())
        }
    }

    fun showItem(item: ChitChatBase) {
        // Only auto-loading placeholders whose data is still ApiUnit start a fetch, so one that
        // already has data is not reloaded. The fetch runs in scope and showItem returns without
        // waiting.
        if (item is TitledChartItemPlaceholder && item.shouldAutoLoad && item.dataFlow.value is ApiUnit) {
            scope.launch {
                val detail = item.detailState.value as ChatState
                if (detail.hasSavedReport) {
                    // Saved widgets reload their view by savedReportId (none: nothing to load); the first entry of
                    // data.viewList is the report, "{}" when any step is missing.
                    val savedViewId = detail.savedReportId?.toString() ?: return@launch
                    val response = backendApi.getReport(accountId, spaceId, savedViewId)
                    if (response is ApiSuccess) {
                        val data = (response.data as JsonObject)["data"]
                        val view = data?.jsonObject?.get("viewList")?.jsonArray?.getOrNull(0)?.jsonObject
                        item.reportState.value = ApiSuccess(view?.toString() ?: "{}")
                    } else {
                        item.loadReport(null)
                    }
                } else {
                    // Unsaved widgets fetch data for their query; anything but success clears the data with null.
                    val response = backendApi.getReportResponse(accountId, spaceId, item.queryText())
                    item.loadReport(if (response is ApiSuccess) response.data as JsonElement else null)
                }
            }
            return
        }
        // Apart from placeholders, only an OpenLinkEntry with a non-null link launches further
        // work. Every other entry returns here.
        if (item !is OpenLinkEntry || item.link == null) return
        scope.launch(block = SuspendTaskLambda3(this, item, null, 29))
    }

    /**
     * Both loading flags are always cleared. Since fetchDetails refuses to send while
     * isPreviousRequestInProgress is set, this is what lets the next query go out.
     */
    suspend fun dismissLastItem() {
        do {
            val value = uiFlow.value
            val updated = value.copy(isPreviousRequestInProgress = false, isNonConvModeLoadingVisible = false)
        } while (!uiFlow.compareAndSet(value, updated))
        val messages = messagesFlow
        // Only a trailing PendingEntry is removed: [query, pending] becomes [query], and any other
        // last entry stays.
        val pendingShown = messages.value.lastOrNull() is PendingEntry
        if (pendingShown) {
            messages.emit(messages.value.subList(0, messages.value.size - 1))
        }
    }

    /**
     * Builds an OPEN action payload for the view and sends it only to update viewContext. The
     * module list is ["report"], the values are empty, and clientInput.viewid holds the serialized
     * view. The tokens are one empty Recipient and the query text is empty.
     */
    suspend fun logItemView(view: ReportDraft) {
        val details = viewContext
        val tokens = arrayListOf(Recipient(text = ""))
        val map = LinkedHashMap<String, JsonElement>()
        StringBuilderUtils.putJsonElement("OPEN", "action", map)
        val modules = listOf(JsonElementUtils.stringPrimitive("report"))
        map["module"] = JsonArray(modules)
        StringBuilderUtils.putJsonElement("setContext", "type", map)
        map["values"] = JsonArray(emptyList())
        val input = LinkedHashMap<String, JsonElement>()
        val viewIds = listOf(JsonCodec.json.encodeToJsonElement(ReportDraft.serializer(), view))
        input["viewid"] = JsonArray(viewIds)
        map["clientInput"] = JsonObject(input)
        val payload = JsonObject(map)
        val query = AskZiaQuery(
            eqt = tokens,
            eq = "",
            sugaf = "",
            qd = details,
            output = payload
        )
        emitSend(query)
    }

    private suspend fun emitSend(query: AskZiaQuery) {
        val result = backendApi.createReport(accountId, spaceId, query)
        if (result is ApiSuccess) {
            val summary = (result.data as AskZiaConversationApiResponse).actionSummary
            // The server's queryDetails replace viewContext when present. Otherwise, and on any
            // non-success result, viewContext stays as it was.
            val details = summary?.queryDetails ?: viewContext
            viewContext = details
        }
    }

    /**
     * This does not toggle: it always sets isPreviousRequestInProgress to true. dismissLastItem is
     * what clears it again.
     */
    suspend fun toggleRefreshing() {
        do {
            val value = uiFlow.value
            val updated = value.copy(isPreviousRequestInProgress = true)
        } while (!uiFlow.compareAndSet(value, updated))
        // Non-conversation mode shows a loading flag instead of an entry. Conversation mode
        // appends a PendingEntry, which marks the previous entry completed.
        val nonConversation = uiFlow.value.isNonConversationMode
        if (nonConversation) {
            do {
                val value = uiFlow.value
                val updated = value.copy(isNonConvModeLoadingVisible = true)
            } while (!uiFlow.compareAndSet(value, updated))
            return
        }
        emitItem(PendingEntry())
    }

    /**
     * Nothing happens unless startSession left a pending session.
     */
    suspend fun cancelPending() {
        val engine = queryState
        val pending = engine.trie.pending
        if (pending != null) {
            fetchJob?.cancel()
            fetchJob = null
            engine.trie.pending = null
            // The cancelled session is offered again as a retry entry with the same query and
            // text.
            showError(pending.first, pending.second)
        }
    }

    suspend fun fetchDetails(query: AskZiaQuery, text: String) {
        // A query sent while another is in progress is dropped without an echo. Unlike
        // startSession, this path does not record trie.pending, so cancelPending will not cancel
        // its job.
        if (uiFlow.value.isPreviousRequestInProgress) return
        emitText(text)
        do {
            val value = uiFlow.value
            val updated = value.copy(isSuggestionListVisible = false)
        } while (!uiFlow.compareAndSet(value, updated))
        toggleRefreshing()
        // The job is kept in fetchJob and runs in the repository scope, so this method returns
        // without waiting for the response.
        fetchJob = scope.launch { ObserveStateLambda(this@DashboardRepository3, query)() }
    }

    /**
     * The pending indicator is removed first, and then a RetryQueryEntry is added that carries the
     * query and text needed to send it again.
     */
    suspend fun showError(query: AskZiaQuery, text: String) {
        dismissLastItem()
        val string = applicationContext.getString(config.retryText.resId)
        val entry = RetryQueryEntry(string, query, text)
        emitItem(entry)
    }
}
