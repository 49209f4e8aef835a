package unnamed

/**
 * Reads the top-level entries of a JSON object's text without decoding it: each key with the
 * index range (inclusive) of its raw value in the text, so a caller can cut a large value out of
 * the text or hand it on as it is (the pivot builder does both with "dataTextNew").
 */
object JsonEntries {

    /**
     * The top-level entries of the object in [s], in text order: key to the inclusive range of its
     * raw value (a string value's range takes in its quotes). Text that is not an object gives none.
     */
    fun parseTopLevelEntries(s: String): List<Pair<String, IntRange>> {
        val entries = mutableListOf<Pair<String, IntRange>>()
        var i = skipWhitespace(s, 0)
        if (i >= s.length || s[i] != '{') return entries
        i++
        while (true) {
            i = skipWhitespace(s, i)
            if (i >= s.length || s[i] == '}') return entries
            if (s[i] == ',') {
                i++
                continue
            }
            if (s[i] != '"') return entries
            val keyEnd = endOfValue(s, i)
            if (keyEnd < 0) return entries
            val key = unquote(s.substring(i + 1, keyEnd))
            i = skipWhitespace(s, keyEnd + 1)
            if (i >= s.length || s[i] != ':') return entries
            val valueStart = skipWhitespace(s, i + 1)
            if (valueStart >= s.length) return entries
            val valueEnd = endOfValue(s, valueStart)
            if (valueEnd < 0) return entries
            entries.add(key to (valueStart..valueEnd))
            i = valueEnd + 1
        }
    }

    /** The raw text of the top-level entry [key] of the object in [s]; null when there is none. */
    fun findValue(s: String, key: String): String? {
        val range = parseTopLevelEntries(s).lastOrNull { it.first == key }?.second ?: return null
        return s.substring(range.first, range.last + 1)
    }

    private fun skipWhitespace(s: String, from: Int): Int {
        var i = from
        while (i < s.length && s[i].isWhitespace()) i++
        return i
    }

    /** The index of the last character of the value starting at [start]; -1 when the text ends first. */
    private fun endOfValue(s: String, start: Int): Int {
        when (s[start]) {
            '"' -> {
                var i = start + 1
                while (i < s.length) {
                    when (s[i]) {
                        '\\' -> i += 2
                        '"' -> return i
                        else -> i++
                    }
                }
                return -1
            }

            '{', '[' -> {
                var depth = 0
                var i = start
                while (i < s.length) {
                    when (s[i]) {
                        '"' -> {
                            i = endOfValue(s, i)
                            if (i < 0) return -1
                        }

                        '{', '[' -> depth++
                        '}', ']' -> {
                            depth--
                            if (depth == 0) return i
                        }
                    }
                    i++
                }
                return -1
            }

            else -> {
                // A number, true, false or null runs up to the next separator.
                var i = start
                while (i + 1 < s.length && s[i + 1] != ',' && s[i + 1] != '}' && s[i + 1] != ']' && !s[i + 1].isWhitespace()) i++
                return i
            }
        }
    }

    /** A key's text with its JSON escapes read. */
    private fun unquote(raw: String): String {
        if (raw.indexOf('\\') < 0) return raw
        val out = StringBuilder(raw.length)
        var i = 0
        while (i < raw.length) {
            val c = raw[i]
            if (c == '\\' && i + 1 < raw.length) {
                when (val e = raw[i + 1]) {
                    'n' -> out.append('\n')
                    't' -> out.append('\t')
                    'r' -> out.append('\r')
                    'b' -> out.append('\b')
                    'f' -> out.append('\u000C')
                    'u' -> if (i + 5 < raw.length) {
                        out.append(raw.substring(i + 2, i + 6).toInt(16).toChar())
                        i += 4
                    }
                    else -> out.append(e)
                }
                i += 2
            } else {
                out.append(c)
                i++
            }
        }
        return out.toString()
    }
}
