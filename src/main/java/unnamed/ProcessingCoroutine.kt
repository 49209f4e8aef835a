/*
 * Runs a three-step job as a suspend function value. It creates an entry, runs it on the owner's
 * dispatcher, then collects items and runs a follow-up step on the same dispatcher. A null from
 * either of the first two steps stops the job early with -1. Otherwise the first dispatcher step's
 * value is returned as an Int.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ProcessingCoroutine(private val owner: SdkRequestHolder, private val name: String, private val category: String, private val action: String, private val detail: String, private val primaryBuffer: StringBuilder, private val secondaryBuffer: StringBuilder, private val resultList: ArrayList<Any?>): suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        val progress = SdkRequestHolder.createEntry(owner, name, category, action, detail) ?: return -1
        val elapsedMillis = withContext(owner.dispatcher, FeedbackEntityAction(progress, null, 0))
            ?: return -1
        val iterate = SdkRequestHolder.collectItems(owner, elapsedMillis.toInt(), primaryBuffer, secondaryBuffer, resultList)
        withContext(owner.dispatcher, ProxyCoroutine(iterate, null, 5))
        return elapsedMillis.toInt()
    }
}
