/*
 * Wraps a letters string as a LetterFilter and prints it as FirstLetter(letters=...).
 */
package unnamed

data class FirstLetterFilter(val letters: String) : LetterFilter(
) {
    override fun toString(): String {
        return StringBuilderUtils.concatThree(
            "FirstLetter(letters=",
            letters,
            ")"
        )
    }
}
