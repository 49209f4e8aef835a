/*
 * Builds a parse error message, only when invoked, naming what was expected and what was found.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ExpectedValueMessage(
    private val owner: StringTrie,
    private val input: String,
    private val startIndex: Int,
    private val endIndex: Ref.IntRef
) : () -> String {
    /**
     * endIndex is read at call time.
     */
    override fun invoke() = "Expected ${owner.name} but got ${input.subSequence(startIndex, endIndex.element)}"
}
