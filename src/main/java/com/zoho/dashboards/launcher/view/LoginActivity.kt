/*
 * Runs the login screen: a Compose tree picks the white-label or standard login view, an
 * account-switch overlay and a progress dialog, all driven by a LoginViewState built by
 * LoginViewFactory. Cloud sign-in and sign-up go through the SSO helpers and, on success, hand
 * over to LauncherActivity along with any deep link. On-premise sign-in parses the entered address
 * into the shared host field and checks whether the URL is trusted. If consent is needed, the
 * answer comes back through option. validateBuild then fetches the server's OAuth client details
 * and opens on-premise sign-in, while hideButton and showButton lock and unlock the view-based
 * controls around each attempt.
 */
package com.zoho.dashboards.launcher.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.zoho.dashboards.R
import com.zoho.dashboards.ZDProgressDialog
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.AppUpdateActivity
import com.zoho.dashboards.common.CallBack
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.OnPremiseRequestUtil
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.common.WhiteLabelConstants
import com.zoho.dashboards.common.setColor
import com.zoho.dashboards.home.views.ZDSwitchAccountView
import com.zoho.dashboards.home.views.getViewBackgroundColor
import com.zoho.dashboards.launcher.view.components.WLLoginView
import com.zoho.dashboards.launcher.view.components.ZDLoginView
import com.zoho.dashboards.launcher.view.presenter.LoginViewActions
import com.zoho.dashboards.launcher.view.presenter.LoginViewState
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.zdcommon.dataModal.TargetType
import com.zoho.zdcommon.libcontracts.SSOServiceCallback
import com.zoho.zdcommon.libcontracts.SSOServiceError
import unnamed.DataCenter
import unnamed.SsoCallback
import unnamed.SsoError

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

/**
 * Implements CallBack so the SSL consent dialog can report its answer through option, and
 * LoginViewActions so the Compose views can start sign-in, sign-up and the jump to the main
 * screen.
 */
class LoginActivity : AppUpdateActivity(), CallBack, LoginViewActions {

    private var webAddressInput: EditText? = null
    private var hostNameInput: EditText? = null
    private var portNameInput: EditText? = null
    private var webAddressInputClear: ImageButton? = null
    private var hostNameInputClear: ImageButton? = null
    private var portNameInputClear: ImageButton? = null
    private var loginContentView: ConstraintLayout? = null
    private var loadingImageContainer: LinearLayout? = null
    private var tabContainer: LinearLayout? = null
    private var bottomContainer: LinearLayout? = null
    private var loginInContainer: ConstraintLayout? = null
    private var centerImageView: ImageView? = null
    private var websiteAddressTab: TextView? = null
    private var hostNameTab: TextView? = null
    private var signInButton: TextView? = null
    private var tryOurSample: TextView ?= null
    private var domainLabel: TextView? = null
    private var welcomeLabel: TextView? = null
    private var analyticsPlusWelcomeTextView: TextView? = null
    private var websiteHostErrorMessage: TextView? = null
    private var portErrorMessage: TextView? = null
    /**
     * Deep link passed in by the launching intent; loadMainView forwards it to LauncherActivity so
     * it is not lost across the login step.
     */
    private var deepLinkData: Uri? = null

    /**
     * Selects the on-premise input mode: true reads one combined address field, false reads
     * separate host and port fields.
     */
    var isWebAddress = true
    /**
     * When false, updateLayoutView shows the on-premise tabs and inputs and wires the button to
     * onPremiseSignInTapped.
     */
    var isCloud = true
    private val onPremiseUtils = OnPremiseRequestUtil()
    /**
     * Full on-premise URL built by onPremiseSignInTapped. option reads it later after the consent
     * dialog, so it must stay set until validation starts.
     */
    var host = ""

    /**
     * Assigned inside the setContent lambda, so any action that runs before the first composition
     * would hit an uninitialised lateinit.
     */
    lateinit var viewModel: LoginViewState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Night mode is forced on before updateTheme so the theme applied here reads the dark
        // setting.
        AppProperties.nightModeLiveData.value = true
        updateTheme()
        // The extra arrives as a string and is parsed once here; it is turned back into a string
        // when forwarded.
        intent.getStringExtra("deepLinkData")?.let {
            deepLinkData = Uri.parse(it)
        }

        setContent {
            // ViewModelProvider keeps one LoginViewState per activity store, so recomposition and
            // configuration changes get the same instance rather than a new one.
            viewModel = ViewModelProvider(this, LoginViewFactory(this)).get(LoginViewState::class.java)
            // Null entries are dropped before the check. If the SSO layer returns null instead of
            // a list, showAccountSwitchView keeps its current value.
            AppDelegate.zdFeatureImpl.getSSOImplementation(false).getUsersList()?.let { list ->
                val newList = list.filterNotNull()
                viewModel.showAccountSwitchView = newList.isNotEmpty()
            }

            DashboardsTheme {
                // Back is intercepted only while the gallery is visible, and then it just hides
                // the gallery instead of leaving the activity.
                BackHandler(viewModel.showGalleryView) {
                    viewModel.showGalleryView = false
                }

                // The login view and the gallery are mutually exclusive on showGalleryView, and
                // neither animates in or out.
                AnimatedVisibility(
                    visible = !viewModel.showGalleryView,
                    enter = EnterTransition.None,
                    exit = ExitTransition.None
                ) {
                    // White-label builds get WLLoginView; every other build gets ZDLoginView, both
                    // bound to the same state.
                    if (AppProperties.buildType.isWhiteLabel) {
                        WLLoginView(state = viewModel)
                    } else {
                        ZDLoginView(state = viewModel)
                    }
                }

                AnimatedVisibility(
                    visible = viewModel.showGalleryView,
                    enter = EnterTransition.None,
                    exit = ExitTransition.None
                ) {

                }

                // The account switcher slides in from the left edge: the lambda gets the full
                // width and returns its negative as the starting offset.
                AnimatedVisibility(
                    visible = viewModel.showAccountSwitchView,
                    enter = slideInHorizontally { -it },
                    exit = slideOutHorizontally { -it }
                ) {
                    ZDSwitchAccountView(
                        modifier = Modifier.fillMaxSize(),
                        state = viewModel, backgroundColor = getViewBackgroundColor()
                )
                    }

                // Shown on top of everything else whenever the state's inProgressDialog flag is
                // set.
                ZDProgressDialog(viewModel.inProgressDialog)

            }

        }

    }

    /**
     * True only while a cloud sign-in launched by cloudSignInTapped is pending. Its callback
     * clears it, and onRestart uses it to detect a flow that ended without a callback.
     */
    private var isSignInStarted = false

    private fun setupGalleryText() {
        val tryOurTxt = getString( R.string.loginView_try_our_text )
        val sampleTxt = getString( R.string.loginView_sample_text )
        // The text is "try our" and "sample" joined by a space. With a 7-character first part, the
        // first colour covers 0 to 7 and the second covers 7 to the end, including the space.
        val signIn = SpannableString("$tryOurTxt $sampleTxt")
        signIn.setColor(getColor(com.zoho.zdcommon.R.color.SignIn_TextColor),0 , tryOurTxt.length)
        signIn.setColor(getColor(com.zoho.zdcommon.R.color.SampleTextColor),tryOurTxt.length , signIn.length)
        tryOurSample?.text=signIn
        tryOurSample?.movementMethod = LinkMovementMethod.getInstance()

    }
    override fun onRestart() {
        super.onRestart()
        // Three seconds after the activity comes back into view, the controls are restored if the
        // sign-in flag is still set, so the screen does not stay locked when the sign-in flow
        // closes without calling back.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The Timer is cancelled from inside its only task so its background thread ends
                // after this single run.
                timer.cancel()
                // TimerTask runs on the timer thread, so the view changes are posted to the UI
                // thread.
                runOnUiThread {
                    if (isSignInStarted) {
                        isSignInStarted = false
                        showButton()
                    }
                }
            }
        }, 3000)
    }


    fun setLastSetValues() {
        if (SessionHelperFunctions.lastOnPermiseHost != "") {
            webAddressInput?.setText(SessionHelperFunctions.lastOnPermiseHost, TextView.BufferType.EDITABLE)
            val url = webAddressInput?.text.toString()
            val lower = url.lowercase()
            val hostPostArray = if (lower.startsWith("https://")) {
                url.removeRange(0,8)
            } else {
                url
            }.split(":")

            val host = hostPostArray.getOrNull(0) ?: ""
            val port = hostPostArray.getOrNull(1) ?: ""
            hostNameInput?.setText("https://" + host, TextView.BufferType.EDITABLE)
            portNameInput?.setText(port, TextView.BufferType.EDITABLE)
        } else {
            webAddressInput?.setText("", TextView.BufferType.EDITABLE)
            hostNameInput?.setText("", TextView.BufferType.EDITABLE)
            portNameInput?.setText("", TextView.BufferType.EDITABLE)
        }
    }

   /**
    * Rebuilds the view-based layout for the current isCloud and isWebAddress flags. Each clear
    * button starts hidden and is shown only when its field already has text.
    */
   fun updateLayoutView() {
        setLastSetValues()
        webAddressInputClear?.visibility = View.INVISIBLE
        hostNameInputClear?.visibility = View.INVISIBLE
        portNameInputClear?.visibility = View.INVISIBLE
        setupGalleryText()
        if (!isCloud) {
            webAddressInputClear?.setOnClickListener {
                webAddressInput?.setText("", TextView.BufferType.EDITABLE)
            }
            hostNameInputClear?.setOnClickListener {
                hostNameInput?.setText("", TextView.BufferType.EDITABLE)
            }
            portNameInputClear?.setOnClickListener {
                portNameInput?.setText("", TextView.BufferType.EDITABLE)
            }
            signInButton?.text = getString(R.string.loginView_connectButton_text)
            signInButton?.setOnClickListener {
                onPremiseSignInTapped()
            }
            domainLabel?.text = getString(R.string.loginView_cloudLabel)
            welcomeLabel?.visibility = View.INVISIBLE
            tabContainer?.visibility = View.VISIBLE
            // Only the inputs of the selected tab are visible. The tab backgrounds and text
            // colours mark which mode onPremiseSignInTapped will read.
            if (isWebAddress) {
                if (webAddressInput?.text.toString() != "") {
                    webAddressInputClear?.visibility = View.VISIBLE
                }
                webAddressInput?.visibility = View.VISIBLE
                hostNameInput?.visibility = View.INVISIBLE
                portNameInput?.visibility = View.INVISIBLE
                websiteAddressTab?.background = getDrawable(R.drawable.login_switch_left_selection)
                hostNameTab?.background = null
                websiteAddressTab?.setTextColor(getColor(com.zoho.zdcommon.R.color.LoginSwitchSelectionText))
                hostNameTab?.setTextColor(getColor(com.zoho.zdcommon.R.color.LoginSwitchDeselectionText))
            } else {
                if (hostNameInput?.text.toString() != "") {
                    hostNameInputClear?.visibility = View.VISIBLE
                }
                if (portNameInput?.text.toString() != "") {
                    portNameInputClear?.visibility = View.VISIBLE
                }
                webAddressInput?.visibility = View.INVISIBLE
                hostNameInput?.visibility = View.VISIBLE
                portNameInput?.visibility = View.VISIBLE
                websiteAddressTab?.background = null
                hostNameTab?.background = getDrawable(R.drawable.login_switch_right_selection)
                websiteAddressTab?.setTextColor(getColor(com.zoho.zdcommon.R.color.LoginSwitchDeselectionText))
                hostNameTab?.setTextColor(getColor(com.zoho.zdcommon.R.color.LoginSwitchSelectionText))
            }
        } else {
            signInButton?.text = getString(R.string.loginView_signInButton_title)
            signInButton?.setOnClickListener {
                // The cloud layout's button still routes to on-premise sign-in when the stored
                // target type is already OnPremise.
                if (AppProperties.targetType == DataCenter.OnPremise) {
                    onPremiseSignInTapped()
                } else {
                    cloudSignInTapped()
                }
            }
            domainLabel?.text = getString(R.string.loginView_onpremiseLabel)
            welcomeLabel?.visibility = View.VISIBLE
            tabContainer?.visibility = View.INVISIBLE
            webAddressInput?.visibility = View.INVISIBLE
            hostNameInput?.visibility = View.INVISIBLE
            portNameInput?.visibility = View.INVISIBLE
        }
    }

    private fun hideErrorMessages() {
        websiteHostErrorMessage?.visibility = View.INVISIBLE
        portErrorMessage?.visibility = View.INVISIBLE
    }

    /**
     * Locks every input, tab and clear button and swaps the sign-in button for the animated
     * loading image while a request is in flight. Every failure path must call showButton to undo
     * this.
     */
    private fun hideButton() {
        // The bottom container is hidden only for non-Dashboard builds; showButton shows it again
        // under its own build check.
        if (!AppProperties.buildType.isDashboard) {
            bottomContainer?.visibility = View.INVISIBLE
        }
        websiteAddressTab?.isEnabled = false
        hostNameTab?.isEnabled = false
        webAddressInput?.isEnabled = false
        hostNameInput?.isEnabled = false
        portNameInput?.isEnabled = false
        webAddressInputClear?.isEnabled = false
        hostNameInputClear?.isEnabled = false
        portNameInputClear?.isEnabled = false
        signInButton?.visibility = View.INVISIBLE
        loadingImageContainer?.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this.applicationContext, R.anim.login_animation)
        centerImageView?.startAnimation(animation)
    }

    /**
     * Reverses hideButton: re-enables the inputs, stops the loading animation and brings back the
     * sign-in button.
     */
    fun showButton() {
        if (!AppProperties.buildType.isDashboardOrAnalyticsPlus) {
            bottomContainer?.visibility = View.VISIBLE
        }
        websiteAddressTab?.isEnabled = true
        hostNameTab?.isEnabled = true
        webAddressInput?.isEnabled = true
        hostNameInput?.isEnabled = true
        portNameInput?.isEnabled = true
        webAddressInputClear?.isEnabled = true
        hostNameInputClear?.isEnabled = true
        portNameInputClear?.isEnabled = true
        centerImageView?.clearAnimation()
        signInButton?.visibility = View.VISIBLE
        loadingImageContainer?.visibility = View.INVISIBLE
    }

    fun showMessage(message: String) {
        SimpleCustomSnackbar.make(message, false)?.show()
    }

    /**
     * Compose entry point for cloud sign-in; the callback runs only when sign-in fails.
     */
    override fun openCloudSignView(signInFailCallBack: () -> Unit) {
        cloudSignInTapped(signInFailCallBack)
    }

    /**
     * Already signed-in users go straight to the main screen. Otherwise, a successful sign-up sets
     * the default target type and marks the user as new before the switch. Failure just invokes
     * the caller's callback.
     */
    override fun openCloudSignUpView(signUpFailCallBack: () -> Unit) {
        if (!SessionHelperFunctions.isCloudUserSignedIn()) {
                    AppDelegate.zdFeatureImpl.getSSOImplementation(false).openSignUpView(this, object :
                        SsoCallback<Boolean> {
                        override fun onSuccess(isSuccess: Boolean) {
                            AppProperties.setTargetType(AppProperties.defaultTargetType)
                            runOnUiThread {
                                AppProperties.isNewUser = true
                                loadMainView()
                            }
                        }

                        override fun onError(error: SsoError) {
                            signUpFailCallBack()
                        }

                    })

        } else {
            loadMainView()
        }
    }

    /**
     * The login activity is finished after starting LauncherActivity, so Back from the main screen
     * does not return here.
     */
    override fun loadMainView() {
        val intent = Intent(this, LauncherActivity::class.java)
        deepLinkData?.let {
            intent.putExtra("deepLinkData", it.toString())
        }
        startActivity(intent)
        finish()
    }

    /**
     * Locks the controls first. An existing cloud session skips the SSO screen. On failure the
     * controls are unlocked before the caller's callback runs, and on success the default target
     * type is stored before navigating.
     */
    private fun cloudSignInTapped(onErrorCallBack: () -> Unit = {}) {
            hideButton()
            if (!SessionHelperFunctions.isCloudUserSignedIn()) {
                isSignInStarted = true
                SessionHelperFunctions.openCloudSignInView { result, _ ->
                    isSignInStarted = false
                    if (result) {
                        AppProperties.setTargetType(AppProperties.defaultTargetType)
                        runOnUiThread {
                            loadMainView()
                        }
                    } else {
                        showButton()
                        onErrorCallBack()
                    }
                }
            } else {
                loadMainView()
            }
        }

    // On premise related codes

    private fun onPremiseSignInTapped() {
        // Old error messages are hidden and host is reset, so a failed attempt never leaves an
        // earlier URL behind for option or validateBuild.
        hideErrorMessages()
        host = ""
        hideButton()
        if (isWebAddress) {
            // A null input view falls back to the white-label domain. An empty entry is rejected
            // at once with the invalid-address message.
            var webAddress = webAddressInput?.text?.toString() ?: WhiteLabelConstants.domainUrl
            if(webAddress.isEmpty()){
                websiteHostErrorMessage?.text = getString(R.string.loginView_invalidWebaddress)
                websiteHostErrorMessage?.visibility = View.VISIBLE
                showButton()
                return
            }
            val lower = webAddress.lowercase()
            if (lower.startsWith("https://")) {
                webAddress = webAddress.removeRange(0,8)
            }
            val array = webAddress.split(":")
            when(array.size){
                1 -> {
                    val host = array[0]
                    if (onPremiseUtils.isValidSiteAddress(host)) {
                        this.host = "https://" + host
                    } else {
                        websiteHostErrorMessage?.text = getString(R.string.loginView_invalidWebaddress)
                        websiteHostErrorMessage?.visibility = View.VISIBLE
                        showButton()
                        return
                    }
                }
                2 -> {
                    val host = array[0]
                    val port = array[1]
                    if (onPremiseUtils.isValidSiteAddress(host) && onPremiseUtils.isValidPort(port)) {
                        this.host = "https://" + host + ":" + port
                    } else {
                        websiteHostErrorMessage?.text = getString(R.string.loginView_invalidWebaddress)
                        websiteHostErrorMessage?.visibility = View.VISIBLE
                        showButton()
                        return
                    }
                }
                else -> {
                    websiteHostErrorMessage?.text = getString(R.string.loginView_invalidWebaddress)
                    websiteHostErrorMessage?.visibility = View.VISIBLE
                    showButton()
                    return
                }
            }
        } else {
            // In host-and-port mode the port is optional: a blank port is left out of the URL, and
            // only a non-blank port is validated.
            var host = hostNameInput?.text.toString()
            val port = portNameInput?.text.toString()
            val lower = host.lowercase()
            if (lower.startsWith("https://")) {
                host = host.removeRange(0, 8)
            }
            if (host.isEmpty() || !onPremiseUtils.isValidSiteAddress(host)) {
                websiteHostErrorMessage?.text = getString(R.string.loginView_invalidHost)
                websiteHostErrorMessage?.visibility = View.VISIBLE
                showButton()
                return
            } else if (port.isNotBlank() && !onPremiseUtils.isValidPort(port)) {
                portErrorMessage?.text = getString(R.string.loginView_invalidPort)
                portErrorMessage?.visibility = View.VISIBLE
                showButton()
                return
            } else {
                this.host = "https://" + host + (if (port.isNotBlank())  ":" + port else "")
            }
        }

        // The built URL goes through a trust check with three outcomes: proceed straight to build
        // validation, ask for SSL consent, or report a host error and unlock the controls.
        onPremiseUtils.checkIfTrustedUrl(this.host, this, object: OnPremiseRequestUtil.UrlTrustCallBack {
            override fun proceedWithOutConsent() {
                // The label makes this read the activity's host field rather than a member of the
                // anonymous callback object.
                validateBuild(this@LoginActivity.host)
            }

            override fun askConsentAndProceed() {
                showConsentDialog()
            }

            override fun errorInHostName(error: ErrorType) {
                when(error) {
                    // An unknown host gets its own dialog; other errors show a snackbar only when
                    // DashboardUtils has a message for them.
                    ErrorType.HostNotFound -> showUnknownHost()
                    else -> {
                        val message = DashboardUtils.getErrorMessage(error)
                        if (message != null) {
                            showMessage(message)
                        }
                    }
                }
                showButton()
            }
        })
    }

    fun showUnknownHost() {
        DialogUtils.showOnPremiseAlertView(this, getString(R.string.loginView_unknownHost_text), getString(R.string.loginView_hostNotFoundMessage), {})
    }

    /**
     * The dialog reports back through option on this activity, which acts as the CallBack.
     */
    fun showConsentDialog() {
        DialogUtils.showOnPremiseSSLConsentAlertView(this, this)
    }

    /**
     * Accepting consent validates the host stored by onPremiseSignInTapped; declining simply
     * unlocks the controls.
     */
    override fun option(proceed: Boolean, context: Context?) {
        if (proceed) {
            validateBuild(host)
        } else {
            showButton()
        }
    }

    /**
     * A compatible server build is queried for OAuth details at host + "/" + serverUrlPath +
     * "/zrop/getOAuthDetails?isDashboardsApp=true". An incompatible build only unlocks the
     * controls.
     */
    fun validateBuild(host: String) {
        onPremiseUtils.buildValidation(host, {}, {}, null ) { versionCompatible, _ ->
            if (versionCompatible) {
                val requestUrl = host + "/" + AppProperties.serverUrlPath + "/zrop/getOAuthDetails?isDashboardsApp=true"
                NetworkHandler().sendOnPremiseRequestWith(requestUrl, HTTPMethod.GET, null) { data, _, error ->
                    if (error != ErrorType.None) {
                        if (error == ErrorType.HostNotFound) {
                            showUnknownHost()
                        } else {
                            DialogUtils.showOnPremiseAlertView(this, getString(R.string.loginView_connectionError), getString(R.string.loginView_unableToFetchServerDetails), {})
                        }
                        showButton()
                    } else {
                        val stringResponse = data?.toString() ?: ""
                        // client_id and client_secret come from the "response" object and default
                        // to empty strings when that object or the keys are missing.
                        val response = JSONObject(stringResponse).optJSONObject("response")
                        val clientId = response?.optString("client_id") ?: ""
                        val clientSecret = response?.optString("client_secret") ?: ""
                        // The target type is switched to OnPremise before sign-in opens, and is
                        // put back to the default if sign-in fails.
                        AppProperties.setTargetType(DataCenter.OnPremise)
                        SessionHelperFunctions.openOnPremiseSignInView(host, clientId, clientSecret) { result, _ ->
                            if (result) {
                                this.loadMainView()
                            } else {
                                AppProperties.setTargetType(AppProperties.defaultTargetType)
                                showButton()
                            }
                        }
                    }
                }
            } else {
                showButton()
            }
        }
    }
}
