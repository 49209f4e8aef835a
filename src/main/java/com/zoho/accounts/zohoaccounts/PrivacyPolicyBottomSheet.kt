/*
 * Shows the privacy policy page in a WebView inside a bottom sheet. When the user ticks the
 * acknowledgment checkbox and taps accept, it records acceptance in stored preferences and
 * continues the flow named by callingMethod. The companion factories set the callback, context,
 * params and optional URLs on fields of the new instance. onCreateDialog keeps the dialog that
 * onStart expands and onPause dismisses. onViewCreated wires the buttons and a WebView client that
 * switches between the loader and the page while a page loads.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.HashMap

class PrivacyPolicyBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set by a factory. Used for the policy URL, for stored preferences and for opening the next
     * screen.
     */
    private var myContext: Context? = null
    // Getter renamed so it does not clash with DialogFragment.getDialog()
    @get:JvmName("getDialog_2")
    lateinit var dialog: BottomSheetDialog
    /**
     * Handed on unchanged to whichever screen onAcceptClicked opens.
     */
    private var tokenCallback: IAMTokenCallback? = null
    /**
     * "account_chooser" and "login_screen" pick their own branches in onAcceptClicked, and any
     * other value, including null, leads to the sign-up screen.
     */
    private var callingMethod: String? = null
    /**
     * Forwarded to the login and sign-up screens. The account chooser branch reads "login_params"
     * from stored preferences instead.
     */
    private var params: Map<String, String>? = null
    /**
     * Set only by the six-argument getInstance and read only in the sign-up branch, like cnURL.
     */
    private var customSignUpURL: String? = null
    private var cnURL: String? = null
    /**
     * Assigned in onViewCreated before loadUrl, because CustomWebViewClient toggles it as soon as
     * a page starts.
     */
    lateinit var loader: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the theme applies to the dialog built there.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.privacy_policy_bottom_sheet_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept so onStart can reach its behavior and onPause can dismiss it.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog
    }

    companion object {
        /**
         * The activity becomes the stored context.
         */
        fun newInstance(
            activity: Activity?, callback: IAMTokenCallback?,
            params: HashMap<String, String>?, callingMethod:String
        ): PrivacyPolicyBottomSheet {
            val args = Bundle()
            // This overload puts params into the arguments bundle and also into the params field
            // that onAcceptClicked passes on.
            args.putSerializable("params", params)
            val privacyPolicyBottomSheet = PrivacyPolicyBottomSheet()
            privacyPolicyBottomSheet.tokenCallback = callback
            privacyPolicyBottomSheet.arguments = args
            privacyPolicyBottomSheet.myContext = activity
            privacyPolicyBottomSheet.callingMethod = callingMethod
            privacyPolicyBottomSheet.params = params
            return privacyPolicyBottomSheet
        }

        /**
         * Leaves customSignUpURL and cnURL null, so a sign-up branch reached from this factory
         * passes nulls for both.
         */
        fun getInstance(context: Context?, callback: IAMTokenCallback?,params:Map<String,String>?,
        callingMethod:String): PrivacyPolicyBottomSheet {
            val args = Bundle()
            val privacyPolicyBottomSheet = PrivacyPolicyBottomSheet()
            privacyPolicyBottomSheet.tokenCallback = callback
            privacyPolicyBottomSheet.arguments = args
            privacyPolicyBottomSheet.myContext = context
            privacyPolicyBottomSheet.callingMethod = callingMethod
            privacyPolicyBottomSheet.params=params
            return privacyPolicyBottomSheet
        }

        /**
         * Sets the two URLs that only the sign-up branch uses.
         */
        fun getInstance(
            context: Context, callback: IAMTokenCallback?,
            customSignUpURL: String?, customParams: Map<String, String>?, cnURL:String?,
            callingMethod:String): PrivacyPolicyBottomSheet {
            val args = Bundle()
            val privacyPolicyBottomSheet = PrivacyPolicyBottomSheet()
            privacyPolicyBottomSheet.tokenCallback = callback
            privacyPolicyBottomSheet.arguments = args
            privacyPolicyBottomSheet.myContext = context
            privacyPolicyBottomSheet.callingMethod = callingMethod
            privacyPolicyBottomSheet.params=customParams
            privacyPolicyBottomSheet.customSignUpURL=customSignUpURL
            privacyPolicyBottomSheet.cnURL=cnURL
            return privacyPolicyBottomSheet
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully rather than at its peek height, so the page and both buttons are
        // visible.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws instead of returning null when an id is absent from the inflated
        // layout.
        loader = view.requireViewById<ProgressBar>(R.id.progressBar);
        val acceptButton = view.requireViewById<Button>(R.id.accept)
        val rejectButton = view.requireViewById<Button>(R.id.reject)
        val acknowledgmentNote = view.requireViewById<CheckBox>(R.id.acknowledgment_note)
        val webView = view.requireViewById<WebView>(R.id.web_view)
        val privacyPolicyUrl  = URLUtils.getPrivacyPolicyUrl(myContext)
        // Set before loadUrl, so the first onPageStarted already hides the page and shows the
        // loader.
        webView.webViewClient = CustomWebViewClient()
        webView.loadUrl(privacyPolicyUrl)
        // Accept is enabled only while the box is checked, and its text color follows that state.
        acknowledgmentNote.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                acceptButton.isEnabled = true
                acceptButton.setTextColor(ContextCompat.getColor(view.context, R.color.sso_text_color))
            } else {
                acceptButton.isEnabled = false
                acceptButton.setTextColor(ContextCompat.getColor(view.context, R.color.manage_text_light))
            }
        }
        acceptButton.setOnClickListener { onAcceptClicked() }
        // Closes the sheet without storing the preference or calling any follow-up screen.
        rejectButton.setOnClickListener { super.dismiss() }
    }

    override fun onPause() {
        super.onPause()
        // The sheet is closed whenever the host pauses, so it must be shown again to reappear.
        dialog.dismiss()
    }

    private fun onAcceptClicked() {
        // Acceptance is stored before any follow-up screen is opened.
        Util.setBooleanIntoStoredPref(myContext, "privacy_policy", true)
        if(callingMethod == "account_chooser"){
            // Uses the fragment's host activity, not myContext. The cast throws if the host is not
            // an AppCompatActivity.
            val appCompatActivity = activity as AppCompatActivity
            AccountChooserBottomSheetDialog.newInstance(activity, tokenCallback,
                Util.getParamMap(Util.getFromStoredPref(myContext, "login_params")))
                .show(appCompatActivity.supportFragmentManager, "")
        }else if(callingMethod == "login_screen"){
            // Both !! operators throw if the context or callback was passed in as null.
            IAMOAuth2SDK.getInstance(myContext).presentLoginScreen(myContext!!, tokenCallback!!, params)
        }else{
            IAMOAuth2SDKImpl.getInstance(myContext!!).internalPresentSignUpScreen(
                myContext!!, tokenCallback, customSignUpURL, params, cnURL)
        }
        super.dismiss()

    }

    /**
     * Declared inner so it can reach the fragment's loader.
     */
    inner class CustomWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Hides the page while it loads so that a partly drawn page is not shown.
            view?.visibility = View.INVISIBLE
            loader.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            loader.visibility = View.INVISIBLE
            view?.visibility = View.VISIBLE
            super.onPageFinished(view, url)
        }
    }
}
