/*
 * Runs one deferred action picked by kind: kind 0 cancels a job, any other kind calls a function.
 */
package unnamed

class ActionLambda(
    private val kind: Int,
    private val target: Any,
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                (target as LoggingSupervisorJob).cancel(null)
            }
            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }
}
