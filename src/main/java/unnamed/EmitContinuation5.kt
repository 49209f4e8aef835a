/*
 * Suspends on the owner's emit with a null value and ignores the result it is passed.
 */
package unnamed

class EmitContinuation5(private val owner: FlowEmitter) {
    suspend fun invokeSuspend(result: Any?): Any? = owner.emit(null)
}
