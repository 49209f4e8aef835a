/*
 * Builds an "expected X but got Y" parse message, computed only when invoke is called.
 */
package unnamed

import kotlin.jvm.functions.Function0

internal class ExpectedTokenMessage(
    private val tokenInfo: TokenInfo,
    private val input: String,
    private val start: Int,
    private val length: Int
) : Function0<String> {
    override fun invoke(): String {
        val expected = tokenInfo.expected
        // The end index adds one, so length + 1 characters are taken: start 2 and length 3 give
        // indices 2 through 5.
        val substring = input.subSequence(start, start + length + 1).toString()
        return "Expected $expected but got $substring"
    }
}
