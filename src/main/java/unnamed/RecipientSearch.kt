/*
 * Keeps recipient-mention state for a query box and feeds query results into the shared
 * AutocompleteEngine. updateWithResult splits the result's tokens into single words and builds
 * per-keyword and value-key lookups. It caches them in config.cache.byQuery and returns a trimmed
 * AskZiaQuery, which carries copies of aliases and history when its text contains '@'.
 * parseRecipients uses those same aliases to turn '@' mentions in typed text into alias values or
 * chips, refilling history. suggest filters contacts by prefix. Nothing in this class fills
 * contacts, contactsByName or aliases.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive
import java.util.Locale

class RecipientSearch(val config: AutocompleteEngine) {
    /**
     * Holds the chips built by parseRecipients when aliases are left unresolved. A copy goes out
     * with any result whose text contains '@'.
     */
    val history = ArrayList<QueryTextFormat>()
    val contactsByName = LinkedHashMap<String, Contact>()
    /**
     * Maps lower-cased mention text, including its leading '@', to the alias value.
     * parseRecipients matches typed mentions against these keys first by prefix, then exactly.
     */
    val aliases = LinkedHashMap<String, String>()
    var contacts: List<Contact> = emptyList()

    /**
     * The last query returned by updateWithResult, paired with the source string passed alongside
     * it.
     */
    var lastResult: Pair<AskZiaQuery, String>? = null

    fun updateWithResult(
        query: AskZiaQuery,
        dropDetails: Boolean,
        source: String
    ): AskZiaQuery {
            val search = this
            val config = search.config
            // Marks the engine as free to request again and records the query's sugaf text before
            // any parsing.
            config.canRequest = true
            val qText = query.sugaf
            config.lastQuery = qText
            val cache = config.cache
            val keysets = query.eqt
            val filterWidgetPosition = query.tp
            val parsed = ParsedQuery(keysets, query.eq, query.sugaf, query.qit, filterWidgetPosition, query.keys)
            val results = cache.byQuery

            // split tokens into one token per word
            val expandedTokens = ArrayList<QueryToken>()
            var offset = 0
            var joinedText = ""
            var lastTokenId = 0L
            // Each token falls into one of three cases by KeywordIndex.matchCount: matched and
            // multi-word, unmatched, or matched single-word, which is kept whole.
            for ((index, token) in keysets.withIndex()) {
                val text = token.text
                if (KeywordIndex.matchCount(text) > 0 && text.contains(' ')) {
                    val words = QueryCache.splitWords(text)
                    // All words of one matched phrase share a key taken from the clock. Taking the
                    // max with lastTokenId + 1 keeps keys strictly rising when two phrases split
                    // in the same millisecond.
                    val tokenId = maxOf(System.currentTimeMillis(), lastTokenId + 1).also { lastTokenId = it }.toString()
                    for (word in words) {
                        expandedTokens.add(token.copy(text = word, key = tokenId))
                    }
                } else if (KeywordIndex.matchCount(text) == 0) {
                    val words = QueryCache.splitWords(text)
                    for (word in words) {
                        expandedTokens.add(token.copy(text = word))
                    }
                    // Keeps the filter widget position pointing at the same token after splitting.
                    // For example, a three-word token before position 3 adds 2, so shiftedPosition
                    // becomes 5.
                    if (filterWidgetPosition != null && index < filterWidgetPosition) {
                        offset += words.size - 1
                    }
                } else {
                    expandedTokens.add(token)
                }
                // Collects the original, unsplit texts, which are compared to the parsed query
                // text below.
                joinedText += token.text
            }

            // per keyword: matched text (lower case) -> copied tokens
            val keywordMaps = ArrayList<Map<String, List<QueryToken>>>()
            // keywordMaps stays index-aligned with parsed.keywords, because a keyword with no
            // group still adds an empty map.
            for (keyword in parsed.keywords) {
                val matches = parsed.keywordGroups[keyword] ?: emptyList()
                val map = LinkedHashMap<String, List<QueryToken>>()
                for (match in matches) {
                    val mode = match.mode
                    val position = match.position
                    val copies = ArrayList<QueryToken>()
                    var matchText = ""
                    for (token in match.tokens) {
                        matchText += token.text
                        var copy = token.copy()
                        // A non-zero mode drops the copy's value, and a match position overrides
                        // each copy's own. The tokens in parsed.keywordGroups are left as they
                        // are, since only copies change.
                        if (mode != null && mode != 0 && copy.value != null) {
                            copy = copy.copy(value = null)
                        }
                        if (position != null) {
                            copy = copy.copy(position = position)
                        }
                        copies.add(copy)
                    }
                    // Matches whose joined texts differ only by case share one key, so the later
                    // match replaces the earlier one.
                    map[matchText.lowercase(Locale.ROOT)] = copies
                }
                keywordMaps.add(map)
            }

            val shiftedPosition = if (filterWidgetPosition != null) filterWidgetPosition + offset else null
            val valueMappings = parsed.valueMappings
            val mappings = if (valueMappings != null) {
                val byValueKey = LinkedHashMap<String, List<String>>()
                // Inverts the mapping to valueKey -> [key, value]. If a valueKey appears under two
                // keys, the last one seen wins.
                for ((key, values) in valueMappings) {
                    for ((valueKey, value) in values) {
                        byValueKey[valueKey] = listOf(key, value)
                    }
                }
                byValueKey.toMap()
            } else {
                null
            }
            val cached = CachedQuery(expandedTokens, keywordMaps, parsed.keywords, shiftedPosition, mappings)
            val parsedText = parsed.queryText
            // The result is cached only when the original token texts rebuild the parsed query
            // text exactly. The key is lower-cased so lookups ignore case.
            if (joinedText == parsedText) {
                results[parsedText.lowercase(Locale.ROOT)] = cached
                // keep at most 12 entries, dropping the oldest first
                while (results.size > 12) {
                    val oldest = results.keys.firstOrNull() ?: break
                    results.remove(oldest)
                }
            }

            // lastResults is built from the original tokens, not the split ones.
            config.lastResults = ArrayList(TokenSelection.fromTokens(query.eqt))

            var text = ""
            for (token in query.eqt) {
                text += token.text
            }
            // peq and sl are always cleared, and qd survives only when dropDetails is false. eq is
            // rebuilt by joining the token texts.
            val details = if (!dropDetails) query.qd else null
            val result = AskZiaQuery(
                eqt = query.eqt,
                eq = text,
                sugaf = query.sugaf,
                qit = query.qit,
                peq = null,
                tp = query.tp,
                qd = details,
                sl = null
            )
            // Only text containing '@' gets snapshot copies of aliases and history, so later
            // changes to this search do not alter the returned query.
            var updated = if (text.indexOf('@') > -1) {
                result.copy(mentionMap = search.aliases.toMap(), mentionTextFormat = search.history.toList())
            } else {
                result
            }
            val actualTextValue = query.actualTextValue
            if (actualTextValue != null) {
                updated = updated.copy(actualTextValue = actualTextValue)
            }

            search.lastResult = Pair(updated, source)
            return updated
    }

    /**
     * Scans input one character at a time, building the second returned text. When resolveAliases
     * is false it also builds a chip list that is added to history. With resolveAliases true, a
     * mention is replaced by its alias; otherwise the mention text stays and an email chip is made
     * for it. The untouched input is returned as the first value.
     */
    fun parseRecipients(input: String, resolveAliases: Boolean, clearHistory: Boolean): Pair<String, String> {
        val textBuilder = StringBuilder()
        val chips = if (!resolveAliases) mutableListOf<QueryTextFormat>() else null
        var i = 0
        if (TextChecks.isNotBlank(input)) {
            var word = ""
            while (i < input.length) {
                val next = i + 1
                val substring = input.substring(i, next)
                // At an '@' the mention grows greedily. Further '@'s always join it, and any other
                // character joins only while some alias key starts with the lower-cased candidate.
                val aliasEntry = if (substring == "@") {
                    var end = i
                    var mention = ""
                    while (end < input.length) {
                        val afterEnd = end + 1
                        val nextChar = input.substring(end, afterEnd)
                        if (nextChar == "@") {
                            mention = mention + nextChar
                            end = afterEnd
                        } else if (TextChecks.isNotBlank(mention)) {
                            val candidate = mention + nextChar
                            val keys = aliases.keys
                            var found = false
                            for (aliasKey in keys) {
                                if (aliasKey.startsWith(candidate.lowercase())) {
                                    found = true
                                    break
                                }
                            }
                            if (found) {
                                mention = mention + nextChar
                                end = afterEnd
                            } else {
                                break
                            }
                        } else {
                            break
                        }
                    }

                    // The longest prefix must then be an exact key. With only "@anna" stored,
                    // "@ann " stops at "@ann" and finds nothing, so i is returned unchanged and
                    // the '@' is read as a plain character below.
                    val key = mention.lowercase().trim()
                    val alias = aliases[key]

                    if (!TextChecks.isNotBlank(mention) || alias == null || !TextChecks.isNotBlank(alias)) {
                        Pair("", i)
                    } else if (resolveAliases) {
                        Pair(alias, end)
                    } else {
                        Pair(mention, end)
                    }
                } else {
                    Pair("", i)
                }

                // i moves past the mention only when it resolved.
                val resolved = aliasEntry.first
                i = aliasEntry.second

                // A resolved mention first flushes the pending word, so chips and text keep input
                // order.
                if (TextChecks.isNotBlank(resolved)) {
                    if (TextChecks.isNotBlank(word)) {
                        if (!resolveAliases) {
                            chips?.add(QueryTextFormat("text", JsonPrimitive(word)))
                        }
                        textBuilder.append(word)
                        word = ""
                    }
                    textBuilder.append(resolved)

                    if (!resolveAliases) {
                        // Looks up the lower-cased mention in contactsByName. A contact also found
                        // in contacts by email is stored as full Contact JSON, one found only by
                        // name is stored as its email, and an unknown mention is stored as its
                        // text.
                        val contact = contactsByName[resolved.lowercase()]

                        chips?.add(
                            QueryTextFormat(
                                type = "email",
                                value = if (contact != null) {
                                    val match = contacts.firstOrNull { it.email == contact.email }
                                    if (match == null) {
                                        JsonPrimitive(contact.email)
                                    } else {
                                        AuthDefaults.json.encodeToJsonElement(Contact.serializer(), match)
                                    }
                                } else JsonPrimitive(resolved)
                            )
                        )
                    }
                    // i already points past the mention
                    continue
                } else {
                    // A space, either quote mark or a comma ends the current word and is kept as
                    // its own text chip. Every other character joins the word.
                    if (substring == " " || substring == "\"" || substring == "'" || substring == ",") {
                        if (TextChecks.isNotBlank(word)) {
                            if (!resolveAliases) {
                                chips?.add(QueryTextFormat("text", JsonPrimitive(word)))
                            }
                            textBuilder.append(word)
                            word = ""
                        }
                        if (!resolveAliases) {
                            chips?.add(QueryTextFormat("text", JsonPrimitive(substring)))
                        }
                        textBuilder.append(substring)
                    } else {
                        word += substring
                    }
                }
                i = next
            }

            // Flushes a word left over at the end of input.
            if (TextChecks.isNotBlank(word)) {
                if (!resolveAliases) {
                    chips?.add(QueryTextFormat("text", JsonPrimitive(word)))
                }
                textBuilder.append(word)
            }
        }

        // History is cleared on request even when no chips were built, as happens when
        // resolveAliases is true.
        if (clearHistory) {
            history.clear()
        }
        if (chips != null) {
            history.addAll(chips)
        }

        return Pair(input, textBuilder.toString())
    }

    /**
     * Returns at most six contacts, in contacts order, whose name or email starts with the text
     * after the last '@', ignoring case.
     */
    fun suggest(term: String): ArrayList<Contact> {
        // split always yields at least one part, so a term ending in '@' gives an empty query,
        // which matches every contact and returns the first six.
        val query = term.split("@").lastOrNull() ?: ""

        // filter contacts
        val matches = ArrayList<Contact>()
        var resultsCount = 0

        for (contact in contacts) {
            if (resultsCount == 6) {
                break
            }

            // case-insensitive prefix match on name or email
            val nameMatch = contact.name.lowercase(Locale.ROOT).startsWith(query.lowercase(Locale.ROOT))
            val emailMatch = contact.email.lowercase(Locale.ROOT).startsWith(query.lowercase(Locale.ROOT))
            val matchesQuery = nameMatch || emailMatch

            if (matchesQuery) {
                matches.add(contact)
                resultsCount++ // increment count after adding a matching contact
            }
        }
        return matches
    }
}
