/*
 * Resumes owner.execute with itself after storing the result and setting the sign bit of state.
 */
package unnamed

class StateMachineContinuation2(val owner: NotificationApiClient) {

    var state: Int = 0

    var result: Any? = null

    var delegate: NotificationApiClient? = null

    fun invokeSuspend(param: Any?): Any? {
        result = param
        state = state or Int.MIN_VALUE
        return owner.execute(this)
    }
}
