// Stand-in for the Apptics feedback SDK's feedback sender (outside code that no registry serves), as
// FeedbackHelper.submitFeedback calls it. Plain stand-in: only the member that caller uses. It posts the feedback
// as a form to the local server that LocalServerSetting names (<server>/zd/feedback, as the AppticsFeedback
// stand-in does): the fields of [feedback], the network status and bandwidth, the tag, the logs and diagnostics
// texts when given, and the screenshots' file names; then tells [callback] whether the server took it.
package unnamed

import android.util.Log
import com.zoho.accounts.zohoaccounts.LocalServerSetting
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object FeedbackSender {
    suspend fun send(
        feedback: JSONObject,
        networkStatus: String,
        networkBandwidth: String,
        tag: String,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        screenshots: ArrayList<File>,
        callback: FeedbackCallback,
    ) {
        val fields = LinkedHashMap<String, String>()
        for (key in feedback.keys()) {
            fields[key] = feedback.get(key).toString()
        }
        fields["networkstatus"] = networkStatus
        fields["networkbandwidth"] = networkBandwidth
        fields["tag"] = tag
        logs?.let { fields["logs"] = it.toString() }
        diagnostics?.let { fields["diagnostics"] = it.toString() }
        fields["attachments"] = screenshots.joinToString(",") { it.name }
        val sent = withContext(Dispatchers.IO) {
            try {
                post(fields)
                true
            } catch (e: IOException) {
                Log.w("Apptics", "feedback not sent: " + e.message)
                false
            }
        }
        callback.onFeedbackResult(sent)
    }

    private fun post(fields: Map<String, String>) {
        val base = LocalServerSetting.url() ?: throw LocalServerSetting.HostNotSetException()
        val body = fields.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val connection = URL("$base/zd/feedback").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            if (code < 200 || code > 299) {
                throw LocalServerSetting.ServerAnswerException(code)
            }
        } finally {
            connection.disconnect()
        }
    }
}
