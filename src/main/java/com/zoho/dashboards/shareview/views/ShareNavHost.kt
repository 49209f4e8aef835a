/*
 * Hosts the sharing flow as a Compose navigation graph inside an animated fragment container. It
 * routes between the share screen, the who-can-access list, access-level editing, advanced column
 * settings, URL sharing and chart render settings. Every screen reads and writes one
 * ShareViewPresenter, which holds selections, permissions, edit modes and URL state, so screens
 * hand changes to it and move on with route strings. Back presses go through handleRouteChange,
 * which leaves edit modes or pops the fragment according to the route being left. Asynchronous
 * presenter calls take callbacks that reset local progress flags.
 */
package com.zoho.dashboards.shareview.views

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.zoho.dashboards.R
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.components.AnimatedFragmentContainer
import com.zoho.dashboards.shareview.AccessOptions
import com.zoho.dashboards.shareview.AlertViewData
import com.zoho.dashboards.shareview.ShareRoutes
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.dashboards.shareview.SharedViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel
import unnamed.ContactItem
import unnamed.ShareData
import unnamed.ShareViewDetailsResponse
import com.zoho.zdcore.share.datamodals.ViewDetailsForShare

/**
 * Gathers presenter data and composition locals once and passes them to shareNavGraph. It
 * registers a back handler and a destination listener that clears focus. isSharingMode is handed
 * to the graph, where only the who-can-access destination uses it to decide how back is handled.
 */
@Composable
fun ShareNavHost(
    navController: NavHostController,
    presenter: ShareViewPresenter,
    modifierWithViewTransformationLayer: Modifier,
    activity: FragmentActivity,
    isFromDetailedView: Boolean = false,
    isSharingMode: Boolean = false
) {
    val sharedViewDetail = presenter.sharedViewDetail
    val viewDetailsForShare = presenter.viewDetailsForShare
    val focusManager = LocalFocusManager.current

    // getTypeForValue may give null; that nullable type reaches only the URL screen.
    val viewType = SharedViewType.getTypeForValue(presenter.viewDetailsForShare.viewType)
    val coroutineScope = rememberCoroutineScope()
    // Shared ids that stand for URL shares rather than users or groups
    val excludedIDs = arrayOf("-20", "-30")
    val localContext = LocalContext.current
    // Intercepts system back for the whole graph while composed; a BackHandler registered later
    // and enabled, such as the one in whoCanAccessScreen, takes precedence over this one.
    BackHandler {
        handleRouteChange(
            coroutineScope,
            navController,
            activity,
            presenter,
            focusManager
        )
    }

    // Clears the focus whenever the destination changes
    val navigationListener = remember(focusManager) {
        NavController.OnDestinationChangedListener { _, _, _ ->
            focusManager.clearFocus()
        }
    }
    // Keyed on controller and listener, so a change removes the old registration before adding the
    // new one, and onDispose keeps the listener from outliving this composition.
    DisposableEffect(navController, navigationListener) {
        navController.addOnDestinationChangedListener(navigationListener)
        onDispose {
            navController.removeOnDestinationChangedListener(navigationListener)
        }
    }

    AnimatedFragmentContainer(!presenter.isFromComments, isFromDetailedView) {
        shareNavGraph(
            navController,
            modifierWithViewTransformationLayer,
            focusManager,
            presenter,
            activity,
            sharedViewDetail,
            excludedIDs,
            viewDetailsForShare,
            isSharingMode,
            localContext,
            viewType
        )
    }
}

/**
 * Launches a coroutine that clears focus, waits and pops the nav back stack, then synchronously
 * applies side effects for the route being left. Example: leaving SHAREURL/{type} exits URL edit
 * mode and resets error states at once, and 100 ms later the graph returns to the previous
 * destination.
 */
private fun handleRouteChange(coroutineScope: CoroutineScope,
    navController: NavHostController,
    activity: FragmentActivity,
    presenter: ShareViewPresenter,
    focusManager: FocusManager
) {
    coroutineScope.launch {
        focusManager.clearFocus()
        // The pop waits 100 ms after clearing focus, so the focus change is handled while the
        // current screen is still shown.
        delay(100L)
        navController.popBackStack()
    }
    // The route is read before the delayed pop above has happened
    val currentNavRoute = navController.currentDestination?.route

    // Matches route templates, not filled-in arguments, because a destination's route holds the
    // pattern string such as ACCESSLEVEL/{sharedId}.
    when (currentNavRoute) {
        "SHARESCREEN" -> {
            // On the start screen the hosting fragment is popped from the activity's fragment
            // stack immediately, besides the nav pop.
            activity.supportFragmentManager.popBackStackImmediate()
        }

        "ACCESSLEVEL/{userId}" -> {
            // Edit mode is left only when it is set, so a plain new-share access screen is
            // untouched.
            if (presenter.isShareEditMode) {
                presenter.exitShareEditMode()
            }
        }

        "SHAREURL/{type}" -> {
            presenter.exitURLEditMode()
            presenter.accessWithURLState.resetErrorStates()
        }

        "ACCESSLEVEL/{sharedId}" -> {
            if (presenter.isShareEditMode) {
                presenter.exitShareEditMode()
            }
        }

        "ADVANCEDSETTINGS/{settingsType}" -> {
            // Leaving advanced settings by system back also pops the hosting fragment immediately,
            // in addition to the delayed nav pop.
            activity.supportFragmentManager.popBackStackImmediate()
        }
    }
}

/**
 * Declares six destinations with SHARESCREEN as start; routes with a brace segment read it back
 * from NavBackStackEntry arguments as a string. The Boolean flag parameter receives isSharingMode
 * from ShareNavHost.
 */
@Composable
private fun shareNavGraph(
    navController: NavHostController,
    modifierWithViewTransformationLayer: Modifier,
    focusManager: FocusManager,
    presenter: ShareViewPresenter,
    activity: FragmentActivity,
    sharedViewDetail: ShareViewDetailsResponse,
    excludedIDs: Array<String>,
    viewDetailsForShare: ViewDetailsForShare,
    isAskZiaLaunch: Boolean,
    localContext: Context,
    viewType: SharedViewType?
) {
    NavHost(
        navController = navController,
        startDestination = "SHARESCREEN",
        modifier = modifierWithViewTransformationLayer.pointerInput(Unit) {
            detectTapGestures(onTap = {
                focusManager.clearFocus()
            })
        }
    ) {
        composable("SHARESCREEN") {
            ShareScreenBody(
                presenter,
                sharedViewDetail,
                viewDetailsForShare,
                navController,
                activity,
                excludedIDs
            )
        }
        composable("WHOCANACCESS") {
            whoCanAccessScreen(
                isAskZiaLaunch,
                activity,
                sharedViewDetail,
                presenter,
                navController,
                excludedIDs
            )
        }
        // sharedId is either a shared entry id or one of the literals new and newURL, sent by
        // openAccess and the URL screen.
        composable("ACCESSLEVEL/{sharedId}") { navBackStackEntry ->
            accessLevelScreen(
                presenter,
                viewDetailsForShare,
                navController,
                activity,
                localContext,
                navBackStackEntry
            )
        }
        composable("ADVANCEDSETTINGS/{settingsType}") { navBackStackEntry ->
            advancedSettingsScreenContent(
                viewDetailsForShare,
                presenter,
                navController,
                navBackStackEntry
            )
        }
        composable("SHAREURL/{type}") { navBackStackEntry ->
            URLStateScreen(
                presenter,
                viewType,
                navController,
                activity,
                focusManager,
                navBackStackEntry
            )
        }
        composable("CHARTRENDERSETTING/{type}") { navBackStackEntry ->
            chartRenderSettingScreen(
                activity,
                presenter,
                navBackStackEntry
            )
        }
    }
}

/**
 * Builds the share screen's action object and passes presenter state to ShareScreen. Contact
 * search, selection and sharing are forwarded to the presenter. isShareInProgress survives
 * configuration changes through rememberSaveable. It is set before presenter.shareView, cleared by
 * that call's callback through ShareDataChecker, and given to ShareScreen as canShare.
 */
@Composable
private fun ShareScreenBody(
    presenter: ShareViewPresenter,
    sharedViewDetail: ShareViewDetailsResponse,
    viewDetailsForShare: ViewDetailsForShare,
    navController: NavHostController,
    activity: FragmentActivity,
    excludedIDs: Array<String>
) {
    val isShareInProgress = rememberSaveable { mutableStateOf(false) }
    val shareScreenOutActions = object : ShareScreenOutActions {
        override fun addSelectedItem(contact: ContactItem) {
            presenter.addSelectedItem(contact)
        }

        override fun getContacts(text: String) {
            presenter.getContacts(text)
        }

        override fun getDebouncingQueryTextListener() = presenter.debouncingQueryTextListener

        override fun onBackPressed() {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        override fun openAccess() {
            // new makes accessLevelScreen load no ShareData and set isForURL false, because new is
            // not a number.
            navController.navigate("${ShareRoutes.ACCESSLEVEL}/new")
        }

        override fun openRoute(route: String) {
            if (route == "WHOCANACCESS") {
                // Clears the flag that ShareScreen receives as enableShareAction before the
                // who-can-access list opens.
                presenter.openWhoCanAccessViewAfterFetch = false
            }
            navController.navigate(route)
        }

        override fun openURL(screenName: String) {
            val accessWithURLState = presenter.accessWithURLState
            // Maps the tapped option to a URL access type, with unknown names falling back to
            // Login. Example: Public sets Public and navigates to SHAREURL/Public, which
            // URLStateScreen maps back with AccessURLOptionType.getType.
            val configType = when (screenName) {
                "Private" -> AccessURLOptionType.Private
                "Login" -> AccessURLOptionType.Login
                "Public" -> AccessURLOptionType.Public
                else -> AccessURLOptionType.Login
            }
            accessWithURLState.accessURLOptionType = configType
            openRoute("SHAREURL/$screenName")
        }

        override fun removeSelectedItem(contact: ContactItem?) {
            presenter.removeSelectedItem(contact)
        }

        override fun searchModeToggle(isEnabled: Boolean) {
            presenter.searchMode = isEnabled
        }

        override fun shareView(
            subject: String,
            message: String,
            notify: Boolean,
            shouldSendCopyMail: Boolean
        ) {
            isShareInProgress.value = true
            // The trailing lambda is what clears the progress flag once the presenter invokes it.
            presenter.shareView(subject, message, notify, shouldSendCopyMail) {
                ShareDataChecker(isShareInProgress)
            }
        }

        override fun toggleSharingMode(isOn: Boolean) {
            presenter.resetOrEnableNewSharingMode(isOn)
        }
    }
    // Turns the current permission set into display text through the Context; it is passed as
    // shareLink.
    var userPermission = AccessOptions.getPermissionString(
        LocalContext.current,
        presenter.currentAccessPermissions,
        viewDetailsForShare
    )

    ShareScreen(
        isVisible = presenter.isSharingMode,
        isValidEmailText = sharedViewDetail.sharedInfos.filterNot { it.sharedId in excludedIDs }.size,
        shareFrom = presenter.accessWithURLState.shareURLPublishConfig,
        screenActions = shareScreenOutActions,
        arrShareWith = presenter.selectedUsers,
        cashedUsers = presenter.searchResults,
        shareLink = userPermission,
        showLoader = viewDetailsForShare.isWorkspaceAdmin,
        subjectAndMessage = presenter.subjectAndMessage,
        isDashboard = presenter.isInitialDataFetching(),
        canShare = isShareInProgress.value,
        openAttribution = presenter.accessWithURLState.isURLConfigFetching,
        enableShareAction = presenter.openWhoCanAccessViewAfterFetch
    )
}

/**
 * Resets the share progress flag to false; it touches nothing else.
 */
private fun ShareDataChecker(isShareInProgress: MutableState<Boolean>) {
    isShareInProgress.value = false
}

/**
 * Resolves the sharedId argument into the entry being edited, which stays null for new ones, and
 * into presenter.isForURL, then shows AccessLevelScreen. For URL shares, permission changes go to
 * urlCurrentPermissions. Otherwise they go to currentAccessPermissions after selected columns are
 * adjusted, and isUpdateNeeded is recomputed so the update action reflects the change. The update
 * callback shows a snackbar only on success.
 */
@Composable
private fun accessLevelScreen(
    presenter: ShareViewPresenter,
    viewDetailsForShare: ViewDetailsForShare,
    navController: NavHostController,
    activity: FragmentActivity,
    localContext: Context,
    navBackStackEntry: NavBackStackEntry
) {
    // Plain local recomputed on each recomposition, so the callbacks below capture the entry
    // resolved in the composition that built them.
    var viewDetailsCopy: ShareData? = null
    var isUpdateNeeded = rememberSaveable { mutableStateOf(false) }
    var isUpdatingAccessLevel = rememberSaveable { mutableStateOf(false) }

    // Traces: for new nothing is looked up and isForURL becomes false; for newURL getSharedInfo is
    // still called with that string and isForURL becomes true; for a numeric id the entry is
    // looked up and isForURL is true only for -20 or -30; any other non-numeric id sets false.
    navBackStackEntry.arguments?.getString("sharedId")?.let { sharedId ->
        if (sharedId != "new") {
            viewDetailsCopy = presenter.getSharedInfo(sharedId)
            sharedId.toLongOrNull()?.let { id ->
                presenter.isForURL = listOf(-20L, -30L).contains(id)
            }
        }
        if (sharedId == "newURL") {
            presenter.isForURL = true
        } else if (sharedId.toLongOrNull() == null) {
            presenter.isForURL = false
        }
    }
    // Runs on every recomposition and overwrites whatever the permission callback stored with the
    // presenter's current answer.
    isUpdateNeeded.value = presenter.isUpdateNeeded(viewDetailsCopy)

    AccessLevelScreen(
        viewDetailsForShare,
        presenter.getCurrentPermissions(),
        viewDetailsCopy,
        isUpdateNeeded.value,
        isUpdatingAccessLevel.value,
        { permissions ->
            if (presenter.isForURL) {
                presenter.urlCurrentPermissions = permissions
            } else {
                presenter.updatedSelectedColumnsIfNeeded(permissions, viewDetailsCopy)
                presenter.currentAccessPermissions = permissions
                isUpdateNeeded.value = presenter.isUpdateNeeded(viewDetailsCopy)
            }
        },
        { settingsType ->
            navController.navigate("${ShareRoutes.ADVANCEDSETTINGS}/$settingsType")
        },
        {
            activity.onBackPressedDispatcher.onBackPressed()
        },
        {
            // Set before the request and cleared in its callback whatever the outcome.
            isUpdatingAccessLevel.value = true
            presenter.updateSharePermissions(viewDetailsCopy) { isSuccess ->
                if (isSuccess) {
                    SimpleCustomSnackbar.make(
                        localContext.getString(R.string.share_update_success_message),
                        true
                    )?.show()
                }
                isUpdatingAccessLevel.value = false
            }
        },
        presenter.isForURL
    )
}

/**
 * Picks the full column list and the current selection for one of three settings types named by
 * the route argument. When AdvancedSettingsScreen returns permissions, they are stored in the
 * presenter under the same settingsType and the graph pops back. An unknown or missing type leaves
 * both lists empty. An empty presenter selection falls back to defaults: every involved view's
 * columns for reports, or the allowed columns from vudDetails or drillDownDetails.
 */
@Composable
private fun advancedSettingsScreenContent(
    viewDetailsForShare: ViewDetailsForShare,
    presenter: ShareViewPresenter,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry
) {
    var settingsType = ""
    navBackStackEntry.arguments?.getString("settingsType")?.let {
        settingsType = it
    }
    val selectedColumnsMap = mutableMapOf<String, List<String>>()
    var allColumns: List<AllowedViewColumnModel> = emptyList()
    var selectedColumns: List<AllowedViewColumnModel> = emptyList()
    when (settingsType) {
        "ReportAdvanceSetting" -> {
            allColumns = viewDetailsForShare.involvedViews.map { report ->
                AllowedViewColumnModel(report.viewName, report.columns.map { it.columnName })
            }
            selectedColumns = presenter.selectedViews.ifEmpty { allColumns }
        }

        "VUDAdvanceSettings" -> {
            allColumns = viewDetailsForShare.vudDetails?.defaultVudColumns ?: emptyList()
            selectedColumns = presenter.selectedVUDAllowedColumns.ifEmpty {
                viewDetailsForShare.vudDetails?.vudAllowedColumns ?: emptyList()
            }
        }

        "DrillDownAdvanceSettings" -> {
            allColumns = viewDetailsForShare.drillDownDetails?.defaultDrillColumns ?: emptyList()
            selectedColumns = presenter.selectedDrillAllowedColumns.ifEmpty {
                viewDetailsForShare.drillDownDetails?.drillAllowedColumns ?: emptyList()
            }
        }
    }
    // map is used only for its put side effect; a repeated viewName keeps the last entry's
    // columns.
    selectedColumns.map { selectedColumnsMap.put(it.viewName, it.columns) }

    AdvancedSettingsScreen(allColumns, selectedColumnsMap) { permissions ->
        presenter.updatePermission(settingsType, permissions)
        // Pops the graph directly without handleRouteChange, so the fragment pop done for this
        // route on system back does not happen here.
        navController.popBackStack()
    }
}

/**
 * Lists user and group entries without the URL-share ids and wires the edit and remove actions.
 * With the flag true, the local BackHandler overrides ShareNavHost's and pops the fragment at
 * once. With it false, back goes to the dispatcher and reaches the outer handler. The first
 * remembered flag can also be set by the screen, and ShareConfigObj clears both after a removal.
 */
@Composable
private fun whoCanAccessScreen(
    isAskZiaLaunch: Boolean,
    activity: FragmentActivity,
    sharedViewDetail: ShareViewDetailsResponse,
    presenter: ShareViewPresenter,
    navController: NavHostController,
    excludedIDs: Array<String>
) {
    val onBackPressed = {
        handleWhoCanAccessBack(
            isAskZiaLaunch,
            { activity.supportFragmentManager.popBackStackImmediate() },
            { activity.onBackPressedDispatcher.onBackPressed() }
        )
    }
    BackHandler(isAskZiaLaunch, onBackPressed)
    var shareDataChecker = remember { mutableStateOf(false) }
    var shareDataChecker2 = remember { mutableStateOf(false) }
    val filteredSharedObjects = sharedViewDetail.sharedInfos.filterNot { it.sharedId in excludedIDs }
    WhoCanAccessScreen(
        filteredSharedObjects,
        shareDataChecker.value,
        shareDataChecker2.value,
        { shareDataChecker.value = it },
        onBackPressed,
        { sharedObject ->
            editUserAccessLevel(presenter, navController, sharedObject)
        },
        { sharedObjects ->
            removeShareAccess(presenter, activity, shareDataChecker, excludedIDs, shareDataChecker2, sharedObjects)
        }
    )
}

/**
 * Runs exactly one action: dismissOverlay when the flag is true, navigateBack otherwise.
 */
fun handleWhoCanAccessBack(
    isAskZiaLaunch: Boolean,
    dismissOverlay: () -> Unit,
    navigateBack: () -> Unit
) {
    if (isAskZiaLaunch) {
        dismissOverlay()
        return
    }
    navigateBack()
}

/**
 * Maps the type argument, with a missing one becoming an empty string, to a
 * ChartRenderSettingScreenType and shows render settings backed by the URL publish state. Choices
 * are written straight into currentPublishConfiguration.
 */
@Composable
private fun chartRenderSettingScreen(
    activity: FragmentActivity,
    presenter: ShareViewPresenter,
    navBackStackEntry: NavBackStackEntry
) {
    val settingsType = navBackStackEntry.arguments?.getString("type") ?: ""
    val screenType = ChartRenderSettingScreenType.getType(settingsType)
    ChartRenderSettingScreen(
        screenType,
        {
            // Goes through the activity's back handling, so ShareNavHost's BackHandler runs; this
            // route has no case in handleRouteChange, so only the delayed pop happens.
            activity.onBackPressed()
        },
        presenter.accessWithURLState.publishConfigurationState,
        { renderType, legendPosition ->
            updatePublishConfiguration(presenter, renderType, legendPosition)
        }
    )
}

/**
 * Applies each non-null argument as its own data-class copy, so a null leaves that field
 * unchanged, and the second copy starts from the first's result. Example: AsInterActive with null
 * sets isInteractive true only; any other render type sets it false; a position alone writes only
 * position.value to legendPosition.
 */
private fun updatePublishConfiguration(
    presenter: ShareViewPresenter,
    renderType: ChartRenderType?,
    legendPosition: LegendPositions?
) {
    renderType?.let { type ->
        presenter.accessWithURLState.currentPublishConfiguration =
            presenter.accessWithURLState.currentPublishConfiguration.copy(
                isInteractive = type == ChartRenderType.AsInterActive
            )
    }
    legendPosition?.let { position ->
        presenter.accessWithURLState.currentPublishConfiguration =
            presenter.accessWithURLState.currentPublishConfiguration.copy(
                legendPosition = position.value
            )
    }
}

/**
 * Maps the type argument to a URL option and refreshes isPermissionChanged for it on each
 * recomposition. Editing permissions enters URL edit mode and opens ACCESSLEVEL/newURL. Regenerate
 * asks for confirmation and then calls createURLorUpdateConfig with true; save clears focus and
 * calls it without that argument. Delete tracks deleteInProgress and goes back only on success.
 */
@Composable
private fun URLStateScreen(
    presenter: ShareViewPresenter,
    viewType: SharedViewType?,
    navController: NavHostController,
    activity: FragmentActivity,
    focusManager: FocusManager,
    navBackStackEntry: NavBackStackEntry
) {
    val urlOptionType = AccessURLOptionType.getType(navBackStackEntry.arguments?.getString("type") ?: "")
    val accessWithURLState = presenter.accessWithURLState
    accessWithURLState.isPermissionChanged = presenter.isURLPermissionUpdated(urlOptionType)
    AccessWithURLScreen(
        viewType,
        accessWithURLState,
        {
            presenter.enableURLEditMode(urlOptionType)
            navController.navigate("${ShareRoutes.ACCESSLEVEL}/newURL")
        },
        {
            activity.onBackPressedDispatcher.onBackPressed()
        },
        {
            // Setting alertViewData shows the confirmation; both buttons reset it to null, and
            // only confirm starts the request.
            presenter.alertViewData =
                AlertViewData(
                    title = activity.getString(R.string.share_url_regenarate_confirmation_title),
                    message = activity.getString(R.string.share_url_regenarate_confirmation_message),
                    confirmText = activity.getString(R.string.reportData_table_boolean_yes),
                    dismissText = activity.getString(R.string.reportData_table_boolean_no),
                    onConfirmClick = {
                        presenter.alertViewData = null
                        presenter.createURLorUpdateConfig(urlOptionType, true)
                    },
                    onDismissClick = {
                        presenter.alertViewData = null
                    }
                )
        },
        {
            focusManager.clearFocus()
            presenter.createURLorUpdateConfig(urlOptionType)
        },
        {
            accessWithURLState.deleteInProgress = true
            presenter.removeURLShare(urlOptionType) { isSuccess ->
                accessWithURLState.deleteInProgress = false
                if (isSuccess) {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        },
        { screenType ->
            navController.navigate("CHARTRENDERSETTING/${screenType.name}")
        }
    )
}

/**
 * Asks for confirmation before removing. Confirm closes the dialog, raises showAlert and passes
 * ShareConfigObj as the completion, so both flags are reset afterwards. Dismiss only closes the
 * dialog and removes nothing.
 */
private fun removeShareAccess(
    presenter: ShareViewPresenter,
    activity: FragmentActivity,
    shareDataChecker: MutableState<Boolean>, excludedIDs: Array<String>,
    showAlert: MutableState<Boolean>,
    sharedObjects: List<ShareData>
) {
    presenter.alertViewData =
        AlertViewData(
            title = activity.getString(R.string.alert_message),
            message = activity.getString(R.string.share_delete_user_confirm_message),
            confirmText = activity.getString(R.string.reportData_table_boolean_yes),
            dismissText = activity.getString(R.string.reportData_table_boolean_no),
            onConfirmClick = {
                presenter.alertViewData = null
                showAlert.value = true
                presenter.removeShareAccess(sharedObjects) {
                    ShareConfigObj(presenter, activity, excludedIDs, shareDataChecker, showAlert)
                }
            },
            onDismissClick = {
                presenter.alertViewData =
                    null
            }
        )
}

/**
 * Runs after removal and reads presenter.sharedViewDetail at call time. If only URL-share entries
 * or none remain, it goes back through the dispatcher; in every case it clears both flags.
 * Example: with entries -20 and 1234, removing 1234 leaves only -20, so the screen is left.
 */
private fun ShareConfigObj(presenter: ShareViewPresenter, activity: FragmentActivity, excludedIDs: Array<String>, isShareInProgress: MutableState<Boolean>, showAlert: MutableState<Boolean>) {
    // Leaves the screen once no listed user or group is left
    var isSharingValuesEmpty =
        presenter.sharedViewDetail.sharedInfos.firstOrNull { !(it.sharedId in excludedIDs) } == null
    if (isSharingValuesEmpty) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
    isShareInProgress.value = false
    showAlert.value = false
}

/**
 * Enters edit mode for the entry and navigates with groupId for groups and sharedId otherwise,
 * storing that value in updatingAccessLevelForUserOrGroupID. accessLevelScreen then passes the
 * route value to getSharedInfo, so for a group the lookup key is the groupId.
 */
private fun editUserAccessLevel(
    presenter: ShareViewPresenter,
    navController: NavHostController,
    sharedObject: ShareData
) {
    presenter.enableShareEditMode(sharedObject)
    val selectedMemberName = if (sharedObject.isGroup) sharedObject.groupId else sharedObject.sharedId
    presenter.updatingAccessLevelForUserOrGroupID = selectedMemberName
    navController.navigate("${ShareRoutes.ACCESSLEVEL}/$selectedMemberName")
}
