/*
 * Forwards to owner.requestPermission with both arguments 0L, returning its result.
 */
package unnamed

class StateMachineContinuation3(private val owner: WorkspaceDataManager) {
    suspend fun invokeSuspend(): Any? = this.owner.requestPermission(0L, 0L)
}
