/*
 * Suspending callback that measures the receiver's node; the owner must be a DefaultLayoutHost, or
 * the cast throws.
 */
package unnamed

class SuspendLambdaHandler(
  private val owner: LayoutHost,
) : suspend (LayoutReceiver) -> Unit {
  override suspend fun invoke(receiver: LayoutReceiver) {
    (owner as DefaultLayoutHost).measureNode(receiver.node)
  }
}
