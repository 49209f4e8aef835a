/*
 * Runs the app launcher's flow from the splash screen to a final destination. It checks the
 * session, the required scopes and the data load, then resolves any pending deep link or
 * notification tap into a navigation state. It also drives the cloud, switch-account and
 * on-premise login screens. Screen state is published through a StateFlow, and one-shot actions go
 * out through a buffered effects channel. The expected order is: checkSessionAndRoute from Splash,
 * then loadData, whose producer reports completion to observeLoadDataState, which triggers
 * resolvePendingDeepLink. Deep links and taps can arrive at any point; they are stored as pending
 * and applied after bootstrap.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDDeepLinkDomainMatcher
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDDeepLinkParser
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDDeepLinkRoute
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDViewInfoResolver
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDWorkspaceOrgResolver
import java.net.URI
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ApiFailure
import unnamed.ApiResult
import unnamed.DataManagerHolder
import unnamed.Feature
import unnamed.LauncherProducer
import unnamed.LoadCompleted
import unnamed.LoadFailed
import unnamed.LoadStarted
import unnamed.LogHolder
import unnamed.NotificationDestination
import unnamed.PreferenceSource

/** Drives the launcher state machine and side effects through [ZDLauncherPlatform]. */
internal class ZDLauncherViewModel private constructor(
    private val platform: ZDLauncherPlatform?, // null when constructed without a platform
    private val producerProvider: ZDLauncherProducerProvider?,
    producerOverride: LauncherProducer?,
    private val workspaceOrgResolver: ZDWorkspaceOrgResolver,
    private val domainMatcher: ZDDeepLinkDomainMatcher,
    private val viewInfoResolver: ZDViewInfoResolver,
    private val notificationOpenDestination: () -> NotificationDestination?,
) : ViewModel() {

    /** Creates the launcher producer lazily from [producerProvider]. */
    constructor(
        platform: ZDLauncherPlatform,
        producerProvider: ZDLauncherProducerProvider,
        workspaceOrgResolver: ZDWorkspaceOrgResolver,
        domainMatcher: ZDDeepLinkDomainMatcher,
        viewInfoResolver: ZDViewInfoResolver,
        notificationOpenDestination: () -> NotificationDestination? = { null },
    ) : this(
        platform, producerProvider, null, workspaceOrgResolver, domainMatcher, viewInfoResolver,
        notificationOpenDestination,
    )

    /** Uses the given [producer] directly instead of a provider. */
    constructor(
        producer: LauncherProducer,
        platform: ZDLauncherPlatform? = null,
        workspaceOrgResolver: ZDWorkspaceOrgResolver = ZDWorkspaceOrgResolver { null },
        domainMatcher: ZDDeepLinkDomainMatcher = ZDDeepLinkDomainMatcher { true },
        viewInfoResolver: ZDViewInfoResolver = ZDViewInfoResolver { null },
        notificationOpenDestination: () -> NotificationDestination? = { null },
    ) : this(
        platform, null, producer, workspaceOrgResolver, domainMatcher, viewInfoResolver,
        notificationOpenDestination,
    )

    /**
     * Turns the platform's session snapshot and on-premise support into one Route that
     * checkSessionAndRoute branches on.
     */
    private val sessionRouter = ZDLauncherSessionRouter()
    /**
     * Holds either the injected producer or the one created lazily by resolveProducer, so the
     * producer is created and observed only once per ViewModel.
     */
    private var producer: LauncherProducer? = producerOverride

    /** True while the launcher data load is running. */
    private fun ZDLauncherState.isLoadDataPhase() = this is ZDLauncherState.Initializing

    /**
     * Returns the cached producer if there is one. Otherwise it builds one from the provider in
     * viewModelScope and starts observing its load state. requireNotNull throws if there is
     * neither an override nor a provider.
     */
    private fun resolveProducer(): LauncherProducer {
        producer?.let { return it }
        val prov = requireNotNull(producerProvider)
        val created = prov.create(viewModelScope)
        producer = created
        observeLoadDataState(created)
        return created
    }

    /**
     * Starts at Splash. checkSessionAndRoute only proceeds from Splash, and the system splash
     * stays visible while this value is Splash.
     */
    private val _state = MutableStateFlow<ZDLauncherState>(ZDLauncherState.Splash)
    val state: StateFlow<ZDLauncherState> = _state.asStateFlow()

    /**
     * Side effects the UI must perform once, such as opening a login or a browser. receiveAsFlow
     * delivers each element to a single collector, so effects are consumed rather than replayed.
     */
    internal val effectsChannel = Channel<ZDLauncherEffect>(Channel.BUFFERED)
    val effects: Flow<ZDLauncherEffect> = effectsChannel.receiveAsFlow()

    internal val onPremiseController = ZDOnPremiseFormController()

    // Last deep link already handled; the same uri delivered again is ignored.
    private var honoredDeepLinkUri: String? = null
    /**
     * The pending deep link fields are filled by acceptDeepLink and cleared together by
     * clearPendingDeepLink once a destination is applied.
     */
    private var pendingDeepLinkUri: String? = null
    private var pendingDeepLinkHost: String? = null
    private var pendingDeepLinkRoute: ZDDeepLinkRoute? = null
    /**
     * Set by a notification tap. It takes priority over a pending deep link on the next resolution
     * pass.
     */
    private var pendingOpenNotifications = false
    /**
     * Guards resolvePendingDeepLink so that one bootstrap produces only one navigation pass.
     */
    private var bootstrapNavigationStarted = false

    /**
     * An injected producer never goes through the creation branch of resolveProducer, so its load
     * state must be observed here instead.
     */
    init {
        if (producerOverride != null) {
            observeLoadDataState(producerOverride)
        }
    }

    /** Destination resolved from a pending deep link. */
    sealed class ResolvedDeepLink {
        data object Home : ResolvedDeepLink()
        data class Workspace(val workspaceId: Long, val orgId: Long) : ResolvedDeepLink()
        data class Dashboard(val workspaceId: Long, val orgId: Long, val dashboardId: Long) : ResolvedDeepLink()
        data class Report(val workspaceId: Long, val orgId: Long, val reportId: Long) : ResolvedDeepLink()
        /**
         * Carries the original uri so it can be handed to an external browser unchanged.
         */
        data class Browser(val uri: String) : ResolvedDeepLink()
    }


    /**
     * Stores a deep link to be resolved once the launcher has bootstrapped.
     * The host goes to [ZDDeepLinkDomainMatcher]; the route decides the landing step.
     * A uri that was already honored is ignored.
     */
    fun acceptDeepLink(uriString: String?, host: String?, pathSegments: List<String>) {
        // Null or blank links are ignored. A newer link overwrites any earlier one that is still
        // pending, so only the latest is resolved.
        if (uriString.isNullOrBlank()) return
        if (uriString == honoredDeepLinkUri) return
        pendingDeepLinkUri = uriString
        pendingDeepLinkHost = host
        // Only the path segments decide the route. The host is kept separately so that
        // resolveDeepLinkDestination can check the domain first.
        pendingDeepLinkRoute = ZDDeepLinkParser.parse(pathSegments)
        // If the launcher has already navigated, the link is resolved now. Otherwise it waits for
        // the data load to finish.
        honorPendingRouteIfAlreadyBootstrapped()
    }

    /**
     * A tap only sets a flag. The destination is decided later, when notificationOpenDestination
     * is consulted.
     */
    fun acceptNotificationTap(isFromNotification: Boolean) {
        if (!isFromNotification) return
        pendingOpenNotifications = true
        honorPendingRouteIfAlreadyBootstrapped()
    }

    companion object {
        private const val LOG_TAG = "ZDLauncherViewModel"
        private const val VIEW_TYPE_DASHBOARD = "Dashboard"
        private const val VIEW_TYPE_TAB = "Tab"
        /**
         * Upper bound for the view-info lookup. When it runs out, the link falls back to the
         * browser.
         */
        private const val VIEW_INFO_TIMEOUT_MS = 10_000L

        /**
         * Builds the provider-based ViewModel. Only ZDLauncherViewModel or its supertypes are
         * accepted; any other class throws.
         */
        fun factory(
            platform: ZDLauncherPlatform,
            producerProvider: ZDLauncherProducerProvider,
            workspaceOrgResolver: ZDWorkspaceOrgResolver,
            domainMatcher: ZDDeepLinkDomainMatcher,
            viewInfoResolver: ZDViewInfoResolver,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when {
                    // The lambda is evaluated only during resolvePendingDeepLink. It throws if
                    // feature support has not been initialized. It returns Inbox only when both
                    // Notification and PushNotification are supported, and null otherwise.
                    modelClass.isAssignableFrom(ZDLauncherViewModel::class.java) -> ZDLauncherViewModel(
                        platform, producerProvider, workspaceOrgResolver, domainMatcher, viewInfoResolver,
                        notificationOpenDestination = {
                            val featureSupport = DataManagerHolder.featureSupport
                                ?: error("ZDService not initialized. Call initialize(...) before checking feature support.")

                            val inboxSupported = featureSupport.isSupported(Feature.Notification, null)
                            val pushSupported = featureSupport.isSupported(Feature.PushNotification, null)
                            if (inboxSupported && pushSupported) NotificationDestination.Inbox else null
                        },
                    ) as T

                    else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
                }
            }
        }
    }

    /**
     * Only runs from Splash. Without a platform, it does nothing and the state stays Splash.
     */
    fun checkSessionAndRoute() {
        if (_state.value !is ZDLauncherState.Splash) return

        val platform = platform ?: return

        viewModelScope.launch {
            // Checked again inside the coroutine, because the state can change between the launch
            // call and the moment the coroutine runs.
            if (_state.value !is ZDLauncherState.Splash) return@launch
            val initializeRoute = sessionRouter.route(
                platform.sessionSnapshot(),
                platform.isOnPremiseSupported(),
            )

            // The Initialize route first moves to CheckingScopes and waits for scope enhancement
            // before any data load.
            if (initializeRoute == ZDLauncherSessionRouter.Route.Initialize) {
                _state.value = ZDLauncherState.CheckingScopes
                val scopeResult = platform.ensureRequiredScopes()

                // The load goes ahead only if the scopes succeeded and no other call moved the
                // state away from CheckingScopes while waiting.
                if (scopeResult != ZDScopeEnhancementResult.Success ||
                    _state.value !is ZDLauncherState.CheckingScopes
                ) {
                    return@launch
                }

                // Privacy consent is armed before loadData, so it is in place when the data load
                // starts.
                platform.armPrivacyConsent()
                loadData()
                return@launch
            }

            when (initializeRoute) {
                is ZDLauncherSessionRouter.Route.SwitchAccount -> {
                    _state.value = ZDLauncherState.ShowSwitchAccount(initializeRoute.state.toAndroidState())
                }

                is ZDLauncherSessionRouter.Route.LoginCarousel -> {
                    // Without on-premise support, the carousel is shown without the on-premise
                    // option.
                    if (!initializeRoute.isOnPremiseSupported) {
                        _state.value = ZDLauncherState.ShowLoginCarousel(false)
                        return@launch
                    }

                    // If the last successful login was on-premise, the on-premise form opens
                    // directly, prefilled with the last host, or an empty string if there is none.
                    val lastLoginTarget = platform.lastSuccessfulLoginTarget()
                    _state.value = if (lastLoginTarget == ZDLauncherLastLoginTarget.OnPremise) {
                        ZDLauncherState.ShowOnPremiseLogin(
                            onPremiseController.initialForm(platform.lastSuccessfulOnPremiseHost().orEmpty())
                        )
                    } else {
                        ZDLauncherState.ShowLoginCarousel(true)
                    }
                }

                // Initialize has already returned above. This branch only makes the when
                // exhaustive.
                ZDLauncherSessionRouter.Route.Initialize -> Unit
            }
        }
    }

    fun loadData() {
        // A second call while Initializing does nothing, so the producer is not asked to load
        // twice.
        if (_state.value is ZDLauncherState.Initializing) return  // skip if a load is already in flight
        // Reset so that the coming LoadCompleted or LoadFailed can start a new navigation pass.
        bootstrapNavigationStarted = false
        _state.value = ZDLauncherState.Initializing
        // The producer must also implement PreferenceSource, otherwise this cast throws. The state
        // is set to Initializing before load(), so that observeLoadDataState's gate lets the
        // result through.
        val producer = resolveProducer() as PreferenceSource
        producer.load()
    }

    /** Runs once per bootstrap: opens notifications if requested, otherwise lands on the pending deep link. */
    private fun resolvePendingDeepLink() {
        // Runs at most once per bootstrap. loadData, honorPendingRouteIfAlreadyBootstrapped and a
        // pass that finds a newer link reset the flag to allow another pass.
        if (bootstrapNavigationStarted) return
        // The flag is set before the coroutine starts, so a second call in the same frame returns
        // at the guard above.
        bootstrapNavigationStarted = true

        viewModelScope.launch {
            // A notification tap wins over a deep link. For example, with a tap and a pending uri
            // both present and Inbox supported, the uri is marked honored and discarded, and the
            // launcher goes to notifications.
            if (pendingOpenNotifications && notificationOpenDestination() == NotificationDestination.Inbox) {
                pendingOpenNotifications = false
                honoredDeepLinkUri = pendingDeepLinkUri
                clearPendingDeepLink()
                _state.value = ZDLauncherState.NavigateToNotifications
                return@launch
            }
            // A tap with no Inbox destination is dropped, and resolution falls through to the deep
            // link, or to Home when there is none.
            pendingOpenNotifications = false
            // Snapshot taken before the suspending resolution, so a link that replaces it in the
            // meantime can be detected afterwards.
            val resolvingUri = pendingDeepLinkUri
            val resolved = resolveDeepLinkDestination()
            // A newer link that arrived while resolving is resolved in place of this one; if another
            // pass already applied it, nothing is left to do.
            if (pendingDeepLinkUri != resolvingUri) {
                // A still-pending newer link gets a fresh pass. If it is already null, another
                // pass has applied it.
                if (pendingDeepLinkUri != null) {
                    bootstrapNavigationStarted = false
                    resolvePendingDeepLink()
                }
                return@launch
            }
            applyResolvedDeepLink(resolved)
        }
    }

    private fun applyResolvedDeepLink(resolved: ResolvedDeepLink) {
        // Recorded before clearing, so that acceptDeepLink ignores the same uri if it is delivered
        // again.
        honoredDeepLinkUri = pendingDeepLinkUri
        clearPendingDeepLink()
        when (resolved) {
            ResolvedDeepLink.Home -> _state.value = ZDLauncherState.NavigateToHome

            is ZDLauncherViewModel.ResolvedDeepLink.Workspace -> {
                _state.value = ZDLauncherState.NavigateToWorkspace(
                    workspaceId = resolved.workspaceId,
                    orgId = resolved.orgId,
                )
            }

            is ZDLauncherViewModel.ResolvedDeepLink.Dashboard -> {
                _state.value = ZDLauncherState.NavigateToDashboard(
                    workspaceId = resolved.workspaceId,
                    orgId = resolved.orgId,
                    dashboardId = resolved.dashboardId,
                )
            }

            is ZDLauncherViewModel.ResolvedDeepLink.Report -> {
                _state.value = ZDLauncherState.NavigateToReport(
                    workspaceId = resolved.workspaceId,
                    orgId = resolved.orgId,
                    reportId = resolved.reportId,
                )
            }

            is ZDLauncherViewModel.ResolvedDeepLink.Browser -> {
                // Browser is the only destination that also emits an effect. The launcher itself
                // ends in OpenedExternalBrowser while the UI opens the uri.
                _state.value = ZDLauncherState.OpenedExternalBrowser
                effectsChannel.trySend(ZDLauncherEffect.OpenDeepLinkInBrowser(resolved.uri))
            }
        }
    }

    private fun clearPendingDeepLink() {
        pendingDeepLinkUri = null
        pendingDeepLinkHost = null
        pendingDeepLinkRoute = null
    }

    /**
     * Only in a final navigation state does a new link or tap restart resolution, with the
     * once-per-bootstrap flag reset. In Splash, login or loading states, the pending values wait
     * for the data load to finish.
     */
    private fun honorPendingRouteIfAlreadyBootstrapped() {
        when (_state.value) {
            is ZDLauncherState.NavigateToHome,
            is ZDLauncherState.NavigateToNotifications,
            is ZDLauncherState.NavigateToWorkspace,
            is ZDLauncherState.NavigateToDashboard,
            is ZDLauncherState.NavigateToReport,
            is ZDLauncherState.OpenedExternalBrowser,
            -> {
                bootstrapNavigationStarted = false
                resolvePendingDeepLink()
            }
            else -> Unit
        }
    }

    private suspend fun resolveDeepLinkDestination(): ResolvedDeepLink {
        // With no pending link, or a link that parsed to no route, the launcher lands on Home.
        // This is the normal path after a plain launch.
        val targetUri = pendingDeepLinkUri ?: return ResolvedDeepLink.Home
        val route = pendingDeepLinkRoute ?: return ResolvedDeepLink.Home

        // The host is checked before the route, so any link on a domain the matcher rejects opens
        // in the browser whatever its path.
        if (!domainMatcher.isSameDomain(pendingDeepLinkHost)) {
            return ResolvedDeepLink.Browser(targetUri)
        }

        return when (route) {
            ZDDeepLinkRoute.Home -> ResolvedDeepLink.Home

            ZDDeepLinkRoute.Browser -> ResolvedDeepLink.Browser(targetUri)

            is ZDDeepLinkRoute.ViewLookup -> resolveViewLookup(targetUri, route)

            is ZDDeepLinkRoute.Workspace -> {
                // A workspace link needs an org id. If the resolver finds none, the link is opened
                // in the browser instead.
                val routedOrgId = workspaceOrgResolver.resolveOrgId(route.workspaceId)

                if (routedOrgId == null) {
                    ResolvedDeepLink.Browser(targetUri)
                } else {
                    ResolvedDeepLink.Workspace(
                        workspaceId = route.workspaceId,
                        orgId = routedOrgId,
                    )
                }
            }
        }
    }

    /** Resolves a view id to its workspace, org and view type.
     *  Any unresolved required value falls back to Browser; the link is never dropped. */
    private suspend fun resolveViewLookup(
        targetUri: String,
        route: ZDDeepLinkRoute.ViewLookup,
    ): ResolvedDeepLink {
        // A lookup that times out or returns null falls back to the browser.
        val info = withTimeoutOrNull(VIEW_INFO_TIMEOUT_MS) {
            viewInfoResolver.resolve(route.viewId)
        } ?: return ResolvedDeepLink.Browser(targetUri)

        // The workspace id from the lookup is preferred when positive, then the one in the route.
        // For example, info 0 and route 42 give 42. Both missing gives 0, which is rejected below.
        val resolvedWorkspaceId = info.workspaceId.takeIf { it > 0L } ?: route.workspaceId ?: 0L
        val resolvedOrgId = info.orgId

        if (resolvedWorkspaceId <= 0L || resolvedOrgId <= 0L) {
            return ResolvedDeepLink.Browser(targetUri)
        }
        // A Tab has no screen of its own, so it opens its parent dashboard, or the browser if
        // there is no positive parent. Any type other than Dashboard or Tab is opened as a report.
        return when (info.viewType) {
            VIEW_TYPE_DASHBOARD -> ResolvedDeepLink.Dashboard(
                workspaceId = resolvedWorkspaceId,
                orgId = resolvedOrgId,
                dashboardId = info.viewId,
            )
            VIEW_TYPE_TAB -> {
                val parent = info.parentViewId
                if (parent != null && parent > 0L) ResolvedDeepLink.Dashboard(
                    workspaceId = resolvedWorkspaceId,
                    orgId = resolvedOrgId,
                    dashboardId = parent,
                ) else ResolvedDeepLink.Browser(targetUri)
            }
            else -> ResolvedDeepLink.Report(
                workspaceId = resolvedWorkspaceId,
                orgId = resolvedOrgId,
                reportId = info.viewId,
            )
        }
    }

    fun showOnPremiseLogin() {
        // Without a platform, the host is null and the form starts empty.
        val lastHost = platform?.lastSuccessfulOnPremiseHost()
        _state.value = ZDLauncherState.ShowOnPremiseLogin(onPremiseController.initialForm(lastHost.orEmpty()))
    }

    fun onLoginCompleted() {
        // The domain URL is cleared before the fresh load after login.
        AppProperties.domainURL = null
        viewModelScope.launch {
            // Consent is armed first, then loadData moves the state to Initializing.
            platform?.armPrivacyConsent()
            loadData()
        }
    }

    fun onLoginFailed(error: ZDLauncherError) {
        // When login was started from the switch-account screen, a failure returns to that screen
        // with its spinner cleared instead of showing LoginFailed.
        val switchAccountState = (_state.value as? ZDLauncherState.LoginInProgress)?.switchAccountState
        if (switchAccountState != null) {
            _state.value = ZDLauncherState.ShowSwitchAccount(
                switchAccountState.copy(isLoading = false),
            )
            return
        }

        _state.value = ZDLauncherState.LoginFailed(
            error = error,
            isOnPremiseSupported = platform?.isOnPremiseSupported() ?: true,
        )
    }

    fun onLoginDismissed() {
        // Dismissal follows the same rule as failure: back to switch-account if login started
        // there, otherwise the login carousel.
        val switchAccountState = (_state.value as? ZDLauncherState.LoginInProgress)?.switchAccountState
        if (switchAccountState != null) {
            _state.value = ZDLauncherState.ShowSwitchAccount(
                switchAccountState.copy(isLoading = false),
            )
            return
        }

        _state.value = ZDLauncherState.ShowLoginCarousel(
            platform?.isOnPremiseSupported() ?: true,
        )
    }

    fun showCloudLogin() {
        _state.value = ZDLauncherState.ShowLoginCarousel(
            platform?.isOnPremiseSupported() ?: true,
        )
    }

    fun retryLogin() {
        _state.value = ZDLauncherState.ShowLoginCarousel(
            platform?.isOnPremiseSupported() ?: true,
        )
    }

    fun selectSwitchAccount(accountId: String) {
        // Ignored unless the switch-account screen is showing and not already loading, so repeated
        // taps send at most one SwitchAccount effect per attempt.
        val switchAccountState = _state.value as? ZDLauncherState.ShowSwitchAccount ?: return
        if (switchAccountState.switchAccountState.isLoading) return

        _state.value = switchAccountState.copy(
            switchAccountState = switchAccountState.switchAccountState.copy(
                isLoading = true,
            ),
        )
        effectsChannel.trySend(ZDLauncherEffect.SwitchAccount(accountId))
    }

    fun onSwitchAccountFailed() {
        // Only clears the spinner. The account list and screen stay as they are.
        val switchAccountState = _state.value as? ZDLauncherState.ShowSwitchAccount ?: return
        _state.value = switchAccountState.copy(
            switchAccountState = switchAccountState.switchAccountState.copy(
                isLoading = false,
            ),
        )
    }

    fun requestCloudLogin() {
        // Keeps the switch-account state, already marked as loading, when login starts from that
        // screen. onLoginFailed and onLoginDismissed use it to return there. It is null when login
        // starts from any other screen.
        val switchAccountState = (_state.value as? ZDLauncherState.ShowSwitchAccount)
            ?.switchAccountState
            ?.copy(isLoading = true)

        _state.value = ZDLauncherState.LoginInProgress(
            target = ZDLauncherLoginTarget.Cloud,
            switchAccountState = switchAccountState,
        )
        effectsChannel.trySend(ZDLauncherEffect.OpenCloudLogin)
    }

    /**
     * True only while the launcher is still in Splash.
     */
    fun shouldKeepSplashOnScreen(): Boolean = _state.value is ZDLauncherState.Splash

    override fun onCleared() {
        (producer as PreferenceSource?)?.close()
        super.onCleared()
    }

    // region On-Premise Login
    private fun currentOnPremiseForm(): ZDOnPremiseState? =
        (_state.value as? ZDLauncherState.ShowOnPremiseLogin)?.form

    /**
     * Every form change replaces the whole state with a new ShowOnPremiseLogin holding the form.
     */
    private fun setOnPremiseForm(form: ZDOnPremiseState) {
        _state.value = ZDLauncherState.ShowOnPremiseLogin(form)
    }

    /**
     * Changes are dropped unless the on-premise form is the current screen.
     */
    private inline fun updateOnPremiseForm(transform: (ZDOnPremiseState) -> ZDOnPremiseState) {
        val form = currentOnPremiseForm() ?: return
        setOnPremiseForm(transform(form))
    }

    fun onOnPremiseTabChanged(tab: OnPremiseTab) {
        updateOnPremiseForm {
            onPremiseController.onTabChanged(it, tab)
        }
    }

    fun onOnPremiseHostNameChanged(hostName: String) {
        updateOnPremiseForm { form ->
            onPremiseController.onHostNameChanged(form, hostName)
        }
    }

    fun onOnPremisePortChanged(port: String) {
        updateOnPremiseForm { form ->
            onPremiseController.onPortChanged(form, port)
        }
    }

    fun onOnPremiseServerUrlChanged(url: String) {
        updateOnPremiseForm { form ->
            onPremiseController.onServerUrlChanged(form, url)
        }
    }

    /** Connect button tapped. Validates input, then updates the form, fetches OAuth details or launches login. */
    fun connectOnPremise() {
        // The controller either returns the form with validation errors, asks for an OAuth fetch,
        // or returns auth details ready to launch login.
        val form = currentOnPremiseForm() ?: return
        when (val outcome = onPremiseController.onConnectRequested(form)) {
            is ZDOnPremiseFormController.ConnectOutcome.UpdateForm -> {
                setOnPremiseForm(outcome.state)
            }

            is ZDOnPremiseFormController.ConnectOutcome.FetchOAuth -> {
                // The form is marked as connecting before the fetch, so the UI shows progress
                // while it runs.
                val fetchingForm = outcome.state.copy(isConnecting = true)

                val hostname = onPremiseController.resolveServerUrl(fetchingForm)
                    ?.let(::resolveOnPremiseHostname)
                    .orEmpty()

                // Untrusted SSL is allowed only when the host resolves and the platform already
                // has it marked trusted. Without a platform, it stays false.
                val hasPermanentConsent = hostname.isNotEmpty() && platform?.isOnPremiseHostTrusted(hostname) == true

                setOnPremiseForm(
                    fetchingForm.copy(
                        allowUntrustedSsl = hasPermanentConsent,
                    ),
                )
                // The fetch reads the form back from state, so the form must be stored first.
                proceedWithOnPremiseOAuthFetch()
            }

            is ZDOnPremiseFormController.ConnectOutcome.LaunchLogin -> {
                effectsChannel.trySend(ZDLauncherEffect.OpenOnPremiseLogin(outcome.auth))
            }
        }
    }

    fun onOnPremiseLoginFailed(error: ZDLauncherError) {
        updateOnPremiseForm { form ->
            onPremiseController.onLoginFailed(form, error)
        }
    }

    fun onOnPremiseLoginDismissed() {
        updateOnPremiseForm { form ->
            onPremiseController.onLoginDismissed(form)
        }
    }

    fun onDismissOnPremiseError() {
        updateOnPremiseForm(onPremiseController::dismissError)
    }

    fun onSslConsentGranted() {
        val form = currentOnPremiseForm() ?: return

        // The host is derived from the server URL the same way as in connectOnPremise, so the
        // trust recorded here matches the check done there.
        val hostname = onPremiseController.resolveServerUrl(form)
            ?.let(::resolveOnPremiseHostname)
            .orEmpty()

        if (hostname.isNotEmpty()) {
            // An empty hostname is never recorded as trusted. The fetch below still proceeds with
            // untrusted SSL allowed.
            platform?.markOnPremiseHostTrusted(hostname)
        }

        setOnPremiseForm(
            form.copy(
                showSslConsent = false,
                isConnecting = true,
                allowUntrustedSsl = true,
            ),
        )
        proceedWithOnPremiseOAuthFetch()
    }

    fun onSslConsentDismissed() {
        updateOnPremiseForm(onPremiseController::dismissSslConsent)
    }

    /** Perform the on-premise OAuth fetch against the configured server. */
    private fun proceedWithOnPremiseOAuthFetch() {
        // Without a platform, no fetch is made and the form stays as it is.
        val platform = platform ?: return
        val form = currentOnPremiseForm() ?: return
        val serverUrl = onPremiseController.resolveServerUrl(form)

        // An address the controller cannot resolve ends the attempt with InvalidServerAddress and
        // hides any SSL prompt.
        if (serverUrl == null) {
            setOnPremiseForm(
                form.copy(
                    isConnecting = false,
                    errorKey = ZDLauncherError.InvalidServerAddress,
                    showSslConsent = false,
                ),
            )
            return
        }

        if (!platform.isNetworkAvailable()) {
            setOnPremiseForm(
                form.copy(
                    isConnecting = false,
                    errorKey = ZDLauncherError.NoInternet,
                    showSslConsent = false,
                ),
            )
            return
        }

        viewModelScope.launch {
            val result = platform.fetchOnPremiseOAuthDetails(
                serverUrl,
                form.allowUntrustedSsl,
            )
            // The form is read again after the suspending fetch. If the user has left the
            // on-premise screen, the result is dropped.
            val latestForm = currentOnPremiseForm() ?: return@launch

            // Stored on-premise credentials are cleared only for failures whose throwable requires
            // it.
            if (
                result is ApiFailure &&
                result.throwable.requiresOnPremiseCredentialClear()
            ) {
                platform.clearOnPremiseCredentialsAfterValidationFailure()
            }

            // The controller maps the fetch result to a form update or a login launch. It does not
            // return a new fetch here, so FetchOAuth is ignored.
            when (val outcome = onPremiseController.onSslConsentGranted(latestForm, result)) {
                is ZDOnPremiseFormController.ConnectOutcome.UpdateForm -> {
                    setOnPremiseForm(outcome.state)
                }

                is ZDOnPremiseFormController.ConnectOutcome.LaunchLogin -> {
                    setOnPremiseForm(outcome.state)
                    effectsChannel.trySend(ZDLauncherEffect.OpenOnPremiseLogin(outcome.auth))
                }

                is ZDOnPremiseFormController.ConnectOutcome.FetchOAuth -> Unit
            }
        }
    }

    private fun resolveOnPremiseHostname(serverUrl: String): String {
        // A URL that fails to parse, or has no host, gives an empty name after normalization.
        // Callers treat an empty name as "no host to trust".
        val parsedHost = runCatching { URI(serverUrl).host }.getOrNull()
        return ZDOnPremiseSession.normalizeTrustedHost(parsedHost.orEmpty()).orEmpty()
    }

    // endregion

    private fun observeLoadDataState(activeProducer: LauncherProducer) {
        // Collects in viewModelScope for the ViewModel's lifetime, one collector per producer.
        viewModelScope.launch {
            (activeProducer as PreferenceSource).bufferedState.collect { state ->
                // Gate: only react while in the load-data phase
                if (!_state.value.isLoadDataPhase()) return@collect

                when (state) {
                    // Both completion and failure lead to resolvePendingDeepLink, which either
                    // lands on a deep link destination or falls back to Home.
                    LoadCompleted -> resolvePendingDeepLink()
                    is LoadFailed -> {
                        val logger = LogHolder.logger
                        logger.tag(LOG_TAG)
                        logger.log("Launcher data load failed: ${state.message}")
                        // Resolve regardless so a failed load always reaches a destination.
                        resolvePendingDeepLink()
                    }
                    // Keeps the launcher in Initializing when the producer reports that a load has
                    // started.
                    LoadStarted -> _state.value = ZDLauncherState.Initializing
                }
            }
        }
    }
}
