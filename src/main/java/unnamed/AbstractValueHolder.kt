/*
 * Abstract coroutine scope holding a fixed value; subclasses supply suspending fetch and update
 * steps plus result handling.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

abstract class AbstractValueHolder(val value: Any) : CoroutineScope {
    abstract suspend fun fetchNext(): Any?
    abstract suspend fun update(newValue: Any?): Any?
    abstract fun getResult(): Any?
    abstract fun handleResult(result: Any?, continuation: ContinuationImpl): Any?
}
