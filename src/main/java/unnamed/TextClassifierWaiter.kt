/*
 * Gets a text classifier under the holder's mutex. It reuses the current one unless that is null
 * or destroyed; in that case it waits up to 300 ms and gets null on timeout. The lock is released
 * before block runs. block gets up to 200 ms, and invoke returns null if that time runs out.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds

class TextClassifierWaiter(
    val holder: ClassifierHolder,
    val block: suspend (TextClassifier?) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val classifier = holder.mutex.withLock {
            val current = holder.classifier
            if (current == null || current.isDestroyed) {
                // Null when no classifier shows up in time.
                withTimeoutOrNull(300.milliseconds) {
                    holder.awaitClassifier()
                }
            } else {
                current
            }
        }

        return withTimeoutOrNull(200.milliseconds) {
            block(classifier)
        }
    }
}
