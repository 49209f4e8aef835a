/*
 * Runs one action on owner.controller with the same timestamp, chosen by kind. Kind 0 starts a
 * Delayer, 1 runs a user-input priority mutation, 2 calls moveTo with true, and any other kind
 * calls moveTo with false.
 */
package unnamed
import androidx.compose.foundation.MutatePriority

class TimedCollectLambda(private val kind: Int, private val owner: Owner, private val timestamp: Long) {
    suspend fun invokeSuspend(): Any? {
        return when (kind) {
            0 -> Delayer.start(owner.controller, timestamp)
            1 -> {
                owner.controller.runWithMode(MutatePriority.UserInput, StatusBarColorUpdater(timestamp, null))
                Unit
            }
            2 -> {
                owner.controller.moveTo(timestamp, true)
                Unit
            }
            else -> {
                owner.controller.moveTo(timestamp, false)
                Unit
            }
        }
    }
}
