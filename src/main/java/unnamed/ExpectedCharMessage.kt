/*
 * Builds, on each call, a message pairing the parser's address with a character.
 */
package unnamed

class ExpectedCharMessage(private val `field`: BooleanFlagParser, private val expected: Char) : () -> String {
    open override fun invoke(): String = "Expected ${this.`field`.address} but got $expected"
}
