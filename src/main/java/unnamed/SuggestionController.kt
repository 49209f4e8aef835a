/*
 * Turns the text in a query box into a tokenized query request, offers completions while the user
 * types, and sends both completion requests and final requests over HTTP. Typed text goes from the
 * view's query state through computeResult, which matches it against suggestion entries cached in
 * suggestionStore and builds an NlpRequest. publishResult sends that request and records it as the
 * pending one. fetchSuggestions posts a request to the suggestions endpoint and caches the answer
 * before updateSuggestions rebuilds the shown list. currentQuery, contextTokens, selectedTokens
 * and needsRefresh are shared by these paths: publishing moves currentQuery to the sent prefix and
 * re-arms needsRefresh, each suggestion fetch disarms it, and reset empties all of them.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import com.zoho.zdcore.zdcommon.libs.ZDColor

// Drives the Ask Zia query box: keeps the typed query, matches it against cached suggestion
// entries, requests suggestions and saved queries from the backend and publishes the parsed
// request to the view.
class SuggestionController(
        workspaceInfo: WorkspaceInfo,
        val apiConfig: AppConfig,
        val view: AskZiaState,
        val config: SearchConfig
) {

    var offset = 0
    /**
     * Tokens chosen in the view for the next request. When set, refreshFromCursor and
     * fetchSuggestions build the query state from them; refreshFromCursor, publishResult and
     * updateSuggestions (on short or empty text) set it back to null.
     */
    var selectedTokens: ArrayList<Recipient>? = null
    var isLoading = false
    val suggestionHelper = EmailTextParser(this)
    /**
     * Text that the cached suggestions are relative to; computeResult and updateSuggestions treat
     * whatever follows it in the box as the part still being typed. It is set to the sugaf of each
     * published request, cut before a trailing '@' in updateSuggestions, and emptied by reset.
     */
    var currentQuery: String = ""
    val suggestionStore = SuggestionStore()
    /**
     * The tokens of the last published request, held in a list of its own; every built request
     * carries them as peqt.
     */
    var contextTokens: ArrayList<Recipient> = ArrayList()
    /**
     * Gate for fetchSuggestions: a request goes out only while this is true, and sending clears
     * it, so repeated calls send once until publishResult or reset sets it again.
     */
    var needsRefresh = true
    /**
     * rid of the latest suggestion request, a millisecond timestamp string set in
     * fetchSuggestions; it is left unchanged when the request has no rid.
     */
    var lastQueryId: String = ""
    val session = ReportHandler(config)
    val apiClient: NlpRequestSender

    init {
        // The request sender and the dashboard service share a config bound to the session's scope
        // (The app's one service, AppConfig, holds no request client or scope of its own: the session uses it as it is.)
        val sessionConfig = apiConfig
        // The request sender is built first because session.apiHandler is given the same instance;
        // session also takes the view's scope before any publishResult or flushPending call uses
        // it.
        apiClient = NlpRequestSender(sessionConfig, workspaceInfo, config)
        session.apiHandler = apiClient
        session.scope = view.scope
        session.reportSession = TaggedHolder2(sessionConfig, workspaceInfo)

        val queryCallback = SwitchedFunction1(this, 0)
        // The load callback ignores both of its arguments and always passes true on to the
        // callback built with 0.
        WorkspaceApiRepository(sessionConfig, 1).loadWorkspace(workspaceInfo, { _: Any?, _: Any? -> queryCallback.invoke(true) })
    }

    // Stops the request that is still waiting for an answer, if any
    fun flushPending() {
        // Returns with no side effects when nothing is pending.
        val request = suggestionHelper.pendingRequest ?: return
        val handler = session
        // finishLoading runs before the stop message is queued, and the pending slot is cleared
        // last, so a late response for this request fails the check in publishResult's callback
        // and is dropped.
        handler.finishLoading()
        handler.addMessage(StopGeneratingData(request))
        suggestionHelper.pendingRequest = null
    }

    // Reset the current query and suggestions
    fun reset() {
        // Clearing the store together with currentQuery keeps lookups consistent, since entries
        // are matched relative to currentQuery; needsRefresh set back to true lets the next
        // fetchSuggestions send a request.
        lastQueryId = ""
        currentQuery = ""
        contextTokens = ArrayList()
        needsRefresh = true
        offset = 0
        session.chatState = null
        selectedTokens = null
        suggestionStore.entries.clear()
    }

    // Builds the request from the current query box state and publishes it
    fun refreshFromCursor() {
        // When selectedTokens is set, the plain view state is replaced by one that asks
        // computeResult to restore token options from those tokens.
        val state =
                if (selectedTokens != null) {
                    val current = view.getQueryState()
                    SearchBoxState(current.text, current.cursor, true, selectedTokens, null)
                } else {
                    view.getQueryState()
                }
        val req = computeResult(state)
        val query = state.text
        // Cleared before publishing so the chosen tokens apply to this one request only.
        selectedTokens = null
        publishResult(req, query)
    }

    // Publish the final parsed request to the server, and update the view
    fun publishResult(
            request: NlpRequest,
            query: String,
    ) {
        val handler = session
        // A request is already in flight: nothing is sent and selectedTokens is left as it is.
        if (handler.loadingState.value) return
        selectedTokens = null
        // Outside ziaEnabled mode the raw query text is also posted as a message and the session's
        // own loading state is started; in that mode the view shows a pending response and locks
        // input instead.
        if (!handler.ziaEnabled) {
            handler.addMessage(ClipboardData(query))
        }
        val status = LoadingStatus(7, null, 0L)
        view.loadingState.value = status
        view.setSuggestionsVisible(false)
        if (handler.ziaEnabled) {
            view.responsePending.value = true
            view.setInputEnabled(false)
        } else {
            handler.startLoading()
        }
        val sessionContext = handler.chatState
        // The session's chat state travels as qd; when there is none yet, a fresh ZiaContext is
        // used.
        val modifiedParams =
                request.copy(qd = sessionContext ?: ZiaContext())
        val callback = SwitchedFunction1(this, 1)
        val helper = suggestionHelper
        val controller = this // the helper's controller is this one (EmailTextParser(this))
        // needsRefresh and currentQuery change before sending, so suggestions typed after this
        // point are computed relative to the text just sent.
        controller.needsRefresh = true
        controller.currentQuery = modifiedParams.sugaf
        // The sent request is cached as a snapshot; the false flag differs from the true used when
        // a suggestions answer is cached.
        controller.suggestionStore.save(
                SearchBoxStateSnapshot(
                        modifiedParams.eqt,
                        modifiedParams.eq,
                        modifiedParams.sugaf,
                        modifiedParams.peq,
                        modifiedParams.tp,
                        modifiedParams.rid
                ),
                false
        )
        val originalTokens = modifiedParams.eqt
        val segmentedTokens = ListUtils.copyItems(originalTokens)
        // contextTokens gets its own ArrayList, so later additions to the request's eqt do not
        // reach it.
        controller.contextTokens = ArrayList(segmentedTokens)
        // eq is rebuilt by joining the tokens' texts in order, e.g. tokens "sales " and "by
        // region" give "sales by region", so eq always matches the tokens rather than the raw
        // typed text.
        var tokensDisplay = ""
        originalTokens.forEachIndexed { _, token -> tokensDisplay = tokensDisplay + token.text }
        val ref = Ref.ObjectRef<NlpRequest>()
        // qd is sent only outside ziaEnabled mode; in that mode the request goes out without it.
        val requestContext = if (!controller.session.ziaEnabled) modifiedParams.qd else null
        ref.element =
                NlpRequest(
                        eqt = modifiedParams.eqt,
                        eq = tokensDisplay,
                        sugaf = modifiedParams.sugaf,
                        peq = modifiedParams.peq,
                        tp = modifiedParams.tp,
                        qd = requestContext,
                )
        // Queries that reference a formula carry the known queries and formulas along
        if (StringUtils2.indexOfChar(tokensDisplay, '@', 0, 6) > -1) {
            // The '@' search covers the joined token text; distinct() keeps each formula once.
            ref.element =
                    ref.element.copy(mentionMap = helper.queries.toMap(), mentionTextFormat = helper.reportFormulas.distinct())
        }
        // actualTextValue of the incoming request is carried over only when present.
        val contextText = modifiedParams.actualTextValue
        if (contextText != null) {
            ref.element =
                    ref.element.copy(actualTextValue = contextText)
        }
        // Storing the request as pending before posting lets flushPending cancel it and lets the
        // callback tell whether a newer request has replaced it.
        helper.pendingRequest = ref.element
        val pending = ref.element
        controller.apiClient.postNlpRequest(pending) { response: Any? ->
            // The callback runs only when the pending request is still the one this response
            // belongs to; the pending slot is cleared either way.
            if (helper.pendingRequest == ref.element) {
                callback.invoke(response)
            }
            helper.pendingRequest = null
        }
    }

    // Compute the parsed request from the query box state (tokens, query text, cursor)
    fun computeResult(state: SearchBoxState): NlpRequest {
        // previousTokens and restoreTokens are set when refreshFromCursor or fetchSuggestions had
        // selectedTokens; they only move options and type onto rebuilt tokens by position and
        // never add tokens.
        val tokens = state.previousTokens
        val hasTokens = state.restoreTokens
        val rawQuery = state.text
        val cursorPos = state.cursor
        // cursor must lie between 0 and the text length, or substring throws.
        val beforeCursor = rawQuery.substring(0, cursorPos)
        val afterCursor = rawQuery.substring(cursorPos)
        val helper = suggestionHelper
        // The two sides of the cursor are normalized separately: hydrated is the text before the
        // cursor, and currentText, the text after it, is appended as its own token in the results
        // below.
        val hydrated: String = helper.normalize(beforeCursor, true, false).second
        val currentText: String = helper.normalize(afterCursor, true, false).second
        helper.normalize(rawQuery, false, true)
        // fullParsed, the whole normalized text, feeds the keepAll lookup and the raw fallback.
        val fullParsed: String = helper.normalize(rawQuery, true, false).second
        val queryStart = StringUtils2.indexOf(hydrated, currentQuery, 0, false, 6)

        // This path applies when the text before the cursor starts with currentQuery and either
        // nothing follows the cursor or the cursor sits right after currentQuery; otherwise the
        // whole text is matched further down.
        if (queryStart == 0 &&
                        (!GeoChartHelpers.hasText(currentText) || hydrated == currentQuery)
        ) {
            // A lookup without keepAll also drops cached entries whose key currentQuery no longer
            // starts with.
            val prefixEntry = findPrefixEntry(currentQuery, false)?.second
            // extraQueryText is what was typed past currentQuery, e.g. currentQuery "sales " and
            // hydrated "sales by region" give "by region".
            val extraQueryText = hydrated.substring(currentQuery.length)
            if (prefixEntry != null) {
                val baseSuggestions = prefixEntry.tokens
                var matchedTokens: ArrayList<Recipient>? = null
                // Parameter completions are tried only when the entry has keywords; a key must
                // equal the extra text exactly, with or without its trailing whitespace.
                if (prefixEntry.keywords.isNotEmpty()) {
                    val normalizedExtra = extraQueryText.lowercase()
                    // Text without its trailing whitespace, and that whitespace
                    val extraText = Regex("((\\s*\\S+)*)\\s*").replace(normalizedExtra, "$1")
                    val trailingSpace = normalizedExtra.substring(extraText.length)
                    search@ for (paramMap in prefixEntry.parameters) {
                        for ((paramKey, suggestionList) in paramMap) {
                            if (paramKey != normalizedExtra && paramKey != extraText) {
                                continue
                            }
                            val found = ArrayList(ListUtils.copyItems(suggestionList))
                            // Trailing whitespace is kept as a token of its own, so the token
                            // texts still add up to the typed text.
                            if (trailingSpace.length > 0) {
                                found.add(Recipient(text = trailingSpace))
                            }
                            if (hasTokens) {
                                // Options of the tokens being restored are copied by position onto
                                // the matched tokens; without previousTokens, the single
                                // selectedToken stands in as the first one. Every item ends up as
                                // a copy.
                                val tokenRefs = tokens ?: state.selectedToken?.let { listOf(it) }
                                found.forEachIndexed { index, item ->
                                    if (item.options != null && tokenRefs != null && index < tokenRefs.size) {
                                        val refValues = tokenRefs[index].options
                                        if (refValues != null) {
                                            found[index] = item.copy(options = refValues)
                                        }
                                    }
                                    found[index] = found[index].copy()
                                }
                            }
                            matchedTokens = found
                            // The first matching key in the first matching map wins.
                            break@search
                        }
                    }
                }
                if (matchedTokens != null) {
                    val blank = SuggestionStore.emptyRequest()
                    // Base tokens are merged by group key, then take options and type from the
                    // restored token at the same index.
                    val merged2 = ArrayList(mergeAdjacent(baseSuggestions))
                    if (hasTokens && tokens != null) {
                        tokens.forEachIndexed { index, token ->
                            if (index < merged2.size && token.options != null) {
                                merged2[index] =
                                        merged2[index].copy(options = token.options, type = token.type)
                            }
                        }
                    }
                    merged2.addAll(matchedTokens)
                    if (GeoChartHelpers.hasText(currentText)) {
                        merged2.add(Recipient(text = currentText))
                    }
                    val result =
                            blank.copy(eqt = merged2, eq = (currentQuery + extraQueryText + currentText), sugaf = hydrated, peqt = contextTokens)
                    highlightMatches(result)
                    return result
                }
                // No parameter key matched, so the extra text is split into words and placed by
                // the three cases below.
                val blank = SuggestionStore.emptyRequest()
                val merged2 = ArrayList(mergeAdjacent(baseSuggestions))
                if (hasTokens && tokens != null) {
                    tokens.forEachIndexed { index, token ->
                        if (index < merged2.size && token.options != null) {
                            merged2[index] =
                                    merged2[index].copy(options = token.options, type = token.type)
                        }
                    }
                }
                val initial =
                        blank.copy(eqt = merged2)
                // Split the extra text into its last word and the remaining words
                val wordParts =
                        if (GeoChartHelpers.hasText(extraQueryText)) UtilityHelpers.splitWords(extraQueryText)
                        else null
                val splitQuery =
                        if (wordParts != null && wordParts.isNotEmpty()) {
                            Pair(wordParts.last(), wordParts.dropLast(1))
                        } else {
                            Pair("", emptyList<String>())
                        }
                var trailingToken = splitQuery.first
                val remainingQuery = splitQuery.second.joinToString("")
                val rawText = (currentQuery + remainingQuery + currentText)
                var resultQuery =
                        initial.copy(eq = rawText, sugaf = ReportUtils.concat(currentQuery, remainingQuery), peqt = contextTokens)
                val other = resultQuery.eqt
                // Case one: the entry has no tokens and the extra text splits into at most one
                // word, which becomes the whole request.
                if (other.isEmpty() && remainingQuery.length == 0) {
                    other.add(Recipient(text = trailingToken))
                    resultQuery =
                            resultQuery.copy(eq = trailingToken, sugaf = trailingToken)
                    trailingToken = ""
                } else if (!GeoChartHelpers.hasText(trailingToken) ||
                                remainingQuery.length != 0 ||
                                other.isEmpty() ||
                                StringUtils.lengthOf(other.last().text) <= 0
                ) {
                    // Case two: the last word is empty, other words come before it, there are no
                    // tokens, or the last token is empty. The words before the last become one new
                    // token if they have text, and the last word stays apart.
                    if (GeoChartHelpers.hasText(remainingQuery)) {
                        other.add(Recipient(text = remainingQuery))
                    }
                } else {
                    // Append the last word to the last token
                    val updatedToken =
                            Recipient(
                                    text = ReportUtils.concat(other.last().text, trailingToken)
                            )
                    // Case three: a single word following a non-empty last token is joined onto
                    // that token with ReportUtils.concat, and eq and sugaf grow by the same word.
                    other[other.size - 1] = updatedToken
                    resultQuery =
                            resultQuery.copy(eq = ReportUtils.concat(resultQuery.eq, trailingToken), sugaf = ReportUtils.concat(resultQuery.sugaf, trailingToken))
                    trailingToken = ""
                }
                // A last word that still has text after trimming stays out of the tokens as peq.
                // One that hasText accepts but that loses its text when trimmed becomes a token
                // and rejoins eq and sugaf.
                if (GeoChartHelpers.hasText(trailingToken) &&
                                GeoChartHelpers.hasText(StringUtils2.trim(trailingToken).toString())
                ) {
                    resultQuery =
                            resultQuery.copy(peq = trailingToken)
                } else if (GeoChartHelpers.hasText(trailingToken)) {
                    resultQuery.eqt.add(Recipient(text = trailingToken))
                    val combinedText = remainingQuery + trailingToken
                    resultQuery =
                            resultQuery.copy(eq = (currentQuery + combinedText + currentText), sugaf = ReportUtils.concat(currentQuery, combinedText))
                }
                // Text after the cursor is always the final token.
                if (GeoChartHelpers.hasText(currentText)) {
                    resultQuery.eqt.add(Recipient(text = currentText))
                }
                highlightMatches(resultQuery)
                return resultQuery
            }
            // No cached entry matches any leading part of currentQuery.
            return buildRawResult(fullParsed, hydrated)
        }

        // With keepAll the cache is left intact while the whole text is cut word by word from its
        // end until an entry matches.
        val subscriptionEntry = findPrefixEntry(fullParsed, true)?.second
        if (subscriptionEntry != null) {
            val baseSuggestions = subscriptionEntry.tokens
            val blank = SuggestionStore.emptyRequest()
            val merged2 = ArrayList(mergeAdjacent(baseSuggestions))
            if (hasTokens && tokens != null) {
                tokens.forEachIndexed { index, token ->
                    if (index < merged2.size && token.options != null) {
                        merged2[index] =
                                merged2[index].copy(options = token.options, type = token.type)
                    }
                }
            }
            val initial =
                    blank.copy(eqt = merged2)
            val builder = StringBuilder()
            for (suggestion in baseSuggestions) {
                builder.append(suggestion.text)
            }
            // Whatever follows the matched entry's text becomes its own token
            val prefixLength = builder.toString().length
            val fullLength = fullParsed.length
            val partialEnd =
                    fullParsed.substring(0, if (prefixLength > fullLength) fullLength else prefixLength).length
            val currentPrefixLen = fullParsed.length
            // The cut point is the summed length of the entry's token texts, capped at the text
            // length. For example, tokens "sales " and "by region" (15 chars) against "sales by
            // region top" leave " top" as the extra token.
            val remainder =
                    fullParsed.substring(if (partialEnd > currentPrefixLen) currentPrefixLen else partialEnd)
            if (GeoChartHelpers.hasText(remainder)) {
                initial.eqt.add(Recipient(text = remainder))
            }
            val filledQuery =
                    initial.copy(eq = fullParsed, sugaf = hydrated, peqt = contextTokens)
            highlightMatches(filledQuery)
            return filledQuery
        }

        return buildRawResult(fullParsed, hydrated)
    }

    // Request made of the whole query as a single token
    fun buildRawResult(query: String, prefixQuery: String): NlpRequest {
        // Empty text gives a request with no tokens but with the given eq and sugaf.
        val blank = SuggestionStore.emptyRequest()
        if (GeoChartHelpers.hasText(query)) {
            blank.eqt.add(Recipient(text = query))
        }
        return blank.copy(eq = query, sugaf = prefixQuery, peqt = contextTokens)
    }

    fun updateSuggestions(
            isTyping: Boolean,
            isDeleting: Boolean,
            preloadedEntry: SuggestionEntry?,
            isMultiWord: Boolean
    ) {
        val tokenCandidates = ArrayList<List<Recipient>>()
        val state = view.getQueryState()
        val currentQuery = state.text
        // The entry cached for currentQuery is used unless the caller passes one; refresh always
        // passes null.
        val resolvedEntry = preloadedEntry ?: suggestionStore.entries[this.currentQuery.lowercase()]
        val tokenPrefixText = StringUtils2.trim(currentQuery.substring(0, state.cursor)).toString()

        // Short input hides the list. For example, "ab" before the cursor (trimmed) with no '@'
        // clears the list and selectedTokens, while "@a" goes on.
        if (!StringUtils2.containsChar(tokenPrefixText, '@') && tokenPrefixText.length <= 2) {
            view.setSuggestionsVisible(false)
            selectedTokens = null
            return
        }

        // Empty text shows an empty list.
        if (!GeoChartHelpers.hasText(currentQuery)) {
            selectedTokens = null
            emitGroups(tokenCandidates, null)
            return
        }

        // Text containing "open" or "list" anywhere, ignoring case, skips local matching, so it
        // can only end in a fetch or in nothing.
        val isOpenOrList =
                StringUtils2.containsText(currentQuery, "open", true) ||
                        StringUtils2.containsText(currentQuery, "list", true)
        val startsWithCurrent = currentQuery.startsWith(this.currentQuery)
        val parsed = suggestionHelper
        var reportFormulas: List<Contact> = emptyList()

        if (startsWithCurrent && !isOpenOrList) {
            // Continuing the current query: either an '@' formula lookup or parameter completions
            if (currentQuery.last() == '@') {
                // A trailing '@' moves the stored query up to just before it, so partialQuery
                // becomes "@". For example, "sales by @" sets currentQuery to "sales by ".
                this.currentQuery = currentQuery.dropLast(1)
            }
            val partialQuery = currentQuery.substring(this.currentQuery.length)
            val lastSep = partialQuery.length - 1
            val firstChar = partialQuery.getOrNull(0)
            val hasLeadingAt = firstChar != null && firstChar == '@'
            // For a one-character partialQuery, lastSep is 0 and lastChar is null, so a lone "@"
            // counts as leading but not trailing and starts the formula lookup.
            val lastChar = if (lastSep == 0) null else partialQuery.getOrNull(lastSep)
            val hasTrailingAt = lastChar != null && lastChar == '@'

            if (hasLeadingAt && !hasTrailingAt) {
                // Formulas are matched on the text after the last '@', comparing it
                // case-insensitively with the start of the formula name or label. (This version's
                // '@' items are the parser's mention contacts: name, and id = the email.)
                val argAfter =
                        StringUtils2.split(currentQuery, arrayOf("@"), 6).lastOrNull() ?: ""
                var count = 0
                for (entry in parsed.dataItems) {
                    // At most 6 matches are kept, in dataItems order.
                    if (count == 6) break
                    val nameMatch =
                            entry.name.lowercase().startsWith(argAfter.lowercase()) ||
                                    entry.id.lowercase().startsWith(argAfter.lowercase())
                    if (nameMatch) {
                        reportFormulas = (reportFormulas + entry)
                        count++
                    }
                }
            } else {
                val builtSuggestions = ArrayList<List<Recipient>>()
                if (resolvedEntry != null) {
                    val params = resolvedEntry.parameters
                    if (params != null) {
                        for (paramMap in params) {
                            val matchingEntries = ArrayList<List<Recipient>>()
                            for (token in paramMap.keys) {
                                // Keys are matched by prefix against the lowercased partial text;
                                // isMultiWord accepts every key.
                                if (!token.startsWith(partialQuery.lowercase()) &&
                                                !isMultiWord
                                ) {
                                    continue
                                }
                                val entries = paramMap[token]
                                if (entries != null) {
                                    matchingEntries.add(entries)
                                }
                            }
                            if (matchingEntries.isNotEmpty()) {
                                builtSuggestions.addAll(matchingEntries)
                            }
                        }
                    }
                }
                tokenCandidates.addAll(builtSuggestions)
            }
        }

        if (reportFormulas.isNotEmpty()) {
            view.showFormulaSuggestions(reportFormulas)
            return
        }
        // Nothing matched locally while typing and the text does not end in '@': the list is
        // hidden, and fetchSuggestions sends a request only if needsRefresh is set. Its answer
        // comes back through updateSuggestions.
        if (tokenCandidates.isEmpty() && isTyping && currentQuery.last() != '@') {
            fetchSuggestions(this, false)
            view.setSuggestionsVisible(false)
            return
        }
        // While deleting, the list is left as it is; the entry's valueLabels give
        // buildPresentation its formula labels.
        if (tokenCandidates.isNotEmpty() && !isDeleting) {
            emitGroups(tokenCandidates, resolvedEntry?.valueLabels)
        }
    }

    // Loads the saved queries of the workspace
    fun fetchQueries(includeColumns: Boolean) {
        val callback = SwitchedFunction1(this, 2)
        val sender = apiClient
        val workspace = sender.workspaceInfo
        val orgId = workspace.orgID
        val url = StringUtils.buildPath(workspace.workspaceID, sender.hostName, "/zia/workspaces/", "/queries")
        // includeColumns picks convParams over defaultParams as the CONFIG parameter.
        val queryConfig = if (includeColumns) sender.convParams else sender.defaultParams
        val params = hashMapOf("CONFIG" to queryConfig)
        val headers = hashMapOf("ZANALYTICS-ORGID" to orgId.toString())
        sender.apiClient.sendRequest(url, orgId, HttpMethod.GET, headers, params) { response ->
            // onResponse runs first; a failure, or a success without a body, hands on null.
            val answer = response as SealedPayload
            sender.reportSender.invoke(answer)
            val text = (answer as? InsightsSuccess)?.body
            // Decoding happens only on a success with a body; otherwise the callback receives
            // null.
            callback.invoke(if (text != null) JsonConfig.json.decodeFromString(QueriesResponse.serializer(), text) else null)
        }
    }

    // Finds the cached entry for the text, dropping leading words until one matches
    fun findPrefixEntry(text: String, keepAll: Boolean): Pair<String, SuggestionEntry>? {
        // Lookups lowercase the text, so only lowercase keys can be found.
        var query = text
        val store = suggestionStore
        if (!keepAll) {
            // Forget entries that the text no longer starts with
            for (key in store.entries.keys.toList()) {
                if (!query.lowercase().startsWith(key.lowercase())) {
                    store.entries.remove(key)
                }
            }
        }
        while (true) {
            // Empty text ends the search unless an entry for "" is cached, which is then returned.
            if (query.length <= 0) {
                if (!store.entries.containsKey(query.lowercase())) {
                    return null
                }
            }
            val entry = store.entries[query.lowercase()]
            if (entry != null) {
                return Pair(query, entry)
            }
            val words = UtilityHelpers.splitWords(query)
            if (words.isEmpty()) {
                return null
            }
            // Drops the last piece from splitWords and joins the rest with no separator. If the
            // pieces were "sales ", "by " and "region", the next try would be "sales by ".
            query = words.dropLast(1).joinToString("")
        }
    }

    // Group suggestions by multi-value field and format for display
    fun emitGroups(
            tokens: ArrayList<List<Recipient>>,
            reportFormulas: Map<String, List<String>>?
    ) {
        val grouped = ArrayList<SuggestionListItem>()
        for (suggestions in tokens) {
            // Only lists holding a token with two or more options are expanded; any other list
            // gives one row as it is.
            val multiToken = suggestions.firstOrNull { (it.options?.size ?: 0) > 1 }
            if (multiToken != null) {
                // One row per value of the first token that has values
                val expandable = ArrayList<List<Recipient>>()
                val valueList = ArrayList<String>()
                var paramIndex = -1
                // The values expanded are those of the first token that has any options. Options
                // ["East", "West"] on token 1 give two rows, with token 1 holding ["East"] in one
                // and ["West"] in the other.
                for ((index, token) in suggestions.withIndex()) {
                    val values = token.options
                    if (values != null && values.isNotEmpty()) {
                        valueList.addAll(values)
                        paramIndex = index
                        break
                    }
                }
                if (valueList.size == 0) {
                    expandable.add(suggestions)
                } else {
                    for (v in valueList) {
                        // Each row gets its own token copies, so narrowing one row's options
                        // leaves the other rows untouched.
                        val copy = suggestions.map { it.copy() }
                        val copyList = ArrayList(copy)
                        copyList[paramIndex] =
                                copyList[paramIndex].copy(options = listOf(v))
                        expandable.add(copyList)
                    }
                }
                for (item in expandable) {
                    grouped.add(buildPresentation(item, reportFormulas))
                }
                continue
            }
            grouped.add(buildPresentation(suggestions, reportFormulas))
        }
        view.showSuggestions(grouped)
    }

    // Builds the display row for a suggestion: data type icons, highlighted field names and labels
    fun buildPresentation(
            suggestions: List<Recipient>,
            reportFormulas: Map<String, List<String>>?
    ): SuggestionListItem {
        val segmentBuilder = ItemList(1)
        val updatedSuggestions = ArrayList<Recipient>()
        for (suggestion in suggestions) {
            val dataType = suggestion.type
            val text = suggestion.text
            val values = suggestion.options
            // Type codes 0 to 12 choose an icon resource name; any other code, or a token without
            // options, is shown as plain text.
            val typeIcon =
                    when (dataType) {
                        0 -> "zd_ask_zia_suggestion_data_type_plaintext"
                        1 -> "zd_ask_zia_suggestion_data_type_multilinetext"
                        2 -> "zd_ask_zia_suggestion_data_type_email"
                        3 -> "zd_ask_zia_suggestion_data_type_url"
                        4 -> "zd_ask_zia_suggestion_data_type_autonumber"
                        5 -> "zd_ask_zia_suggestion_data_type_number"
                        6 -> "zd_ask_zia_suggestion_data_type_positivenumber"
                        7 -> "zd_ask_zia_suggestion_data_type_decimalnumber"
                        8 -> "zd_ask_zia_suggestion_data_type_currency"
                        9 -> "zd_ask_zia_suggestion_data_type_percentage"
                        10 -> "zd_ask_zia_suggestion_data_type_geolocation"
                        11 -> "zd_ask_zia_suggestion_data_type_date"
                        12 -> "zd_ask_zia_suggestion_data_type_decisionbox"
                        else -> null
                    }
            if (typeIcon != null && values != null) {
                segmentBuilder.configurations.add(RichTextIcon(typeIcon, null, null))
                // The field name is padded with a space on each side and styled.
                segmentBuilder.appendItem(
                        StringUtils.appendToString(StringBuilder(" "), text, " "),
                        listOf(ThemeColorSpanStyle(ZDColor(58, 58, 60), ZDColor(229, 229, 234)))
                )
                val queryText = values.firstOrNull()
                if (queryText != null) {
                    // reportFormulas maps the token's first option to labels: the label at index 1
                    // is compared with the token text, and when they match, the label at index 0
                    // is shown as the example.
                    val labels = if (reportFormulas != null) reportFormulas[queryText] else null
                    val formula = if (labels != null) labels.getOrNull(1) else null
                    if (formula == text) {
                        segmentBuilder.appendItem(" ")
                        val usageLabel = config.usageLabel
                        val context = AppContextHolder.applicationContext
                        val string = context.getString(usageLabel.resId)
                        segmentBuilder.appendItem(string)
                        segmentBuilder.appendItem(" ")
                        val example = reportFormulas?.get(queryText)
                        val exampleText = example?.let { it.getOrNull(0) } ?: ""
                        // Masking with 0xFFFFFF keeps the low 24 bits, so any alpha byte is
                        // dropped and the value prints as six uppercase hex digits.
                        segmentBuilder.appendItem(
                                exampleText,
                                // The example in the app accent (the Ask Zia theme's getAccentColor), as "#RRGGBB".
                                listOf(HexColor("#%06X".format(0xFFFFFF and com.zoho.dashboards.common.AppProperties.appHighLightColor)))
                        )
                    }
                }
            } else {
                segmentBuilder.appendItem(text)
            }
            // Every suggestion is returned unchanged alongside its display row.
            updatedSuggestions.add(suggestion)
        }
        return SuggestionListItem(segmentBuilder.toItemList(), updatedSuggestions)
    }

    companion object {

        // Merges consecutive items that share a group key into a single item
        fun mergeAdjacent(list: List<Recipient>): ArrayList<Recipient> {
            // For example, [a(k1), b(k1), c(no key), d(k2)] gives [ab, c, d]: a and b share k1 and
            // are joined, c closes the open group, and d opens a new group that is flushed at the
            // end.
            val items = ListUtils.copyItems(list)
            val merged = ArrayList<Recipient>()
            var current: Recipient? = null
            var currentGroup: String? = null
            for (item in items) {
                val group = item.key
                if (group != null && group == currentGroup) {
                    if (current != null) {
                        current =
                                current.copy(text = ReportUtils.concat(current.text, item.text))
                        continue
                    }
                    current = item.copy()
                    currentGroup = group
                    continue
                }
                if (group != null && group != currentGroup) {
                    if (current != null) {
                        currentGroup = group
                        // A finished group loses its key when flushed, so merged items never carry
                        // one; an item without a key ends the open group and is added as it is.
                        merged.add(current.copy(key = null))
                    } else {
                        currentGroup = group
                    }
                    current = item.copy()
                    continue
                }
                if (current != null) {
                    merged.add(current.copy(key = null))
                    current = null
                }
                merged.add(item)
            }
            if (current != null) {
                merged.add(current.copy(key = null))
            }
            return merged
        }

        // Client action for text/field changes, triggers suggestion refresh
        fun refresh(controller: SuggestionController, typing: Boolean, deleting: Boolean) {
            // Always passes no preloaded entry and single-word matching.
            controller.updateSuggestions(typing, deleting, null, false)
        }

        // Sends the current request to the suggestions endpoint
        fun fetchSuggestions(controller: SuggestionController, searchAnyway: Boolean) {
            // searchAnyway also reloads saved queries without columns and sends an empty request
            // instead of one built from the query box.
            if (searchAnyway) {
                controller.fetchQueries(false)
            }
            if (controller.needsRefresh) {
                controller.needsRefresh = false
                val raw =
                        if (searchAnyway) {
                            SuggestionStore.emptyRequest()
                        } else {
                            val state =
                                    if (controller.selectedTokens != null) {
                                        val current = controller.view.getQueryState()
                                        SearchBoxState(
                                                current.text,
                                                current.cursor,
                                                true,
                                                controller.selectedTokens,
                                                null
                                        )
                                    } else {
                                        controller.view.getQueryState()
                                    }
                            controller.computeResult(state)
                        }
                val request =
                        raw.copy(rid = System.currentTimeMillis().toString())
                controller.lastQueryId = request.rid ?: controller.lastQueryId
                val sessionContext = controller.session.chatState
                val requestWithContext =
                        (if (sessionContext != null) request.copy(qd = sessionContext) else request).copy(sl = null)
                val sender = controller.apiClient
                val resultHandler = searchAnyway
                // The decoded answer (the R8 callback's kind 24): its tokens are cached under the text it answers (the empty
                // request's answer under ""), then the shown suggestions are refreshed from the cache.
                val viewCallback = { answer: SuggestionsResponse, anyway: Boolean ->
                    controller.suggestionStore.save(SearchBoxStateSnapshot(answer.eqt.map { Recipient(text = it) }, answer.eq,
                            if (anyway) "" else answer.sugaf, null, null, null), true)
                    controller.updateSuggestions(false, false, null, false)
                }
                // The request goes as a single form field CONFIG holding {"tokens": <request
                // JSON>}.
                val form = io.ktor.http.ParametersBuilder(6)
                form.append(
                        "CONFIG",
                        "{\"tokens\": " + JsonCodec.instance.encodeToString(NlpRequest.serializer(), requestWithContext) + "}"
                )
                // bytes() gives the encoded body, which is sent with the form-url-encoded content
                // type below.
                val body = io.ktor.client.request.forms.FormDataContent(form.build()).bytes()
                val workspace = sender.workspaceInfo
                val orgId = workspace.orgID
                val url = StringUtils.buildPath(workspace.workspaceID, sender.hostName, "/zia/workspaces/", "/suggestions")
                val contentType = io.ktor.http.ContentType.Application.FormUrlEncoded.toString()
                val headers = hashMapOf("ZANALYTICS-ORGID" to orgId.toString())
                sender.apiClient.sendRequest(
                        url,
                        orgId,
                        HttpMethod.POST,
                        headers,
                        bodyParams = body,
                        s1 = contentType,
                        responseBlock = { response: Any? ->
                            val answer = response as SealedPayload
                            // onResponse always runs before the body is decoded; a failure, or a
                            // success without a body, is decoded as an empty JSON object.
                            sender.reportSender.invoke(answer)
                            val text = (answer as? InsightsSuccess)?.body ?: "{}"
                            viewCallback.invoke(JsonConfig.json.decodeFromString(SuggestionsResponse.serializer(), text), resultHandler)
                        }
                )
            }
        }

        // Aligns each token's text with the spelling used in the query text
        fun highlightMatches(result: NlpRequest) {
            val query = result.eq
            val tokens = result.eqt
            // Tokens are replaced in place in result.eqt, so the caller's request itself changes.
            val size = tokens.size
            var matched = ""
            for (i in 0 until size) {
                val item = tokens[i]
                val itemText = item.text
                // The search window is the query up to the combined length of the tokens so far
                // plus this one, capped at the query length.
                var end = itemText.length + matched.length
                val queryLength = query.length
                if (end > queryLength) {
                    end = queryLength
                }
                val highlighted = query.substring(0, end)
                if (StringUtils.lengthOf(itemText) > 0) {
                    // With query "Sales by Region" and tokens "sales " and "by region", the first
                    // window is "Sales " and yields "Sales ". The second window is the whole
                    // query; if "by region" is found at index 6, the token becomes "by Region".
                    val idx = StringUtils2.findIndex(highlighted.lowercase(), itemText.lowercase(), 0, 6)
                    if (idx != -1) {
                        tokens[i] =
                                item.copy(text = highlighted.substring(idx, itemText.length + idx))
                    }
                }
                // matched grows by the token's new text, keeping the next window in step.
                matched = ReportUtils.concat(matched, tokens[i].text)
            }
        }
    }
}
