// Stand-in for the Apptics feedback SDK's feedback sender (outside code that no registry serves), as
// FeedbackHelper.submitFeedback calls it. Plain stand-in: only the member that caller uses. It posts the feedback
// to the local server that LocalServerSetting names (<server>/zd/feedback, as the AppticsFeedback stand-in does), as
// a multipart form: the fields of [feedback], the account it is sent as, that account's detail and the guest account
// when given (FeedbackHelper passes them on under the names networkStatus, networkBandwidth and tag; the feedback
// screen's view model hands it the account, its detail and the guest account there), the logs and diagnostics texts
// when given, and each attached image ([screenshots]: content or file URIs) as a file; then tells [callback] whether
// the server took it.
package unnamed

import android.net.Uri
import android.util.Log
import com.zoho.accounts.zohoaccounts.LocalServerSetting
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object FeedbackSender {
    suspend fun send(
        feedback: JSONObject,
        account: String?,
        accountDetail: String?,
        guestAccount: String?,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        screenshots: ArrayList<String>,
        callback: FeedbackCallback?,
    ) {
        val fields = LinkedHashMap<String, String>()
        for (key in feedback.keys()) {
            fields[key] = feedback.get(key).toString()
        }
        account?.let { fields["account"] = it }
        accountDetail?.let { fields["accountdetail"] = it }
        guestAccount?.let { fields["guestaccount"] = it }
        logs?.let { fields["logs"] = it.toString() }
        diagnostics?.let { fields["diagnostics"] = it.toString() }
        val sent = withContext(Dispatchers.IO) {
            try {
                post(fields, screenshots)
                true
            } catch (e: IOException) {
                Log.w("Apptics", "feedback not sent: " + e.message)
                false
            }
        }
        callback?.onFeedbackResult(sent)
    }

    private fun post(fields: Map<String, String>, images: List<String>) {
        val base = LocalServerSetting.url() ?: throw LocalServerSetting.HostNotSetException()
        val boundary = UUID.randomUUID().toString()
        val body = ByteArrayOutputStream()
        fun head(text: String) = body.write(("--$boundary\r\n$text\r\n\r\n").toByteArray(Charsets.UTF_8))
        for ((name, value) in fields) {
            head("Content-Disposition: form-data; name=\"$name\"")
            body.write((value + "\r\n").toByteArray(Charsets.UTF_8))
        }
        images.forEachIndexed { index, image ->
            val uri = Uri.parse(image)
            val bytes = AppServices.appContext.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: throw IOException("attachment not readable: $image")
            head("Content-Disposition: form-data; name=\"attachment$index\"; filename=\"${uri.lastPathSegment ?: "image$index"}\"\r\n" +
                "Content-Type: image/png")
            body.write(bytes)
            body.write("\r\n".toByteArray(Charsets.UTF_8))
        }
        body.write("--$boundary--\r\n".toByteArray(Charsets.UTF_8))
        val connection = URL("$base/zd/feedback").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            if (code < 200 || code > 299) {
                throw LocalServerSetting.ServerAnswerException(code)
            }
        } finally {
            connection.disconnect()
        }
    }
}
