/*
 * Turns the text of a search box into a tokenized query for autocomplete, reusing suggestion
 * entries cached under earlier query texts. complete is the entry point: it parses the text before
 * the cursor, after it and across the whole box with trie, and finds a cached entry with
 * findEntry. It then rebuilds the token list with mergeTokens, copies options back from the box's
 * previous tokens, and finishes with highlightMatches so each token takes the casing of the query
 * text. buildResult is the fallback when no entry is found. lastQuery and lastResults persist
 * between calls, and reset clears them together with cache and trie.
 */
package unnamed

import android.content.Context
import java.util.Locale
import com.zoho.zdcore.zdcommon.libs.ZDColor

class AutocompleteEngine(val config: ZiaResources) {
    var canRequest: Boolean = true
    var mismatchCount: Int = 0
    var pendingTokens: List<Recipient>? = null
    /**
     * Passed as peqt into every query that complete and buildResult return; reset replaces it with
     * a new empty list.
     */
    var lastResults: ArrayList<Recipient> = ArrayList()
    var requestId: String = ""
    /**
     * Query text whose cached suggestions complete tries to extend: when the parsed text before
     * the cursor begins with it, whatever follows it is treated as newly typed.
     */
    var lastQuery: String = ""
    /**
     * Holds byQuery, the suggestion entries that findEntry looks up by lowercased query text and
     * prunes.
     */
    val cache: RecipientCache = RecipientCache()
    /**
     * Built with the engine itself, after cache, since Kotlin initializes properties in
     * declaration order; reset clears its aliases, history, contacts and last result.
     */
    val trie: RecipientSearch = RecipientSearch(this)

    // Joins consecutive tokens that share a key into a single token
    fun mergeTokens(list: List<Recipient>): ArrayList<Recipient> {
        val copied: List<Recipient> = copyAllWithItems(list)
        val merged = ArrayList<Recipient>()
        // current is the run being built; currentKey outlives it, so a null-key token ends the run
        // but leaves currentKey set.
        var current: Recipient? = null
        var currentKey: String? = null
        var i = 0
        val count = copied.size
        while (i < count) {
            val token: Recipient = copied[i]
            val key = token.key
            // Same key as the run: extend it, or, if a null-key token has just closed the run,
            // start a new run with this token.
            if (key != null && key == currentKey) {
                if (current != null) {
                    current = current.copy(text = ReportUtils.concat(current.text, token.text))
                } else {
                    currentKey = key
                    current = token.copy()
                }
            } else if (key != null && key != currentKey) {
                if (current != null) {
                    currentKey = key
                    merged.add(current.copy(key = null))
                } else {
                    currentKey = key
                }
                current = token.copy()
            } else {
                if (current != null) {
                    merged.add(current.copy(key = null))
                    current = null
                }
                merged.add(token)
            }
            i++
        }
        // Flushes the last run. Example: texts x, y, z, w with keys a, a, null, a give xy, z and
        // w, with the keys of xy and w cleared, because the null key splits the a tokens into two
        // runs.
        if (current != null) {
            merged.add(current.copy(key = null))
        }
        return merged
    }

    // Gives each token the casing it has in the query text
    fun highlightMatches(result: AskZiaQuery) {
        val text: String = result.eq
        val tokens: MutableList<Recipient> = result.eqt
        // Text of the tokens already handled, after any recasing; its length is where the current
        // token is expected to start in eq.
        var consumed = ""
        var i = 0
        val count = tokens.size
        while (i < count) {
            val token: Recipient = tokens[i]
            val length = consumed.length
            val tokenText: String = token.text
            // Example: eq "Sales By Region" with tokens "sales" and " by region": the second token
            // gets end 5+10=15, head "Sales By Region", a match at 5, and becomes " By Region".
            var end = tokenText.length + length
            val textLength = text.length
            if (end > textLength) {
                end = textLength
            }
            val head = text.substring(0, end)
            // Blank tokens are left unchanged but still add to consumed.
            if (tokenText.trim().length > 0) {
                val locale = Locale.ROOT
                val lowerHead = head.lowercase(locale)
                val lowerToken = tokenText.lowercase(locale)
                // The search compares lowercased copies but cuts the replacement from head, so the
                // token takes eq's casing; the search runs over the whole head from 0, so an
                // earlier occurrence wins.
                val index = StringUtils.indexOf(lowerHead, lowerToken, 0, 6)
                if (index != -1) {
                    // Writes into result.eqt in place; nothing is returned, so callers pass in the
                    // query they are about to return.
                    tokens[i] = token.copy(text = head.substring(index, tokenText.length + index))
                }
            }
            consumed = ReportUtils.concat(consumed, tokens[i].text)
            i++
        }
    }

    /**
     * Builds a query without cached help: one token for the whole text when it is not blank, eq
     * set to the text, sugaf to suggestion and peqt to lastResults. complete calls it with
     * parsedFull and parsedBefore whenever findEntry finds nothing.
     */
    fun buildResult(text: String, suggestion: String): AskZiaQuery {
        val query = cache.newQuery()
        if (StringUtils2.isNotBlank(text)) {
            query.eqt.add(Recipient(null, text, null, 3839))
        }
        return query.copy(eq = text, sugaf = suggestion, peqt = lastResults)
    }

    /**
     * Returns the matched key, in the input's own casing, together with its entry, or null. When
     * keepCache is false it first discards entries that cannot serve this input.
     */
    fun findEntry(input: String, keepCache: Boolean): Pair<String, CachedSuggestion>? {
        var key = input
        if (!keepCache) {
            // Drops cached entries whose key is not a prefix of the input
            for (cachedKey in ListUtils.toList(cache.byQuery.keys)) {
                val locale = Locale.ROOT
                val lowerKey = key.lowercase(locale)
                val lowerCached = cachedKey.lowercase(locale)
                if (!lowerKey.startsWith(lowerCached, false)) {
                    cache.byQuery.remove(cachedKey)
                }
            }
        }
        // Looks the input up, shortening it by one word until an entry matches
        while (true) {
            // An empty key returns null unless the map has an entry under the empty key, which the
            // lookup below then finds.
            if (key.length <= 0) {
                val entries = cache.byQuery
                val lower = key.lowercase(Locale.ROOT)
                if (!entries.containsKey(lower)) {
                    return null
                }
            }
            val lower = key.lowercase(Locale.ROOT)
            // Lookup always uses the lowercased key, so entries are expected under lowercase keys.
            val entry = cache.byQuery[lower]
            if (entry != null) {
                return Pair(key, entry)
            }
            val words = WordUtils.splitWords(key)
            if (words.isEmpty()) {
                return null
            }
            // Drops the last word and rejoins the rest with an empty separator; the loop ends once
            // a shorter key matches or splitWords yields nothing.
            key = ListUtils.joinToString(words.dropLast(1), "", null, null, null, 62)
        }
    }

    /**
     * Builds the query for the current box state along one of two paths. It extends lastQuery when
     * the text before the cursor still starts with it and nothing follows the cursor; otherwise it
     * looks up the whole parsed text. Each path falls back to buildResult when no cached entry is
     * found.
     */
    fun complete(state: SearchBoxState): AskZiaQuery {

        val previousTokens: List<Recipient>? = state.previousTokens
        val restoreTokens: Boolean = state.restoreTokens
        val beforeCursor: String = state.textBeforeCursor()
        val fullText: String = state.text
        // The cursor is clamped, so a cursor past the end gives an empty afterCursor instead of
        // throwing.
        val afterCursor: String = fullText.substring(state.cursor.coerceIn(0, fullText.length))
        val search = this.trie
        // Each part is parsed on its own; only the second element of the returned pair, the parsed
        // text, is used.
        val parsedBefore: String = search.parseRecipients(beforeCursor, true, false).second
        val parsedAfter: String = search.parseRecipients(afterCursor, true, false).second
        search.parseRecipients(fullText, false, true)
        val parsedFull: String = search.parseRecipients(fullText, true, false).second
        val prefixIndex = StringUtils.indexOf(parsedBefore, this.lastQuery, 0, false, 6)

        // Taken when parsedBefore begins with lastQuery (index 0) and parsedAfter is blank, in
        // which case the last clause is met as well.
        return if (prefixIndex == 0 && !StringUtils2.isNotBlank(parsedAfter) && (!StringUtils2.isNotBlank(parsedAfter) || parsedBefore == this.lastQuery)) {
            // Pruning here keeps only the entries whose keys are prefixes of lastQuery.
            val cachedPair = findEntry(this.lastQuery, false)
            val cached: CachedSuggestion? = cachedPair?.second
            // Text typed beyond lastQuery; for example, lastQuery "sales " and parsedBefore "sales
            // by" give "by".
            val typed = parsedBefore.substring(this.lastQuery.length)
            val result2 = if (cached != null) {
                val cachedTokens = cached.tokens
                val list: MutableList<Recipient>? = run l1@ {
                    if (cached.suffixes.isNotEmpty()) {
                        val lowerTyped = typed.lowercase(Locale.ROOT)
                        // Strips trailing whitespace: "by reg  " becomes "by reg", and the two
                        // spaces are kept in trailingSpace so they can be added back as a token of
                        // their own.
                        val trimmedTyped = Regex("((\\s*\\S+)*)\\s*").replaceFirst(lowerTyped, "$1")
                        val trailingSpace = lowerTyped.substring(trimmedTyped.length)
                        // The first entry, across all maps, whose key equals the typed text with
                        // or without its trailing spaces supplies the completion tokens.
                        for (map in cached.suffixMaps) {
                            for ((key, value) in map.entries) {
                                if (!(key == lowerTyped || key == trimmedTyped)) continue
                                val copied = copyAllWithItems(value)
                                val completion: MutableList<Recipient> = ArrayList(copied) // values of key
                                if (trailingSpace.isNotEmpty()) {
                                    completion.add(Recipient(null, " ", null, 3767).copy(text = trailingSpace))
                                }
                                if (!restoreTokens) return@l1 completion
                                // Without previousTokens, the selected token serves as a one-item
                                // list.
                                val previous: List<Recipient>? = if (previousTokens == null) {
                                    state.selectedToken?.let { listOf(it) }
                                } else {
                                    previousTokens
                                }
                                val count = completion.size
                                var i = 0
                                while (i < count) {
                                    val token: Recipient = completion[i]
                                    // Items are carried over only at matching indexes, and only
                                    // onto tokens that already have items. (The highlight clearing the decompiled
                                    // code did here has no field: the query token carries no highlight flag.)
                                    if (!(token.options == null || previous == null || i >= previous.size)) {
                                        val previousItems = previous[i].options
                                        if (previousItems != null) {
                                            completion[i] = token.copy(options = previousItems)
                                        }
                                    }
                                    i++
                                }
                                return@l1 completion
                            }
                        }
                    }
                    // null means no suffix matched, which sends complete to the word-splitting
                    // path below.
                    null
                }
                if (list != null) {
                    val query = cache.newQuery()
                    val mergedTokens = mergeTokens(cachedTokens)
                    val tokens = ArrayList(mergedTokens)
                    // Options and type from the previous tokens are copied by index onto the
                    // merged cached tokens, up to the shorter list; positions whose previous token
                    // has no options keep their own values.
                    if (restoreTokens && previousTokens != null) {
                        var i = 0
                        val count = previousTokens.size
                        while (i < count && i < tokens.size) {
                            val token: Recipient = previousTokens[i]
                            if (i < tokens.size && token.options != null) {
                                tokens[i] = tokens[i].copy(options = token.options, type = token.type)
                            }
                            i++
                        }
                    }
                    // Suffix tokens follow the cached ones; eq is rebuilt by StringFormatter from
                    // lastQuery, typed and parsedAfter, while sugaf keeps parsedBefore.
                    tokens.addAll(list)
                    if (StringUtils2.isNotBlank(parsedAfter)) {
                        tokens.add(Recipient(null, parsedAfter, null, 3839))
                    }
                    val peq = this.lastResults
                    val result = query.copy(
                        eqt = tokens,
                        eq = StringFormatter.format(this.lastQuery, typed, parsedAfter),
                        sugaf = parsedBefore,
                        peqt = peq
                    )

                    highlightMatches(result)

                    result

                } else {
                    val query = cache.newQuery()
                    val mergedTokens = mergeTokens(cachedTokens)
                    val tokens = ArrayList(mergedTokens)
                    if (restoreTokens && previousTokens != null) {
                        var i = 0
                        val count = previousTokens.size
                        while (i < count && i < tokens.size) {
                            val token: Recipient = previousTokens[i]
                            if (i < tokens.size && token.options != null) {
                                tokens[i] = tokens[i].copy(options = token.options, type = token.type)
                            }
                            i++
                        }
                    }
                    val withTokens = query.copy(eqt = tokens)
                    // Splits typed into its last word and the rest; a blank typed gives an empty
                    // lastWord and an empty rest.
                    val words = if (StringUtils2.isNotBlank(typed)) WordUtils.splitWords(typed) else null
                    val wordPair: Pair<String, List<String>> =
                        if (words == null || words.isEmpty()) {
                            Pair("", emptyList())
                        } else {
                            Pair(ListUtils.last(words), words.dropLast(1))
                        }
                    var lastWord: String = wordPair.first
                    val rest = ListUtils.joinToString(wordPair.second, "", null, null, null, 62) // rest of the string
                    val restQuery = StringFormatter.format(this.lastQuery, rest, parsedAfter)
                    val peq = this.lastResults
                    var result = withTokens.copy(
                        eq = restQuery,
                        sugaf = ReportUtils.concat(this.lastQuery, rest),
                        peqt = peq
                    )
                    val resultTokens = result.eqt
                    // With no cached tokens and only one typed word, that word becomes the whole
                    // query and lastWord is used up.
                    if (resultTokens.isEmpty() && rest.isEmpty()) {
                        resultTokens.add(Recipient(null, lastWord, null, 3839))
                        result = result.copy(eq = lastWord, sugaf = lastWord)
                        lastWord = ""

                    } else if (!StringUtils2.isNotBlank(lastWord) || rest.isNotEmpty() || resultTokens.isEmpty() || ListUtils.last(resultTokens).text.trim().length <= 0
                    ) {
                        // Rest is kept as a token of its own, and lastWord stays pending for the
                        // steps below.
                        if (StringUtils2.isNotBlank(rest)) {
                            resultTokens.add(Recipient(null, rest, null, 3839))
                        }
                    } else {
                        // Otherwise the word is joined onto the last, non-blank token, and eq and
                        // sugaf are extended to match.
                        val joined = Recipient(null, ReportUtils.concat(ListUtils.last(resultTokens).text, lastWord), null, 3839)
                        resultTokens[resultTokens.size - 1] = joined
                        result =
                            result.copy(eq = ReportUtils.concat(result.eq, lastWord), sugaf = ReportUtils.concat(result.sugaf, lastWord))
                        lastWord = ""
                    }
                    // A leftover lastWord with visible characters is not tokenized but stored in
                    // actualTextValue; otherwise a leftover that passes isNotBlank is appended as
                    // a token and added to eq and sugaf.
                    if (StringUtils2.isNotBlank(lastWord) && StringUtils2.isNotBlank(StringUtils.trim(lastWord).toString())) {
                        result = result.copy(actualTextValue = lastWord)
                    } else if (StringUtils2.isNotBlank(lastWord)) {
                        result.eqt.add(Recipient(null, lastWord, null, 3839))
                        val extended = rest + lastWord
                        result = result.copy(
                            eq = StringFormatter.format(this.lastQuery, extended, parsedAfter),
                            sugaf = ReportUtils.concat(this.lastQuery, extended)
                        )
                    }
                    if (StringUtils2.isNotBlank(parsedAfter)) {
                        result.eqt.add(Recipient(null, parsedAfter, null, 3839))
                    }
                    highlightMatches(result)
                    result
                }
            } else {
                // Nothing is cached for lastQuery, so the plain single-token result is returned.
                buildResult(parsedFull, parsedBefore)
            }
            result2


        } else {

            // keepCache is true, so the whole parsed text is looked up without pruning and
            // shortened one word at a time until a key matches.
            val cachedPair = findEntry(parsedFull, true)
            val cached: CachedSuggestion? = cachedPair?.second
            val result = if (cached != null) {
                val cachedTokens = cached.tokens
                val query = cache.newQuery()
                val mergedTokens = mergeTokens(cachedTokens)

                val tokens = ArrayList(mergedTokens)
                if (restoreTokens && previousTokens != null) {
                    var i = 0
                    val count = previousTokens.size
                    while (i < count && i < tokens.size) {
                        val token: Recipient = previousTokens[i]
                        if (i < tokens.size && token.options != null) {
                            tokens[i] = tokens[i].copy(options = token.options, type = token.type)
                        }
                        i++
                    }
                }
                val withTokens = query.copy(eqt = tokens)

                val builder = StringBuilder()
                // The total length of the cached tokens' text, taken before merging, marks how
                // much of parsedFull the cache already covers.
                val count = cachedTokens.size
                for (i in 0 until count) {
                    builder.append(cachedTokens[i].text)
                }

                val length = builder.toString().length // length of the autocompleted query
                val fullLength = parsedFull.length
                val matchedLength = parsedFull.substring(0, if (length > fullLength) fullLength else length).length // safe length of the autocompleted query

                val parsedLength = parsedFull.length
                // Example: cached texts "sales" and " by " (length 9) against parsedFull "sales by
                // region" leave the remainder "region", which is added as a plain token; cached
                // text longer than parsedFull is clamped and leaves no remainder.
                val remainder = parsedFull.substring(if (matchedLength > parsedLength) parsedLength else matchedLength) // the rest after the slice
                if (StringUtils2.isNotBlank(remainder)) {
                    withTokens.eqt.add(Recipient(null, remainder, null, 3839))
                }
                val completed = withTokens.copy(
                    eq = parsedFull,
                    sugaf = parsedBefore,
                    peqt = this.lastResults
                )
                highlightMatches(completed)
                completed


            } else {
                buildResult(parsedFull, parsedBefore)
            }
            result
        }
    }

    /**
     * Renders the tokens as one rich-text suggestion row and returns it together with the tokens.
     * Tokens of types 0 to 12 that carry options get a data-type icon, a label on a translucent
     * green background and, when map confirms the match, a found note; all other tokens are plain
     * text. Every token is added to items, in order.
     */
    fun buildSuggestion(list: List<Recipient>, map: Map<String, List<String>>?): SuggestionListItem {
        val builder = ItemList(1)
        val items = ArrayList<Recipient>()
        val count = list.size
        for (index in 0 until count) {
            val token = list[index]
            val type = token.type
            val text = token.text
            val tokenItems = token.options
            // Each key names the icon resource for a data type; an unknown type gets null and the
            // token is rendered as plain text.
            val dataType: String? = when (type) {
                0       -> "zd_ask_zia_suggestion_data_type_plaintext"
                1       -> "zd_ask_zia_suggestion_data_type_multilinetext"
                2       -> "zd_ask_zia_suggestion_data_type_email"
                3       -> "zd_ask_zia_suggestion_data_type_url"
                4       -> "zd_ask_zia_suggestion_data_type_autonumber"
                5       -> "zd_ask_zia_suggestion_data_type_number"
                6       -> "zd_ask_zia_suggestion_data_type_positivenumber"
                7       -> "zd_ask_zia_suggestion_data_type_decimalnumber"
                8       -> "zd_ask_zia_suggestion_data_type_currency"
                9       -> "zd_ask_zia_suggestion_data_type_percentage"
                10      -> "zd_ask_zia_suggestion_data_type_geolocation"
                11      -> "zd_ask_zia_suggestion_data_type_date"
                12      -> "zd_ask_zia_suggestion_data_type_decisionbox"
                else    -> null
            }
            if (dataType != null && tokenItems != null) {
                builder.appendItem(" ")
                val iconColor = HexColor("#8F8E93")
                val iconColor2 = HexColor("#8F8E93")
                val icon = RichTextIcon(dataType, iconColor, iconColor2)
                val builderItems = builder.configurations

                builderItems.add(icon)
                builder.appendItem("  ")
                val label = text + " "

                val highlight = listOf(
                    ThemeColorSpanStyle (
                        ZDColor(109, 178, 109, 0.16),
                        ZDColor(109, 178, 109, 0.16))
                )

                builder.appendItem(label, highlight)
                // Only the first option is checked: map's list for it holds a value at index 0 and
                // a text at index 1, and the note appears only when that text equals the token
                // text.
                val firstItem = tokenItems.firstOrNull()
                if (firstItem != null) {
                    val entry = map?.get(firstItem)
                    val entryText: String? = if (entry != null) {
                        entry.getOrNull(1)
                    } else {
                        null
                    }
                    if (entryText == text) {
                        builder.appendItem(" ")
                        val resource = config.helpDocFoundText
                        val context: Context = AppContextHolder.applicationContext
                        // Resolved through the application context held by AppContextHolder.
                        val string = context.getString(resource.resId)
                        builder.appendItem(string)
                        builder.appendItem(" ")
                        val values = map?.get(firstItem)
                        // A missing value becomes an empty string, so the coloured segment is
                        // still appended.
                        var value: String? = values?.getOrNull(0)
                        if (value == null) {
                            value = ""
                        }

                        // The value is coloured with the app highlight colour, an int split into
                        // red, green and blue bytes by shifting right by 16, 8 and 0 bits.
                        builder.appendItem(
                            value,
                            listOf(
                                HexColor(com.zoho.dashboards.common.AppProperties.appHighLightColor.let { com.zoho.zdcore.zdcommon.libs.ZDColor(it shr 16 and 255, it shr 8 and 255, it and 255) }.toHexString()) // the app's accent (getAccentColor)
                            )
                        )


                    }
                }
            } else {
                builder.appendItem(text)
            }
            items.add(token)
        }

        val itemList = builder.toItemList()
        return SuggestionListItem(itemList, items)
    }

    /**
     * Returns the engine to its starting state by clearing request flags and counters, the last
     * query and results, every cached entry and the trie's stored names, history and contacts.
     * While the cache stays empty, complete returns buildResult's plain result.
     */
    fun reset() {
        this.requestId = ""
        this.lastQuery = ""
        this.lastResults = ArrayList()
        this.canRequest = true
        this.mismatchCount = 0
        this.pendingTokens = null
        this.cache.byQuery.clear()
        this.trie.aliases.clear()
        this.trie.history.clear()
        this.trie.contactsByName.clear()
        this.trie.contacts = emptyList()
        this.trie.lastResult = null
    }
}
