/*
 * One suspending handler that takes a string and an untyped callback.
 */
package unnamed

interface SuspendingStringHandler {

    suspend fun handle(value: String, continuation: (Any?) -> Any?) : Any?
}
