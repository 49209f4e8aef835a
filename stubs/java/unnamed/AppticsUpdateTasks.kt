/*
 * Stand-ins for the analytics SDK's update-fetch tasks (an outside analytics service that no registry serves), as
 * UpdateChecker2 runs them: the network fetch of the module updates and the customer-group tracking update. Plain
 * stand-ins: the fetch asks the local server that LocalServerSetting names (<server>/zd/apptics/updates, the update
 * service's answer: no in-app update unless a test set one) and publishes its answer, or a failed result while
 * nothing was published yet (as the offline path does); the tracking update changes nothing.
 */
package unnamed

import android.util.Log
import com.zoho.accounts.zohoaccounts.LocalServerSetting
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The network fetch of the updates ([keepCall]: a refresh): publishes the service's answer, or a failure while nothing was published yet. */
class NetworkUpdateTask(private val checker: UpdateChecker2, private val keepCall: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = withContext(Dispatchers.IO) {
            try {
                fetch()
            } catch (e: IOException) {
                Log.w("Apptics", "updates not fetched: " + e.message)
                null
            }
        }
        if (answer != null) {
            checker.publishResults(ApiResponse(answer), emptyList(), "", System.currentTimeMillis(), null)
        } else if (!checker.fetching.get()) {
            checker.publishResults(ApiResponse(null).also {
                it.success = false
                it.setStatus(FailureReason.UNKNOWN_FAILURE)
            }, emptyList(), "", 0L, null)
        }
    }

    private fun fetch(): String {
        val base = LocalServerSetting.url() ?: throw LocalServerSetting.HostNotSetException()
        val connection = URL("$base/zd/apptics/updates").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            val code = connection.responseCode
            if (code < 200 || code > 299) throw LocalServerSetting.ServerAnswerException(code)
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }
}

/** The customer-group tracking update of the user [info] ([enabled]: the server's flag); the stand-in keeps none. */
class TrackingUpdateTask(
    private val checker: UpdateChecker2,
    private val enabled: Boolean,
    private val info: AppticsUserInfo?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
