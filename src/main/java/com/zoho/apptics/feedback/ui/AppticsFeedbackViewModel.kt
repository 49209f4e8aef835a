/*
 * Keeps the feedback form's state across screen changes; the account lists, selected index and
 * attachments come from the AppticsFeedbackAction when the model is built. saveState writes the
 * whole form as one JSON string into the module preferences. submitFeedback turns the spinner
 * position, the two switches and the image attachments into the arguments for
 * FeedbackHelper.submitFeedback. The pair cached by loadSelectedAccountName is read at submit
 * time, so it must run first for its second value to be sent.
 */
package com.zoho.apptics.feedback.ui

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppticsConstants
import unnamed.AppticsFeedbackAction
import unnamed.DiagnosticsStore
import unnamed.FeedbackCallback
import unnamed.FeedbackExtras
import unnamed.FeedbackHelper
import unnamed.FeedbackAttachment as ImageAttachment

class AppticsFeedbackViewModel(appticsFeedbackAction: AppticsFeedbackAction) : ViewModel() {
    val accounts: ArrayList<String>
    val guestAccounts: ArrayList<String>
    val attachments: ArrayList<Any>

    private var selectedIndex: Int = 0
    private var isInitialized: Boolean = false
    private var isSubmitted: Boolean = false

    /**
     * First value is an account name; the second is sent only when that name equals the submitted
     * account. Stays null until loadSelectedAccountName finds an account.
     */
    private var selectedAccount: Pair<String, String?>? = null

    init {
        accounts = appticsFeedbackAction.getIamAccounts()
        guestAccounts = appticsFeedbackAction.getGuestAccount()
        selectedIndex = appticsFeedbackAction.getSelectedIndex()
        attachments = appticsFeedbackAction.getStoredAttachments()
        isInitialized = true
        viewModelScope.launch(Dispatchers.Main) {
            loadSettings()
        }
    }


    fun loadSelectedAccountName(): String? {
        // runBlocking holds the calling thread until the lookup ends; a null result leaves
        // selectedAccount as it was and returns null.
        return runBlocking(EmptyCoroutineContext) { FeedbackHelper.loadSelectedAccount() }?.also {
            selectedAccount = it
        }?.first
    }

    fun isSubmitted(): Boolean {
        return isSubmitted
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun markSubmitted() {
        this.isSubmitted = true
    }

    fun setInitialized(f: Boolean) {
        this.isInitialized = f
    }

    fun isInitialized(): Boolean {
        return isInitialized
    }

    /**
     * The state is stored under the key "feed_state"; apply() writes it to disk asynchronously.
     */
    fun saveState(s: String, logSwitchState: Boolean, diagnosisSwitchState: Boolean) {
        val index = selectedIndex
        val accounts = this.accounts
        val garr = guestAccounts
        val attachments = this.attachments
        val editor = FeedbackHelper.feedbackModule.getPreferences().edit()

        val stateJson = JSONObject().apply {
            put("feedbackMessage", s)
            put("isLogsEnabled", logSwitchState)
            put("isDiagnosticsEnabled", diagnosisSwitchState)

            val filesJsonArray = JSONArray()
            for (file in attachments) {
                // Only ImageAttachment entries are saved; other attachment types are dropped from
                // the stored state.
                if (file is ImageAttachment) {
                    val fileJson = JSONObject()
                    fileJson.put("uri", file.uri.toString())
                    fileJson.put("originalUri", file.originalUri.toString())
                    fileJson.put("imageSize", file.imageSize)
                    fileJson.put("imageName", file.imageName)
                    // Each attachment goes into the array as a JSON string rather than a nested
                    // object, so a reader must parse each element again.
                    filesJsonArray.put(fileJson.toString())
                }
            }
            put("attachments", filesJsonArray)

            val accountsJsonArray = JSONArray()
            for (account in accounts) {
                accountsJsonArray.put(account)
            }
            put("accounts", accountsJsonArray)

            val garrJsonArray = JSONArray()
            for (account in garr) {
                garrJsonArray.put(account)
            }
            put("guestAccounts", garrJsonArray)

            put("selectedIndex", index)
        }
        editor.putString("feed_state", stateJson.toString())
        editor.apply()
    }

    fun submitFeedback(
        feedbackExtras: FeedbackExtras,
        s: String,
        spinner: AppCompatSpinner,
        chkbox1: SwitchCompat,
        chkbox2: SwitchCompat,
        s1: String?,
        qm: FeedbackCallback?
    ) {
        // The spinner position indexes accounts directly, so the spinner must list the same
        // accounts in the same order; a position outside the list throws.
        val selectedItemPosition = spinner.selectedItemPosition
        val accountNameToSubmit = accounts[selectedItemPosition]
        val urilist = arrayListOf<String>()
        attachments.forEach {
            if (it is ImageAttachment) {
                urilist.add(it.uri.toString())
            }
        }
        val iamAccount = accounts[selectedItemPosition]
        // True only when the pick is neither the anonymous slot at position 0 (if that option
        // exists) nor a guest account. Example: with the anonymous option on, a non-guest name at
        // position 2 gives true and is sent; position 0 gives false and null is sent.
        val isAnonymous =
            (FeedbackHelper.hasAnonymousOption && selectedItemPosition == 0 || guestAccounts.contains(accountNameToSubmit)) == false
        val userResInfo = selectedAccount
        FeedbackHelper.submitFeedback(
            s,
            if (isAnonymous) {
                iamAccount
            } else {
                null
            },
            if (iamAccount == userResInfo?.first) {
                userResInfo?.second
            } else {
                null
            },
            if (guestAccounts.contains(iamAccount)) {
                iamAccount
            } else {
                null
            },
            feedbackExtras.orientation,
            feedbackExtras.screenName,
            feedbackExtras.type,
            feedbackExtras.source,
            chkbox1.isChecked && DiagnosticsStore.logs.isNotEmpty(),
            chkbox2.isChecked && DiagnosticsStore.diagnostics.isNotEmpty(),
            urilist,
            s1,
            qm
        )
    }

    companion object {

        @JvmStatic
        fun loadSettings() {
            // Only reads the shared module set; the value is not used.
            AppticsConstants.modules
        }

        @JvmStatic
        fun formatFileSize(sizeInBytes: String): String {
            // Picks the unit from the digit count, not the numeric value, and cuts off digits
            // instead of rounding, in steps of 1000. Example: "2048" has 4 digits and gives "2
            // KB"; "1536000" has 7 and gives "1 MB". Of the 8-digit strings only "10000000" is
            // accepted; any other 8-digit string or longer input throws.
            return when (sizeInBytes.length) {
                in 0..3 -> "$sizeInBytes B"
                in 4..6 -> "${sizeInBytes.substring(0,sizeInBytes.length-3)} KB"
                7 ->  "${sizeInBytes.substring(0,1)} MB"
                8 ->  when (sizeInBytes) {
                    "10000000" -> "10 MB"
                    else -> throw Exception()
                }
                else -> throw Exception()
            }
        }
    }
}
