/*
 * Keeps the state of a suspended ApplyBinaryMathRuleEngine.apply call between resumptions and
 * hands control back to apply when it is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import io.ktor.client.HttpClient

/** Continuation for ApplyBinaryMathRuleEngine.apply. */
class ApplyContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: RuleHost? = null; var spec: RequestBuilder? = null; var session: HttpClient? = null; var firstRef: Ref.ObjectRef<*>? = null; var secondRef: Ref.ObjectRef<*>? = null; var snapshot: RuleSnapshot? = null; var name: String? = null; var thirdRef: Ref.ObjectRef<*>? = null
    var result: Any? = null; var label = 0
    /**
     * Stores the outcome and sets label's sign bit while keeping its lower resume bits. It then
     * re-enters apply with null arguments, so only the fields above carry state across.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result; label = label or Int.MIN_VALUE; return ApplyBinaryMathRuleEngine.apply(null, null, null, null, this) }
}
