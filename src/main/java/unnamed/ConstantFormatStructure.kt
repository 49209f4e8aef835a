/*
 * Treats a fixed text as a format. formatter wraps the text in a ConstantFormatter. parser splits
 * the text into a leading run of digits, the plain text, and a trailing run of digits.
 */
package unnamed

private class ConstantFormatStructure(val text: String) : FormatStructure {
    override fun formatter(): WindowLayoutInfo2 = ConstantFormatter(text)

    override fun equals(other: Any?): Boolean {
        return other is ConstantFormatStructure && text == other.text
    }

    override fun hashCode(): Int = text.hashCode()

    override fun parser(): ConfigParser {
        val str = text
        // Empty text gives no specs. Example: "12ab34" gives a digit run "12", the token "ab", and
        // a digit run "34". Text made only of digits, such as "77", gives a single digit run.
        val numParseInfos = if (str.isEmpty()) emptyList() else buildList<ParserSpec> {
            val textBuilder =
                if (str[0].isDigit()) {
                    val word = str.takeWhile { it.isDigit() }
                    add(RegexRepeat(listOf(DigitRun(word))))
                    str.dropWhile { it.isDigit() }
                } else str

            if (textBuilder.isNotEmpty()) {
                // The suffix here is never empty, because textBuilder always starts with a
                // non-digit.
                if (textBuilder.last().isDigit()) {
                    // trailing digits become their own number run after the plain text
                    val last = textBuilder.takeLastWhile { it.isDigit() }
                    val suffix = textBuilder.dropLast(last.length)
                    add(TokenInfo(suffix))
                    add(RegexRepeat(listOf(DigitRun(last))))
                } else {
                    add(TokenInfo(textBuilder))
                }
            }
        }
        return ConfigParser(numParseInfos, emptyList())
    }

    override fun toString(): String {
        return "ConstantFormatStructure($text)"
    }
}
