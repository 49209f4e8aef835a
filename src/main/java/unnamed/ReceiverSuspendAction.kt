/*
 * Suspending action: variant 0 updates the owner's notification state, and any other variant
 * reloads the owner.
 */
package unnamed

class ReceiverSuspendAction(val variant: Int, val owner: ActionOwner) : suspend (MetricsLog) -> Unit {
    override suspend fun invoke(scope: MetricsLog) {
        if (variant == 0) {
            owner.notificationState.update()
        } else {
            owner.reload()
        }
    }
}
