/*
 * Splits free text into words and delimiter tokens, and treats an "@" followed by characters that
 * prefix an aliasMap key as a single alias word. normalize walks the text one character at a time.
 * In suggestion mode it swaps each matched alias for its aliasMap value and records nothing.
 * Otherwise it keeps the alias as typed and appends typed tokens to _tokens, resolving aliases to
 * Contact data through fieldsByName and dataItems. Callers fill those maps and lists before
 * calling normalize, and _tokens keeps growing across calls until one passes restartTokens.
 */
package unnamed

import java.util.Locale

class EmailTextParser(private val config: SuggestionController) {

    var pendingRequest: NlpRequest? = null
    private val _tokens = mutableListOf<ZDAskZiaQueryTextFormat>()

    /**
     * Looked up with the lowercased alias word, so keys must be lowercase to be found.
     */
    val fieldsByName: MutableMap<String, Contact> = mutableMapOf()

    /**
     * Alias matching lowercases the probe before a startsWith check against these keys, so only
     * lowercase keys can ever match.
     */
    val aliasMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Searched by id so an "email" token can embed the whole encoded Contact; when no item
     * matches, only the id is stored.
     */
    var dataItems: List<Contact> = emptyList()

    /** The "@" aliases the text may mention, alias -> value (a request's mentionMap). */
    val queries: Map<String, String>
        get() = aliasMap

    /** The tokens of the text last normalized (a request's mentionTextFormat). */
    val reportFormulas: List<ZDAskZiaQueryTextFormat>
        get() = _tokens

    /**
     * Splits [text] into words, joining "@" aliases known in [aliasMap] into one word.
     * Unless [forSuggestions] is set, the matching tokens are recorded as well.
     */
    fun normalize(
        text: String,
        forSuggestions: Boolean,
        restartTokens: Boolean
    ): Pair<String, String> {
        // Without a restart, tokens from earlier calls stay in front of the new ones.
        if (restartTokens) _tokens.clear()

        val words = mutableListOf<String>()

        if (text.isNotBlank()) {
            val n = text.length
            var pos = 0
            var wordBuilder = StringBuilder()

            while (pos < n) {
                val ch = text.substring(pos, pos + 1)
                // Greedy scan: after the "@" characters, each next character is kept only while
                // some aliasMap key still starts with the text so far. With key "@ann" and text
                // "hi @ann,", the scan grows "@ann", stops at the comma and gives end index 7.
                val alias: Pair<String, Int> = if (ch == "@") {
                    var alt = StringBuilder()
                    var j = pos
                    loop@ while (true) {
                        if (j >= text.length) break@loop
                        val chx = text.substring(j, j + 1)

                        if (chx == "@") {
                            alt.append(chx)
                            j += 1
                            continue@loop
                        }

                        if (alt.toString().isNotBlank()) {
                            val searchTerm = alt.toString() + chx
                            val hasMatch = aliasMap.keys.any {
                                it.startsWith(searchTerm.lowercase(Locale.ROOT))
                            }
                            if (hasMatch) {
                                alt.append(chx)
                                j += 1
                                continue@loop
                            }
                        }
                        break@loop
                    }

                    // The alias counts only if its exact lowercased text is a key with a non-blank
                    // value; otherwise "" to pos is returned and the "@" is handled below as an
                    // ordinary character.
                    val aliasStr = alt.toString().lowercase(Locale.ROOT)
                    val full = aliasMap[aliasStr.trim()]

                    if (alt.toString().isNotBlank() && full != null && full.isNotBlank()) {
                        // Suggestion mode returns the mapped value in place of the typed alias.
                        if (forSuggestions) {
                            full to j
                        } else {
                            alt.toString() to j
                        }
                    } else {
                        "" to pos
                    }
                } else {
                    "" to pos
                }

                val (aliasWord, aliasWordEnd) = alias
                if (aliasWord.isNotBlank()) {
                    pos = aliasWordEnd
                    // Any word built before the alias is flushed first, so the tokens keep the
                    // order of the text.
                    if (wordBuilder.toString().isNotBlank()) {
                        val word = wordBuilder.toString()
                        if (!forSuggestions) {
                            _tokens.add(ZDAskZiaQueryTextFormat("text", JsonElementUtils.primitive(word)))
                        }
                        words.add(word)
                        wordBuilder = StringBuilder()
                    }
                    words.add(aliasWord)

                    if (!forSuggestions) {
                        val key = aliasWord.lowercase(Locale.ROOT)
                        val field = fieldsByName[key]

                        // A known field gives an "email" token holding the matching Contact, or
                        // only its id when dataItems lacks it; an unknown alias is stored as
                        // typed.
                        if (field != null) {

                            val id = field.id
                            val dataItem = dataItems.firstOrNull {
                                it.id == id
                            }

                            val data = if (dataItem != null) {
                                JsonCodec.json.encodeToJsonElement(Contact.serializer(), dataItem)
                            } else {
                                JsonElementUtils.primitive(id)
                            }
                            _tokens.add(ZDAskZiaQueryTextFormat("email", data))
                        } else {
                            _tokens.add(ZDAskZiaQueryTextFormat("email", JsonElementUtils.primitive(aliasWord)))
                        }
                    }

                } else {
                    // Apostrophe, double quote, space and comma end the current word and are also
                    // kept as tokens of their own.
                    val delimited = when(ch) {
                        "'" -> "'"
                        "\"" -> "\""
                        " " -> " "
                        "," -> ","
                        else -> null
                    }
                    if (delimited == null) {
                        wordBuilder.append(ch)
                    } else {
                        if (wordBuilder.toString().isNotBlank()) {
                            val word = wordBuilder.toString()
                            if (!forSuggestions) {
                                _tokens.add(ZDAskZiaQueryTextFormat("text", JsonElementUtils.primitive(word)))
                            }
                            words.add(word)
                            wordBuilder = StringBuilder()
                        }
                        if (!forSuggestions) {
                            _tokens.add(ZDAskZiaQueryTextFormat("text", JsonElementUtils.primitive(ch)))
                        }
                        words.add(ch)
                    }
                    pos++
                }
            }

            if (wordBuilder.toString().isNotBlank()) {
                // final word token
                val word = wordBuilder.toString()
                if (!forSuggestions) {
                    _tokens.add(ZDAskZiaQueryTextFormat("text", JsonElementUtils.primitive(word)))
                }
                words.add(word)
            }
        }

        // Returns the input unchanged together with the rebuilt string, which in suggestion mode
        // carries the alias values; blank text gives an empty second part.
        val currentWord = words.joinToString("")
        return text to currentWord
    }
}
