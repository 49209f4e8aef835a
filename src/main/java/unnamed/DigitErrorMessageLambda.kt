/*
 * Builds the digit-count error text when invoked, reading the live count from the shared ref and
 * the required count from the parser.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DigitErrorMessageLambda : Function0<String> {
    @JvmField
    val ref: Ref.IntRef
    @JvmField
    val parser: RegexRepeat
    constructor(ref: Ref.IntRef, parser: RegexRepeat) {
        this.ref = ref
        this.parser = parser
    }
    override fun invoke(): String {

        return "Only found ${ref.element} digits in a row, but need to parse ${parser.requiredDigits()}"
    }
}
