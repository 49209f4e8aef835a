/*
 * Holds the Compose-observable state and the actions for the login screen, which offers either
 * cloud sign-in or an on-premise sign-in by web address or by host name plus port. On-premise
 * sign-in turns the typed input into an https host string, asks OnPremiseRequestUtil whether that
 * host is trusted, and may detour through an SSL consent dialog whose answer comes back through
 * option. It then validates the build, fetches OAuth client details and opens the on-premise
 * sign-in. The private host field carries the built address across these asynchronous steps, and
 * isLogInActionInProgress blocks repeat taps until showButton or a callback clears it.
 * Construction resets app-wide session state, and the class also supplies the account-switch state
 * for the screen.
 */
package com.zoho.dashboards.launcher.view.presenter

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.zoho.ask.zia.analytics.AskZiaSDK
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.CallBack
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.OnPremiseRequestUtil
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.common.WhiteLabelConstants
import com.zoho.dashboards.common.ZDAppUtil
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.home.views.ZDAccountSwitchState
import com.zoho.dashboards.launcher.view.components.HostTypeViewData
import com.zoho.dashboards.launcher.view.components.LoginViewCarouselDate
import com.zoho.dashboards.launcher.view.components.OnPremiseHostType
import com.zoho.dashboards.launcher.view.components.toOnPremiseHostType
import unnamed.DataCenter
import com.zoho.zdcommon.dataModal.TargetType
import com.zoho.zdcommon.dataModal.ZDUserData
import com.zoho.zdcommon.logs.DashboardLogger
import org.json.JSONObject

/**
 * Every call on loginViewActions uses a safe call, so with a null value the cloud sign-in, sign-up
 * and main-view navigation are skipped.
 */
class LoginViewState(
    private var loginViewActions: LoginViewActions? = null
) : ViewModel(), CallBack, ZDAccountSwitchState {

    val carouselDateList = LoginViewCarouselDate.getCarouselList()

    /**
     * Set at the start of signInButtonTabAction; while it is true, further sign-in taps are
     * ignored until showButton, the cloud callback or onconnectionLableTap clears it.
     */
    var isLogInActionInProgress by mutableStateOf(false)
    var isOnPremiseSelect by mutableStateOf(false)

    var selectedHostType by mutableStateOf(OnPremiseHostType.WebAddress)
    var showAccountSwitchView by mutableStateOf(false)
    val selectedHostTypeViewData by derivedStateOf {
        HostTypeViewData.getHostTypeViewData(selectedHostType)
    }

    /**
     * True only for non-white-label builds of the listed analytics types while cloud mode is
     * selected; it recomputes when isOnPremiseSelect changes.
     */
    val shouldShowSignUp by derivedStateOf {
        !AppProperties.buildType.isWhiteLabel() && !isOnPremiseSelect && (AppProperties.buildType.isAnalyticsPlus() || AppProperties.buildType.isAnalytics() || AppProperties.buildType.isAnalyticsDashboard)
    }

    var webAddress by mutableStateOf("")
    var portNumber by mutableStateOf("")
    var hostAddress by mutableStateOf("")
    private var isInvalidOnPremiseUrl by mutableStateOf(false)
    var hintMessageText by mutableStateOf(R.string.zd_login_page_web_address_secondary_text_hint)
    /**
     * The error shows only after a failed validation and before the user edits a field; an edit
     * sets isValueWebAddressChanged, and the next sign-in tap resets it so a new error can show.
     */
    val showErrorHintMessage by derivedStateOf {
        isInvalidOnPremiseUrl && !isValueWebAddressChanged
    }

    val showHintMessage by derivedStateOf {
        selectedHostType == OnPremiseHostType.WebAddress
    }

    var inProgressDialog by mutableStateOf(false)
    private val onPremiseUtils = OnPremiseRequestUtil()
    /**
     * Built by onPremiseSignInTapped and read again by option after the consent dialog, so it must
     * outlive the call that built it.
     */
    private var host = ""

    val connectionLabel by derivedStateOf {
        if (isOnPremiseSelect) {
            R.string.zd_login_page_in_cloud_button_text
        } else {
            R.string.loginView_onpremiseLabel
        }
    }
    var showGalleryView by mutableStateOf(false)

    val onPremiseHostTypesList = listOf(SelectionFilterType.WebAddress, SelectionFilterType.HostName)

    private var isValueWebAddressChanged by mutableStateOf(false)

    /**
     * Clears the domain, the org list, pending network requests and the local database, so the
     * login screen starts without any earlier session data.
     */
    init {
        AppProperties.domainURL = null
        AppProperties.showDefaultWorkspace = true
        AppProperties.isNewUser = false
        SessionHelperFunctions.orgDetailsList = null
        NetworkHandler.cancelInProgressRequests()
        // The helper is touched only once it reports that it is initialized.
        if (DashboardDataManager.isDashboardDBHelperInitialized()) {
            DashboardDataManager.dashboardDBHelper.clearDB {
                DashboardLogger.i("DB", "DB Cleared")
            }
        }

        // Restore the last used on-premise host
        if ((SessionHelperFunctions.lastOnPermiseHost != "") && SessionHelperFunctions.lastLoginDomain == "OnPermise") {
            isOnPremiseSelect = true
            isLogInActionInProgress = false
            setOnPremisePortAndHostValue()

        }
    }

    private fun setOnPremisePortAndHostValue() {
        val currentUrl = SessionHelperFunctions.lastOnPermiseHost
        webAddress = SessionHelperFunctions.lastOnPermiseHost
        val onPermiseTemp = if (currentUrl.lowercase().startsWith("https://")) {
            currentUrl.removeRange(0, "https://".length)
        } else {
            currentUrl
        }
        // split always yields at least one element, so hostAddress is always set; portNumber is
        // set only when a colon exists, and any segments after the second are ignored.
        val temporaryArray = onPermiseTemp.split(":")
        if (temporaryArray.size > 0) {
            hostAddress = temporaryArray[0]
        }
        if (temporaryArray.size > 1) {
            portNumber = temporaryArray[1]
        }

    }

    /**
     * Goes on-premise when the user chose it or when a white-label build targets
     * DataCenter.OnPremise; otherwise it opens the cloud sign-in view.
     */
    fun signInButtonTabAction(context: Context) {
        isValueWebAddressChanged = false
        if (!isLogInActionInProgress) {
            isLogInActionInProgress = true
            if (isOnPremiseSelect || (AppProperties.buildType.isWhiteLabel() && (AppProperties.targetType == DataCenter.OnPremise))
            ) {
                onPremiseSignInTapped(context)

            } else if (!AppProperties.buildType.isWhiteLabel() || !(AppProperties.targetType == DataCenter.OnPremise)) {
                // The callback clears the in-progress flag when the cloud view finishes, so the
                // button works again.
                loginViewActions?.openCloudSignView {
                    isLogInActionInProgress = false

                }
            }
        }
    }

    fun trySamplesTabAction(context: Context) {
        showGalleryView = true
    }

    /**
     * Flips between cloud and on-premise and clears the in-progress flag, so the button is usable
     * in the new mode.
     */
    fun onconnectionLableTap() {
        isOnPremiseSelect = !isOnPremiseSelect
        isLogInActionInProgress = false
    }

    fun signUpTabAction() {
        loginViewActions?.openCloudSignUpView {
        }
    }

    /**
     * Any edit hides the error hint and restores the default hint text, then stores the value in
     * the field that matches the given type.
     */
    fun onHostTextValueChange(value: String, hostTye: HostTypeViewData) {
        isValueWebAddressChanged = true
        hintMessageText = R.string.zd_login_page_web_address_secondary_text_hint
        when (hostTye) {
            HostTypeViewData.Url -> {
                webAddress = value
            }

            HostTypeViewData.HostName -> {
                hostAddress = value
            }

            HostTypeViewData.PortNumber -> {
                portNumber = value
            }
        }
    }

    /**
     * Each validation failure clears the in-progress flag, marks the matching field as invalid and
     * returns before the trust check runs.
     */
    private fun onPremiseSignInTapped(context: Context) {
        var siteAddress: String
        var port: String
        isInvalidOnPremiseUrl = false
        host = ""
        if (selectedHostType == OnPremiseHostType.WebAddress) {
            // White-label builds ignore the typed address and use the fixed
            // WhiteLabelConstants.domainUrl.
            val webAddressString = if (AppProperties.buildType.isWhiteLabel()) {
                WhiteLabelConstants.domainUrl
            } else {
                webAddress
            }
            if (webAddressString.isEmpty()) {
                showButton()
                showOnPremiseErrorView(HostTypeViewData.Url)
                return
            }
            val onPermiseTemp = if (webAddressString.lowercase().startsWith("https://")) {
                webAddressString.removeRange(0, "https://".length)
            } else {
                webAddressString
            }
            val hostNameParts = onPermiseTemp.split(":")
            when (hostNameParts.size) {
                1 -> {
                    siteAddress = hostNameParts[0]
                    if (onPremiseUtils.isValidSiteAddress(siteAddress)) {
                        host = "https://$siteAddress"
                    } else {
                        showButton()
                        showOnPremiseErrorView(HostTypeViewData.Url)
                        return
                    }

                }

                2 -> {
                    siteAddress = hostNameParts[0]
                    port = hostNameParts[1]
                    if (onPremiseUtils.isValidSiteAddress(siteAddress) && onPremiseUtils.isValidPort(
                            port
                        )
                    ) {
                        host = "https://$siteAddress:$port"
                    } else {
                        showButton()
                        showOnPremiseErrorView(HostTypeViewData.Url)
                        return
                    }
                }

                else -> {
                    showButton()
                    showOnPremiseErrorView(HostTypeViewData.Url)
                    return
                }
            }

        } else {
            siteAddress = hostAddress
            port = portNumber
            val onPermiseTemp = if (siteAddress.lowercase().startsWith("https://")) {
                siteAddress.removeRange(0, "https://".length)
            } else {
                siteAddress
            }
            if (onPermiseTemp.isEmpty() || !onPremiseUtils.isValidSiteAddress(onPermiseTemp)) {
                showButton()
                showOnPremiseErrorView(HostTypeViewData.HostName)
                return
            }
            siteAddress = onPermiseTemp


            if (port.isNotBlank()) {
                if (!onPremiseUtils.isValidPort(port)) {
                    showButton()
                    showOnPremiseErrorView(HostTypeViewData.PortNumber)
                    return
                }
            }

            host = "https://$siteAddress${if (port.isNotBlank()) ":$port" else ""}"
        }

        // There are three outcomes: go straight to validateBuild, show the consent dialog (its
        // answer arrives in option), or report the error. Only the error path clears the
        // in-progress flag here; the other two leave that to later steps.
        onPremiseUtils.checkIfTrustedUrl(host, context, object :
            OnPremiseRequestUtil.UrlTrustCallBack {
            override fun proceedWithOutConsent() {
                validateBuild(host, context)
            }

            override fun askConsentAndProceed() {
                showConsentDialog(context)
            }

            override fun errorInHostName(error: ErrorType) {
                when (error) {
                    ErrorType.HostNotFound -> {
                        // A missing host gets a dialog; other errors show a snackbar only when
                        // DashboardUtils maps them to a message.
                        showUnknownHost(context)
                    }

                    else -> {
                        val text = DashboardUtils.getErrorMessage(error)
                        if (text != null)
                            showMessage(text)
                    }
                }
                showButton()
            }
        })

    }


    /**
     * When the host is reachable, requests its OAuth client details and opens the on-premise
     * sign-in with them; every failure clears the in-progress flag.
     */
    fun validateBuild(host: String, context: Context) {

        onPremiseUtils.buildValidation(host, {
        }, {
        }, null, { isReachable, isValidBuild ->
            if (isReachable) {
                val requestURL = "$host/zd/zrop/getOAuthDetails?isDashboardsApp=true"
                val requestInstance = NetworkHandler()
                requestInstance.sendOnPremiseRequestWith(
                    requestURL, HTTPMethod.GET
                ) { response, _, error ->
                    if (error != ErrorType.None) {
                        // A missing host gets the unknown-host dialog; any other request error
                        // gets a generic connection-error alert.
                        when (error) {
                            ErrorType.HostNotFound -> {
                                showUnknownHost(context)
                            }

                            else -> {
                                DialogUtils.showOnPremiseAlertView(
                                    context,
                                    context.getString(R.string.loginView_connectionError),
                                    context.getString(
                                        R.string.loginView_unableToFetchServerDetails
                                    ),
                                    onActionTap = {

                                    }
                                )
                            }
                        }
                        showButton()

                    } else {
                        // Reads response.client_id and response.client_secret; if either field or
                        // the response object is missing, an empty string is used.
                        val responseJson = JSONObject((response?.toString()) ?: "")
                        val responseObject = responseJson.optJSONObject("response")
                        val onPremClientId = responseObject?.optString("client_id") ?: ""
                        val onPremiseClientSecretKey =
                            responseObject?.optString("client_secret") ?: ""

                        // The target type and the AskZia host are switched to on-premise before
                        // sign-in opens, and the target type returns to
                        // AppProperties.defaultTargetType if sign-in fails.
                        AppProperties.setTargetType(DataCenter.OnPremise)
                        AskZiaSDK.setServerHost(host)
                        SessionHelperFunctions.openOnPremiseSignInView(
                            host, onPremClientId, onPremiseClientSecretKey
                        ) { isSuccess,_ ->
                            if (isSuccess) {
                                loginViewActions?.loadMainView()
                            } else {
                                AppProperties.setTargetType(AppProperties.defaultTargetType)
                                showButton()
                            }
                        }
                    }
                }
            } else {
                // An unreachable host only re-enables the button here, with no message from this
                // method.
                showButton()
            }

        })
    }


    fun showUnknownHost(context: Context) {
        DialogUtils.showOnPremiseAlertView(
            context,
            context.getString(R.string.loginView_unknownHost_text),
            context.getString(R.string.loginView_hostNotFoundMessage),
            onActionTap = {

            }
        )
    }


    /**
     * Passes this object as the CallBack, so the user's choice comes back through option.
     */
    fun showConsentDialog(context: Context) {
        DialogUtils.showOnPremiseSSLConsentAlertView(context, this)
    }

    fun showMessage(message: String) {
        SimpleCustomSnackbar.make(message, false)?.show()

    }


    /**
     * Receives the consent choice. Proceeding re-runs validateBuild with the stored host;
     * declining re-enables the button. With a null context, no validation runs.
     */
    override fun option(proceed: Boolean, context: Context?) {
        if (proceed) {
            context?.let {
                validateBuild(host, it)
            }

        } else {
            showButton()
        }
    }


    /**
     * Every failure path and the decline path call this so the next sign-in tap is accepted.
     */
    fun showButton() {
        isLogInActionInProgress = false
    }

    /**
     * Tabs that toOnPremiseHostType cannot map are ignored. Switching clears the error state, and
     * resets the hint text only for web-address mode, the only mode where showHintMessage is true.
     */
    val onPremisesHostConfigureChange: (type: SelectionFilterType) -> Unit = { selectedTab ->
        val hostType = selectedTab.toOnPremiseHostType()
        if (hostType != null) {
            selectedHostType = hostType
            if (hostType == OnPremiseHostType.WebAddress) {
                hintMessageText = R.string.zd_login_page_web_address_secondary_text_hint
            }
            isInvalidOnPremiseUrl = false
        }
    }

    /**
     * Read once at construction from the SSO implementation; null entries are dropped, and a null
     * list becomes an empty one.
     */
    override val userLists: MutableState<List<ZDUserData>> = mutableStateOf(
        AppDelegate.zdFeatureImpl.getSSOImplementation(false).getUsersList()?.filterNotNull()?.map { ZDUserData(it.zuid, it.email, it.displayName, it.location) } ?: emptyList()
    )

    override val showSwitchAccountBackIcon: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Shows the progress dialog, makes the chosen zuid the current SSO user, then resets the app;
     * the dialog is not cleared here because the app restarts.
     */
    override fun switchCurrentAccount(userDate: ZDUserData) {
        inProgressDialog = true
        AppDelegate.zdFeatureImpl.getSSOImplementation(false).setCurrentUser(userDate.zuid)
        ZDAppUtil.resetAppWithDelay()
    }

    /**
     * After a successful sign-in the app is reset; after a failure only the progress dialog is
     * hidden.
     */
    override fun openAccountLoginView() {
        inProgressDialog = true

        SessionHelperFunctions.openCloudSignInView(
            true
        ) { isSuccess, _ ->
            if (isSuccess) {
                ZDAppUtil.resetAppWithDelay()
            } else {
                inProgressDialog = false

            }
        }
    }

    /**
     * Marks the input as invalid and shows the field's own errorMessageText as the hint, which
     * showErrorHintMessage keeps visible until the next edit.
     */
    private fun showOnPremiseErrorView(hostTye: HostTypeViewData) {
        isInvalidOnPremiseUrl = true
        hintMessageText = hostTye.errorMessageText
    }
}
