// Stand-in for the Apptics feedback SDK's feedback-screen state reader (outside code that no registry serves), which
// AppticsFeedbackViewModel starts from: the state its saveState wrote ("feed_state" in the feedback module's
// preferences: accounts, guest accounts, the selected index and the image attachments, each a JSON text) when the
// screen is recreated, or a fresh screen's empty state for null. Plain stand-in: only the members the view model calls.
package unnamed

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

class AppticsFeedbackAction(savedState: String?) {
    private val state = savedState?.let { JSONObject(it) } ?: JSONObject()

    fun getIamAccounts(): ArrayList<String> = strings(state.optJSONArray("accounts"))

    fun getGuestAccount(): ArrayList<String> = strings(state.optJSONArray("guestAccounts"))

    /** -1 while no account was chosen yet. */
    fun getSelectedIndex(): Int = state.optInt("selectedIndex", -1)

    fun getStoredAttachments(): ArrayList<Any> = ArrayList<Any>().apply {
        for (text in strings(state.optJSONArray("attachments"))) {
            val file = JSONObject(text)
            add(FeedbackAttachment(Uri.parse(file.getString("uri")), file.getString("imageName"),
                file.getString("imageSize"), null, Uri.parse(file.getString("originalUri"))))
        }
    }

    private fun strings(array: JSONArray?): ArrayList<String> =
        ArrayList<String>().apply { for (i in 0 until (array?.length() ?: 0)) add(array!!.getString(i)) }
}
