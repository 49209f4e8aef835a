/*
 * Saves the state of a suspended updatePreferences call on owner; each resume sets label's sign
 * bit and re-enters updatePreferences with a null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


/** Continuation for NotificationApiClient.updatePreferences. */
class LookupContinuation(val owner: NotificationApiClient, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var delegate: NotificationApiClient? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.updatePreferences(null, this)
    }
}
