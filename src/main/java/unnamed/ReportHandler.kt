/*
 * Drives a report chat and exposes its message list and loading flag as StateFlows for the UI.
 * initLoad posts an OPEN setContext request for one view through apiHandler, and the reply goes to
 * handleResponse. handleResponse picks an action, which is always ZIA when ziaEnabled, builds one
 * message state for it and falls back when none is built. It then delivers that state, sometimes
 * only after one more network call. Delivery clears loading, drops a trailing loading placeholder,
 * runs the caller's callback and appends the message. apiHandler must be assigned before any
 * request, since it is lateinit.
 */
package unnamed

import unnamed.AppContextHolder.applicationContext
import com.zoho.zdcore.zdcommon.getJson
import androidx.compose.runtime.MutableState
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.BaseItem as ComposeState

class ReportHandler(
    private val args: Presenter
) {
    /**
     * Every request goes through this handler. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiHandler: NlpRequestSender

    lateinit var reportSession: TaggedHolder2

    /**
     * When true, the list keeps only the newest message and no loading placeholder is added. Every
     * response is also handled as ZIA.
     */
    var ziaEnabled: Boolean = false

    lateinit var navigator: ErrorHandler2

    /**
     * Sent as qd with the initial request; null is passed through as is.
     */
    var chatState: ZiaQueryDetails2? = null

    /** The screen's scope (the presenter's), set by the controller that owns this handler. */
    lateinit var scope: kotlinx.coroutines.CoroutineScope

    /**
     * True from startLoading until finishLoading, which every delivery calls.
     */
    val loadingState =
        MutableStateFlow<Boolean>(value = false)

    val messagesState =
        MutableStateFlow<List<ComposeState>>(value = listOf())

    /**
     * A bound reference to handleResponse, so it takes the response and the completion callback.
     */
    val updateListener = this::handleResponse

    /**
     * The message that is currently last is flagged before the new one is added. Its flagState
     * must be a MutableState<Boolean>, or the cast throws.
     */
    fun addMessage(message: ComposeState) {
        messagesState.value.lastOrNull()?.let {
            (it.flagState as MutableState<Boolean>).value = true
        }
        // With [a, b] and new message c, ZIA mode leaves [c], while otherwise the list becomes [a,
        // b, c].
        if (ziaEnabled) {
            messagesState.value = listOf(message)
            return
        }
        messagesState.value += message
    }

    /**
     * POSTs to host/workspace/{workspaceID}/reports/{view id} with the org id as the
     * ZANALYTICS-ORGID header. The callback receives the raw reply unchanged.
     */
    fun fetchReportWorkspace(
        viewItem: ZiaViewItem,
        function: (Any?) -> Unit
    ) {
        val api = apiHandler
        val account = api.workspaceInfo
        api.apiClient.sendPostRequest(
            "${api.hostName}/workspace/${account.workspaceID}/reports/${viewItem.id}",
            account.orgID,
            hashMapOf("ZANALYTICS-ORGID" to account.orgID.toString()),
            function = { report -> function(report) }
        )
    }

    /**
     * The request carries empty query text and describes an OPEN of the report module, with the
     * view as clientInput.viewid. The view is re-encoded with its type forced to "report".
     */
    fun initLoad(viewItem: ZiaViewItem) {
        // Runs before the post, so the placeholder is already in the list when the reply arrives
        // and is removed.
        startLoading()
        apiHandler.postNlpRequest(
            NlpRequest(
                eqt = arrayListOf(Recipient(text = "")),
                eq = "",
                sugaf = "",
                qd = chatState,
                output = buildJsonObject {
                    put("action", "OPEN")
                    put("module", JsonArray(listOf(JsonPrimitive("report"))))
                    put("type", "setContext")
                    put("values", JsonArray(listOf()))
                    put(
                        "clientInput",
                        buildJsonObject {
                            put(
                                "viewid",
                                JsonArray(
                                    listOf(
                                        getJson().encodeToJsonElement(
                                            ZiaViewItem.serializer(),
                                            ZiaViewItem(viewItem.title, viewItem.id, "report")
                                        )
                                    )
                                )
                            )
                        }
                    )
                }
            )
        ) { response -> handleResponse(response as? ZiaConversationApiResponse) {} }

        // The workspace report is fetched alongside the NLP request; its reply is discarded.
        fetchReportWorkspace(viewItem) { _ -> }
    }

    /**
     * Removes at most one trailing ZiaLoadingData. For example, [a, loading] becomes [a], while
     * [a, b] is left untouched.
     */
    fun finishLoading() {
        loadingState.value = false
        val last = messagesState.value.lastOrNull()
        if (last is ZiaLoadingData) {
            messagesState.value = messagesState.value.subList(
                0,
                messagesState.value.size - 1
            )
        }
    }

    fun handleResponse(
        response: ZiaConversationApiResponse?,
        function: () -> Unit
    ) {
        // The order matters: finishLoading runs before addMessage, so the placeholder is dropped
        // instead of the new message. It also means the message flagged by addMessage is the real
        // previous one, not the placeholder.
        val deliver = { message: ComposeState ->
            finishLoading()
            function()
            addMessage(message)
        }
        // A missing response is delivered as the presenter's error state.
        if (response == null) {
            deliver(args.errorState())
            return
        }
        val result = response.convResponse
        var state: ComposeState? = null
        val action: ReportAction? = if (ziaEnabled) ReportAction.ZIA else result?.findSkillType()
        if (ziaEnabled && action !in listOf(ReportAction.ZIA)) {
            deliver(
                SearchResult(
                    applicationContext.getString(args.unsupportedActionText.resId)
                )
            )
            return
        }
        // A null action skips every branch and goes straight to the fallback below.
        if (action != null) {
            when (action) {
                ReportAction.LIST -> {
                    state = LazySharingStrategy.createOptionAction(response, ReportAction.LIST, null)
                }

                // When the output names exactly one view, the reply opens that view with its title
                // in the text. Otherwise the user gets a list of options to pick from.
                ReportAction.OPEN -> {
                    var handled = false

                    result?.output?.viewItem()?.let { viewItem ->
                        state = ReportOptions(
                            applicationContext.getString(args.openReportText.resId, viewItem.title),
                            viewDetail = viewItem
                        )
                        handled = true
                    }

                    if (!handled) {
                        state = LazySharingStrategy.createOptionAction(response, ReportAction.OPEN, null)
                    }
                }

                // Works like OPEN: a single view yields a titled export item, and otherwise an
                // option list.
                ReportAction.EXPORT -> {
                    var handled = false

                    result?.output?.viewItem()?.let { viewItem ->
                        state = NamedValue2(
                            applicationContext.getString(args.exportReportText.resId, viewItem.title),
                            viewItem
                        )
                        handled = true
                    }

                    if (!handled) {
                        state = LazySharingStrategy.createOptionAction(response, ReportAction.EXPORT, null)
                    }
                }

                // A state is built only when the extracted params carry useMailId. Without a mail
                // id, the state stays null and the fallback handles it.
                ReportAction.SHARE -> {
                    val viewItem = result?.output?.viewItem()
                    val shareParams = result?.output?.extractedParams?.useMailId?.let {
                        AskZiaShareUserDetailsParam(it)
                    }
                    if (shareParams != null) {
                        // Without a view, the user picks from options. With a view, a one-entry
                        // list is built, keyed by the view's type and already selected through
                        // toggleSelection.
                        state = if (viewItem == null) {
                            LazySharingStrategy.createOptionAction(response, ReportAction.SHARE, shareParams)
                        } else {
                            ListItemState(
                                applicationContext.getString(args.shareReportText.resId),
                                mapOf(viewItem.findType() to listOf(viewItem)),
                                ReportAction.SHARE,
                                shareParams
                            ).apply {
                                toggleSelection(viewItem)
                            }
                        }
                    }
                }

                // Title and viewtype come from the first report entry. A missing entry gives an
                // empty title and ReportType2.fromValue("").
                ReportAction.ZIA -> {
                    val bool = ziaEnabled
                    val viewData = response.reports
                    val outputs = response.reports

                    val title = viewData.firstOrNull()
                        ?.jsonObject?.get("title")?.jsonPrimitive?.contentOrNull
                    val viewtype = viewData.firstOrNull()
                        ?.jsonObject?.get("viewtype")?.jsonPrimitive?.contentOrNull

                    val chatLink = ChatLink(
                        title.orEmpty(),
                        ReportType2.fromValue(viewtype.orEmpty())
                    )

                    // A null objKey leaves the state null, so the fallback runs. An objKey of
                    // "abc" gives the report key "abc_0".
                    response.objKey?.let {
                        val reportKey = "${it}_0"
                        val isComplexQuery = outputs.firstOrNull()?.let { output ->
                            output.jsonObject["queryType"]?.jsonPrimitive?.contentOrNull == "COMPLEX_QUERY"
                        } ?: false
                        // Complex queries bring their own rendered output; otherwise the regular view is shown
                        if (isComplexQuery) {
                            state = outputs.firstOrNull()?.let { output ->
                                if (output.jsonObject["queryType"]?.jsonPrimitive?.contentOrNull == "COMPLEX_QUERY") {
                                    // If complexQueryOutput is absent, the state stays null and
                                    // the regular view below is used instead.
                                    output.jsonObject["complexQueryOutput"]?.jsonObject?.let { complexOutput ->
                                        val queryOutput = getJson().decodeFromString(
                                            ComplexQueryOutput.serializer(),
                                            complexOutput.toString()
                                        )
                                        val items = ArrayList<Any>()
                                        // Items are added in input order. Types other than insight
                                        // and html add nothing, so the resulting list can be
                                        // empty.
                                        for (item in queryOutput.items) {
                                            val value = item.value
                                            if (item.type == "insight") {
                                                val insights = if (value != null) {
                                                    // A failure while decoding any element drops every
                                                    // insight of this item, because the try wraps the
                                                    // whole loop.
                                                    try {
                                                        val array = value.jsonArray
                                                        val decoded = ArrayList<ComplexQueryOutput.Insight>()
                                                        for (element in array) {
                                                            decoded.add(
                                                                getJson().decodeFromJsonElement(
                                                                    ComplexQueryOutput.Insight.serializer(),
                                                                    element
                                                                )
                                                            )
                                                        }
                                                        decoded
                                                    } catch (e: Exception) {
                                                        null
                                                    }
                                                } else {
                                                    null
                                                }
                                                // Each decoded insight adds one entry, formatted
                                                // from its text.
                                                insights?.forEach { insight ->
                                                    items.add(InsightsFormatter.getInsightsString(insight.text))
                                                }
                                            }
                                            if (item.type == "html") {
                                                val html = if (value != null) {
                                                    try {
                                                        // A value that is not a JSON primitive throws here
                                                        // and counts as no html.
                                                        value.jsonPrimitive.contentOrNull
                                                    } catch (e: Exception) {
                                                        null
                                                    }
                                                } else {
                                                    null
                                                }
                                                if (html != null) {
                                                    val cleaned = cleanHtml(html)
                                                    // Each html item becomes its own one-entry ItemList.
                                                    val builder = ItemList(1)
                                                    // Formatted HTML goes through addPlain (emphasised);
                                                    // anything else is appended as plain text.
                                                    if (item.isFormatted == true) {
                                                        builder.addPlain(cleaned, null)
                                                    } else {
                                                        builder.appendItem(cleaned)
                                                    }
                                                    items.add(builder.toItemList())
                                                }
                                            }
                                        }
                                        InlineChatInsightsData(items)
                                    }
                                } else {
                                    null
                                }
                            }
                        }
                        if (state == null) {
                            state = if (chatLink.type == ReportType2.WIDGET) {
                                ActionListItem(
                                    chatLink,
                                    if (bool) {
                                        null
                                    } else {
                                        // Escaped quotes are unescaped and the text is trimmed, so
                                        // `say \"hi\" ` becomes `say "hi"`. In ZIA mode, no text
                                        // is attached.
                                        result?.interpretations?.firstOrNull()?.defaultResponse
                                            ?.replace("\\\"", "\"")
                                            ?.trim()
                                    },
                                    reportKey,
                                    response.qs,
                                    response.reportDesc
                                )
                            } else {
                                ActionMenuModel(
                                    chatLink,
                                    true,
                                    reportKey,
                                    response.qs,
                                    response.reportDesc
                                )
                            }
                        }
                    }
                }

                // This may yield null, in which case the fallback below handles it.
                ReportAction.CHITCHAT -> {
                    state = LazySharingStrategy.parseFirstTextOption(response)
                }

                ReportAction.FAQ -> {
                    // Only the first interpretation is used. It supplies the help URL and the
                    // default response.
                    result?.interpretations?.firstOrNull()?.let {
                        state = ZDAskZiaHelpContentData(
                            it.uiComponent?.url,
                            null,
                            it.defaultResponse,
                            true,
                            applicationContext.getString(args.faqText.resId)
                        )
                    }
                }

                else -> {
                    // Any other action value gets the generic dialog item.
                    state = AskZiaDialogItem()
                }
            }
        }

        // Reached when a branch produced nothing: SHARE without recipients, ZIA without a
        // messageId, OPEN/EXPORT/FAQ with no usable data. A recognised action falls back to the
        // chat reply or the error state; an unknown or missing action yields AskZiaDialogItem.
        if (state == null) {
            // This reads findSkillType again instead of action. So in ZIA mode, a result with no
            // recognised skill type still ends with AskZiaDialogItem, and a null result does the
            // same.
            val flag = result
                ?.findSkillType()
                ?.run {
                    listOf(
                        ReportAction.LIST,
                        ReportAction.EXPORT,
                        ReportAction.SHARE,
                        ReportAction.ZIA,
                        ReportAction.CHITCHAT,
                        ReportAction.OPEN,
                        ReportAction.FAQ
                    ).contains(this)
                }
                ?: false
            state = if (flag) {
                // If there is no text option either, the presenter's error state is delivered.
                LazySharingStrategy.parseFirstTextOption(response) ?: args.errorState()
            } else {
                AskZiaDialogItem()
            }
        }

        // A state that can collapse is delivered at once if it is plain. Help content with a URL
        // is delivered only after a GET to that URL, whose reply is ignored. Menu models wait for
        // getReportResponse. A state that cannot collapse is delivered straight away.
        state?.let {
            if (it.canCollapse()) {
                if (it !is ActionMenuModel && it !is ActionListItem) {
                    if (it is ZDAskZiaHelpContentData) {
                        val url = it.searchUrl
                        if (url != null) {
                            // Because deliver runs in the callback, loading stays on until the GET
                            // returns.
                            apiHandler.apiClient.get(url) { _ -> deliver(it) }
                        } else {
                            deliver(it)
                        }
                        // The return keeps help content away from the BaseMenuModel cast below.
                        return
                    } else {
                        deliver(it)
                        return
                    }
                }
                val api = apiHandler
                // ActionMenuModel and ActionListItem are read as BaseMenuModel here to get
                // the OBJKEY for getReportResponse. The fetched payload is ignored; the state is
                // delivered once the call returns.
                val reportKey = (it as BaseMenuModel).objKey
                val account = api.workspaceInfo
                // Loading also stays on until this request answers.
                api.apiClient.sendGetRequest(
                    "${api.hostName}/workspace/${account.workspaceID}/zia/getReportResponse",
                    account.orgID,
                    hashMapOf("ZANALYTICS-ORGID" to account.orgID.toString()),
                    hashMapOf("OBJKEY" to (reportKey ?: "")),
                    function = { _ -> deliver(it) }
                )
            } else {
                deliver(it)
            }
        }
    }

    /** The html item's text without its markup (the platform's HTML reader). */
    private fun cleanHtml(html: String): String =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    /** The answer's single view (its one viewList entry) as the view item the conversation's replies carry. */
    private fun AskZiaConversationOutput.viewItem(): ZiaViewItem? =
        singleViewItem()?.let { ZiaViewItem(it.title, it.id, it.type.value) }

    /**
     * In ZIA mode, only the flag changes. Otherwise a placeholder is appended through addMessage,
     * which also flags the previous last message, and finishLoading later removes it.
     */
    fun startLoading() {
        loadingState.value = true
        if (ziaEnabled) return
        addMessage(ZiaLoadingData())
    }
}
