/*
 * Suspends on the owner's emit, passing null as the value.
 */
package unnamed

class EmitContinuation(private val owner: FlowEmitter) {
    suspend operator fun invoke() {
        owner.emit(null)
    }
}
