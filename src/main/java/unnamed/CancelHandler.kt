/*
 * Completion callback that cancels call on every invocation, whatever the tag or throwable.
 */
package unnamed

class CancelHandler(val call: HttpCall<*>, val tag: Int) : (Throwable?) -> Unit {
    override operator fun invoke(it: Throwable?) {
        when (tag) {
            0 -> call.cancel()
            else -> call.cancel()
        }
    }
}
