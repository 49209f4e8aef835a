/*
 * A ViewModel that runs the share screen for one view. It loads the view's share metadata, the
 * contact list and the current share entries, lets the user pick contacts and permissions, and
 * sends requests to share, update permissions, create URLs and remove access. loadInitialShareData
 * starts three requests that a counter tracks, and isInitialDataFetching reads that counter. After
 * a successful write the code fetches the share details again, and for URL work the publish
 * configuration too, so the Compose state matches the server. A user/group edit mode and a URL
 * edit mode both load an entry into the same three selected column lists, and the exit methods
 * reset those lists.
 */
package com.zoho.dashboards.shareview

import android.content.Context
import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.shareview.views.AccessURLOptionType
import com.zoho.dashboards.shareview.views.AccessWithURLState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel
import unnamed.AppLog
import androidx.lifecycle.ViewModel
import unnamed.ContactItem
import unnamed.HttpMethod
import unnamed.QueryLauncher
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import unnamed.ShareApiClient
import unnamed.ShareData
import unnamed.SharePermissions
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration
import unnamed.ShareRequest
import unnamed.ShareRequestType
import com.zoho.zdcore.share.datamodals.ShareURLPublishConfig as ShareResponse
import unnamed.ShareViewDetailsResponse
import com.zoho.zdcore.share.datamodals.ViewDetailsForShare
import com.zoho.zdcore.share.datamodals.ViewMeta
import com.zoho.zdcore.share.api.getTableColumnsJSON
import com.zoho.zdcore.share.api.ShareAPI
import com.zoho.zdcore.share.datamodals.ShareMetaForViews
import com.zoho.zdcore.share.datamodals.ZDContactsList
import com.zoho.zdcore.zdcommon.getJson
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import unnamed.SealedPayload
import unnamed.getJsonObjectOrNull

/**
 * viewMeta identifies the view being shared. Every request here takes its orgId for headers and
 * routing, and its viewId for the request body.
 */
class ShareViewPresenter (
    val viewMeta : ViewMeta
) : ViewModel() {

    /**
     * Chooses which permission object getCurrentPermissions returns, and so which one
     * updatePermission changes: urlCurrentPermissions when true, currentAccessPermissions when
     * false.
     */
    var isForURL = false
    var isFromComments = false
    /**
     * Set by enableShareEditMode and cleared by exitShareEditMode. isUpdateNeeded returns false
     * while it is false, and fetchShareViewDetails checks it after each refresh.
     */
    var isShareEditMode = false
    /**
     * Only enableURLEditMode sets this to true. isURLPermissionUpdated reports no change while it
     * is false.
     */
    private var isURLEditmode = false

    /**
     * getContacts and the debounced listener do nothing unless this is true.
     */
    var searchMode = false
        set(value) {
            // Results are cleared only on a real change, so setting the same value again keeps the
            // current list.
            if(value != field){
                searchResults = emptyList()
            }
            field = value
        }

    /**
     * The client supplies the request manager, URL building and headers used by the requests
     * below.
     */
    private val api = ShareApiClient(
        ZDAppSetup.getKMPService()
    )
    /**
     * Built on the client's hostConfig, so publish configuration calls use the same host setup as
     * the other requests.
     */
    private val shareAPI = ShareAPI(api.hostConfig)

    var isSharingMode by mutableStateOf(false)

    /**
     * Incremented before each of the three requests in loadInitialShareData and decremented in
     * each callback. It is Compose state, so UI that reads isInitialDataFetching updates when it
     * changes.
     */
    private var initialRequestsInProgress by mutableStateOf(0)

    var selectedUsers by mutableStateOf<List<ContactItem>>(emptyList())
    /**
     * Holds the server's default invite subject and message. It starts as a pair of empty strings
     * until loadInitialShareData succeeds. clearShareStates copies it back into subjectAndMessage,
     * which undoes any edits the user made.
     */
    private var apiSubjectAndMessage = Pair("", "")
    var subjectAndMessage by mutableStateOf(
        Pair("", "")
    )

    /** Non-empty while an existing share entry is being edited. */
    var updatingAccessLevelForUserOrGroupID by mutableStateOf("")

    /** Permissions applied to a new share or to the share entry being edited. */
    var currentAccessPermissions by mutableStateOf(SharePermissions.getDefaultPermissions())

    /**
     * These three lists are plain fields, not Compose state. The user share flow and the URL share
     * flow both use them, and the enable and exit methods of both edit modes overwrite them.
     */
    var selectedDrillAllowedColumns: List<AllowedViewColumnModel> = emptyList()
    var selectedVUDAllowedColumns: List<AllowedViewColumnModel> = emptyList()
    var selectedViews: List<AllowedViewColumnModel> = emptyList()

    var alertViewData by mutableStateOf<AlertViewData?>(null)

    /**
     * If this is not empty when the contacts response arrives, prepareSelectedContact preselects
     * the matching contact.
     */
    var shareToMailId : String = ""

    /**
     * Sent by createURL as the permissions block of a URL share. enableURLEditMode fills it from
     * an existing URL entry.
     */
    var urlCurrentPermissions by mutableStateOf( SharePermissions.getDefaultPermissions(isForURL = true) )

    /**
     * Holds the view's current share entries. Each successful fetchShareViewDetails replaces it,
     * and a failed or empty response leaves the old value in place.
     */
    var sharedViewDetail by mutableStateOf( ShareViewDetailsResponse() )

    /**
     * Supplies the default column lists that updatedSelectedColumnsIfNeeded uses when a permission
     * is turned on.
     */
    var viewDetailsForShare by mutableStateOf(ViewDetailsForShare())

    private var myPermissions by mutableStateOf(SharePermissions())

    /**
     * Set to the error's additionalMessage only when the error asks for an alert. Nothing in this
     * class clears it.
     */
    var errorMessage by mutableStateOf("")

    /**
     * The text is trimmed and lowercased before the search because getContacts compares it with
     * lowercased names and addresses. A null query becomes an empty string, which clears the
     * results.
     */
    val debouncingQueryTextListener = QueryLauncher(viewModelScope) { searchText: String? ->
        if(searchMode) {
            getContacts(searchText?.trim()?.lowercase() ?: "")
        }
    }

    /**
     * Filled from the contacts response. The response handler clears it first, so a failed fetch
     * leaves it empty.
     */
    internal val contactsList = mutableListOf<ContactItem>()

    var searchResults by mutableStateOf( emptyList<ContactItem>() )

    /**
     * The second argument of the initial publish config records whether an on-premise user is
     * signed in. fetchURLPublishConfigurations later replaces the whole config.
     */
    var accessWithURLState by mutableStateOf(
        AccessWithURLState(
            shareURLPublishConfig = ShareResponse(true, SessionHelperFunctions.isOnPremiseUserSignedIn()),
            shareURLConfig = ShareURLConfig()
        )
    )

    var openWhoCanAccessViewAfterFetch by mutableStateOf(false)
    var initialLoadStarted = false

    init {
        // Property initializers and init blocks run in declaration order. This call therefore
        // comes after every field above is set, and it does not touch lastSearchText, which is
        // declared below.
        clearShareStates()
    }

    /**
     * The last query passed to getContacts. It lets repeated identical queries be skipped, and
     * addSelectedItem and removeSelectedItem rerun it.
     */
    private var lastSearchText = ""


    /**
     * Resets the user and URL permissions and all selected contacts and columns, and restores the
     * server's mail text. It does not touch either edit-mode flag or
     * updatingAccessLevelForUserOrGroupID.
     */
    private fun clearShareStates() {
        currentAccessPermissions = SharePermissions.getDefaultPermissions()

        selectedUsers = emptyList()
        selectedDrillAllowedColumns = emptyList()
        selectedVUDAllowedColumns = emptyList()
        selectedViews = emptyList()

        subjectAndMessage = apiSubjectAndMessage

        urlCurrentPermissions = SharePermissions.getDefaultPermissions(isForURL = true)
    }

    /**
     * Does nothing unless share edit mode is on. URL permissions stay as they are; only the
     * user-share permissions and the shared column lists go back to defaults.
     */
    fun exitShareEditMode(){
        if(!isShareEditMode)
            return

        isShareEditMode = false
        updatingAccessLevelForUserOrGroupID = ""
        currentAccessPermissions = SharePermissions.getDefaultPermissions()

        selectedDrillAllowedColumns = emptyList()
        selectedVUDAllowedColumns = emptyList()
        selectedViews = emptyList()
    }

    /**
     * Mirrors exitShareEditMode for URL entries. It leaves currentAccessPermissions and the entry
     * id alone.
     */
    fun exitURLEditMode(){
        if(!isURLEditmode)
            return

        isURLEditmode = false
        urlCurrentPermissions = SharePermissions.getDefaultPermissions(isForURL = true)

        selectedDrillAllowedColumns = emptyList()
        selectedVUDAllowedColumns = emptyList()
        selectedViews = emptyList()
    }

    /**
     * Does nothing while already editing, so a second entry cannot replace the first until
     * exitShareEditMode runs. Permissions are taken through copy() and the column lists are
     * assigned directly. isUpdateNeeded later compares these fields with the entry passed to it.
     */
    fun enableShareEditMode(sharedInfo: ShareData){
        if(isShareEditMode)
            return

        isShareEditMode = true
        updatingAccessLevelForUserOrGroupID = sharedInfo.sharedId
        currentAccessPermissions = sharedInfo.permissions.copy()

        selectedDrillAllowedColumns = sharedInfo.drillColumns
        selectedVUDAllowedColumns = sharedInfo.vudColumns
        selectedViews = sharedInfo.selectedViews
    }

    /**
     * Login has no stored entry, and a Public or Private entry is missing until its URL has been
     * created. In both cases the method returns before setting the flag, so URL edit mode stays
     * off.
     */
    fun enableURLEditMode(type: AccessURLOptionType){
        if(isURLEditmode)
            return

        val list  = sharedViewDetail.sharedInfos

        // "-20" marks the public URL share, "-30" the private URL share
        val sharedInfo = when(type){
            AccessURLOptionType.Login -> null
            AccessURLOptionType.Public -> list.find {
                it.sharedId == "-20"
            }
            AccessURLOptionType.Private -> list.find {
                it.sharedId == "-30"
            }
        }?:return

        isURLEditmode = true
        urlCurrentPermissions = sharedInfo.permissions.copy()
        selectedDrillAllowedColumns = sharedInfo.drillColumns
        selectedVUDAllowedColumns = sharedInfo.vudColumns
        selectedViews = sharedInfo.selectedViews
    }

    /**
     * Uses the same lookup as enableURLEditMode. It returns false outside URL edit mode or when no
     * entry exists for the type; otherwise the entry's hasChanges decides.
     */
    fun isURLPermissionUpdated(type: AccessURLOptionType): Boolean{
        if(!isURLEditmode)
            return false

        val list  = sharedViewDetail.sharedInfos

        val sharedInfo = when(type){
            AccessURLOptionType.Login -> null
            AccessURLOptionType.Public -> list.find {
                it.sharedId == "-20"
            }
            AccessURLOptionType.Private -> list.find {
                it.sharedId == "-30"
            }
        }?:return false

        return sharedInfo.hasChanges(
            urlCurrentPermissions,selectedDrillAllowedColumns,  selectedVUDAllowedColumns, selectedViews
        )
    }

    /**
     * False when not editing or when no entry is given. Otherwise the entry compares itself with
     * the edited permissions and the three column lists.
     */
    fun isUpdateNeeded(sharedInfo: ShareData?): Boolean{

        if(!isShareEditMode)
            return false
        return sharedInfo?.hasChanges(
            currentAccessPermissions, selectedDrillAllowedColumns,  selectedVUDAllowedColumns, selectedViews
        ) ?: false
    }

    /**
     * Each asynchronous step raises isCreateOrUpdateRequestsCount before it starts and lowers it
     * in its callback, so the count stays above zero while any step runs. Regenerating skips
     * validation and the publish config update, and always targets the private URL whatever the
     * type is. The other paths may create or update the URL first and then send the publish
     * configuration.
     */
    fun createURLorUpdateConfig(type: AccessURLOptionType, regenerate: Boolean = false) {

        val state = accessWithURLState

        if (regenerate) {
            state.isCreateOrUpdateRequestsCount = state.isCreateOrUpdateRequestsCount + 1
            createURL(isPrivate = true, regenerate = true, onComplete = {
                state.isCreateOrUpdateRequestsCount = state.isCreateOrUpdateRequestsCount - 1
            })
            return
        }

        if (!accessWithURLState.validate()) {
            return
        }

        // The configuration is copied when this method is called, so the later update sends the
        // values shown at that moment, even if the state changes while the URL request runs.
        val updatedConfig = state.currentPublishConfiguration.copy()

        val updateConfig = {
            state.isCreateOrUpdateRequestsCount = state.isCreateOrUpdateRequestsCount + 1
            updatePublishConfigIfNeeded(updatedConfig) {
                state.isCreateOrUpdateRequestsCount = state.isCreateOrUpdateRequestsCount - 1
            }
        }

        when(type){
            AccessURLOptionType.Login -> {
                updateConfig()
            }
            AccessURLOptionType.Public -> {

                // If the public URL already exists and neither its level nor its permissions
                // changed, only the publish configuration is sent. Otherwise the URL is created
                // again with a POST, and the config update runs after it.
                if (state.isURLGenerated && !state.isPublicLevelChanged && !state.isPermissionChanged) {
                    updateConfig()
                    return
                }

                state.isCreateOrUpdateRequestsCount = state.isCreateOrUpdateRequestsCount + 1
                createURL(
                    isPrivate = false, publicLevel = state.publicLevel.value, isUpdate = false,
                    onComplete = {
                        state.isCreateOrUpdateRequestsCount = state.isCreateOrUpdateRequestsCount - 1
                        updateConfig()
                    }
                )
            }
            AccessURLOptionType.Private -> {

                // The three private cases: no URL yet gives a POST to create it, an existing URL
                // with changes gives a PUT, and an existing URL with no changes gives only the
                // config update. updateRequired is forced to false when no URL exists so that
                // creation uses POST.
                var updateRequired = state.isPermissionChanged || state.isPrivateConfigUpdated
                if (!state.isURLGenerated) {
                    updateRequired = false
                }

                if (state.isURLGenerated && !updateRequired) {
                    updateConfig()
                    return
                }

                state.isCreateOrUpdateRequestsCount = state.isCreateOrUpdateRequestsCount + 1
                // regenerate is always false here because the regenerate case returned earlier.
                createURL(true, state.password, state.expiryDate,
                    regenerate = regenerate, isUpdate = updateRequired, onComplete = {
                        state.isCreateOrUpdateRequestsCount = state.isCreateOrUpdateRequestsCount - 1
                        updateConfig()
                    })
            }
        }
    }

    /**
     * Builds a CONFIG JSON object, adds it to the query string and sends it as a PUT when isUpdate
     * is true, otherwise as a POST. Success needs both no error and a non-empty URL under
     * privateUrl or publicUrl, matching the type. On success it reloads the publish configuration,
     * then the share details, then calls onComplete. On failure it may set errorMessage and calls
     * onComplete right away.
     */
    fun createURL(isPrivate: Boolean = false, password: String = "", expiryDate: String = "", publicLevel: Int = 0, regenerate: Boolean = false, isUpdate: Boolean = false, onComplete : ()->Unit) {

        SharePermissions.getDefaultPermissions(isForURL = true)
        // The current URL permissions and column selections are read once here, when the request
        // is built.
        val permissions = urlCurrentPermissions
        val drillColumns = selectedDrillAllowedColumns
        val vudColumns = selectedVUDAllowedColumns

        val hostConfig = api.hostConfig
        val orgID = viewMeta.orgId

        val requestType: ShareRequestType  = if(isPrivate) ShareRequestType.PRIVATE_URL else ShareRequestType.MAKE_VIEW_PUBLIC

        val urlBase = ShareApiClient.buildUrl(api, requestType, viewMeta)

        val headers = ShareApiClient.orgHeaders(orgID)

        val userDomainName = hostConfig.authProvider.getAppDomain()

        val isCloudUser = hostConfig.authProvider.isCloudUserSignedIn

        val data = buildJsonObject {

            // A regenerate body holds only regenerateKey; it sends no permissions and no columns.
            if (isPrivate && regenerate) {
                put("regenerateKey", JsonPrimitive(true))
            } else {
                when {
                    isPrivate && isUpdate -> {

                        // "-1" asks the server to drop the value
                        if(expiryDate != "-1") {
                            put("expiryDate", JsonPrimitive(expiryDate))
                        }else {
                            put("removeExpiryDate", JsonPrimitive(true))
                        }

                        if(password != "-1") {
                            put("password", JsonPrimitive(password))
                        }else {
                            put("removePassword", JsonPrimitive(true))
                        }
                    }

                    // When creating a private URL, empty values and "-1" are left out, so the URL
                    // is created without an expiry date or password. Cloud users also send their
                    // app domain.
                    isPrivate -> {
                        if(isCloudUser) {
                            put("domainName", JsonPrimitive(userDomainName))
                        }

                        if(expiryDate.isNotEmpty() && expiryDate != "-1") {
                            put("expiryDate", JsonPrimitive(expiryDate))
                        }

                        if(password.isNotEmpty() && password != "-1") {
                            put("password", JsonPrimitive(password))
                        }
                    }
                    else -> {

                        // A public URL sends the caller's level; when the caller gives none, the
                        // default is 0.
                        if(isCloudUser) {
                            put("domainName", JsonPrimitive(userDomainName))
                        }

                        put("publicPermLevel", JsonPrimitive(publicLevel))
                    }
                }

                // Column lists are sent only when not empty. The permissions block goes into every
                // body except a regenerate body.
                if(vudColumns.isNotEmpty()) {
                    put("vudColumns", getTableColumnsJSON(vudColumns))
                }

                if(drillColumns.isNotEmpty()) {
                    put("drillColumns", getTableColumnsJSON(drillColumns))
                }

                put("permissions", buildJsonObject {
                    put("read", JsonPrimitive(permissions.read))
                    put("export", JsonPrimitive(permissions.export))
                    put("vud", JsonPrimitive(permissions.vud))
                    put("drillDown", JsonPrimitive(permissions.drillDown))
                    put("insight", JsonPrimitive(permissions.insight))
                })
            }
        }

        // The JSON text is added to the query exactly as built, with no encoding at this point.
        val url = "$urlBase?CONFIG=$data"

        val method = if (isUpdate) HttpMethod.PUT else HttpMethod.POST
        api.requestManager.sendRequest(
            url, orgID.toLong(), method, headers,
            responseBlock = { response: SealedPayload ->
                val error = response.getKind()
                val createdURL = (response.getJsonObjectOrNull()?.get(if (isPrivate) "privateUrl" else "publicUrl") as? JsonPrimitive)?.contentOrNull
                if (error == ZDErrorType.None && !createdURL.isNullOrEmpty()) {
                    fetchURLPublishConfigurations {
                        fetchShareViewDetails {
                            onComplete()
                        }
                    }
                } else {
                    if (error.isAlertViewNeeded()) {
                        errorMessage = error.additionalMessage
                    }
                    onComplete()
                }
            }
        )
    }

    /**
     * Each selected contact's email goes to groupIds or userIds depending on isGroup. The request
     * uses the current user permissions and column lists and shares this single view. On success
     * it fetches the share details again and leaves sharing mode.
     */
    fun shareView(
        subject: String, message: String,  notify: Boolean, shouldSendCopyMail: Boolean,onComplete : ()->Unit
    ){

        val userIds = ArrayList<String>()
        val groupIds = ArrayList<String>()

        selectedUsers.forEach {
            if(it.isGroup){
                groupIds.add(it.email)
            }else{
                userIds.add(it.email)
            }
        }


        val permissions = currentAccessPermissions

        val drillColumns = selectedDrillAllowedColumns
        val vudColumns = selectedVUDAllowedColumns


        ShareApiClient.shareViews(api,
            viewMeta,
            ShareRequest(
                listOf(viewMeta.viewId), // viewIds
                userIds, // emailIds
                groupIds,
                permissions,
                vudColumns,
                drillColumns,
                selectedViews, // columns
                notify, // inviteMail
                shouldSendCopyMail, // inviteMailCC
                subject,
                message
            )
        ) { _: Boolean, error: ZDErrorType ->
            if (error == ZDErrorType.None) {
                fetchShareViewDetails {
                    onComplete()
                }
                // This runs at once, without waiting for the fetch, so the selection and
                // permissions are cleared before onComplete is called.
                resetOrEnableNewSharingMode(false)
            } else {
                if (error.isAlertViewNeeded()) {
                    errorMessage = error.additionalMessage
                }
                onComplete()
            }
        }
    }

    /**
     * Maps the option type to one URL flag. Login sets neither flag, so no request is sent and
     * onComplete is never called.
     */
    fun removeURLShare(accessURLOptionType: AccessURLOptionType,onComplete: (Boolean)-> Unit){

        val isPublicShare: Boolean
        val isPrivateShare: Boolean


        when(accessURLOptionType){
            AccessURLOptionType.Login -> {
                isPublicShare = false
                isPrivateShare = false
            }
            AccessURLOptionType.Public -> {
                isPublicShare = true
                isPrivateShare = false
            }
            AccessURLOptionType.Private -> {
                isPublicShare = false
                isPrivateShare = true
            }
        }

        if(isPublicShare || isPrivateShare){
            // No entries are passed, so only the URL removal chosen by the flags runs.
            removeShareAccess(
                removePrivate = isPrivateShare, removePublic = isPublicShare,
                onComplete = {
                    onComplete(it)
                }
            )
        }

    }

    /**
     * A null entry returns at once without calling onComplete. The body targets exactly one id:
     * the groupId for a group and the userId otherwise. It is sent as a PUT with CONFIG taken from
     * toJson(true).
     */
    fun updateSharePermissions(sharedInfo: ShareData?, onComplete : (Boolean) -> Unit){

        if(sharedInfo == null)
            return

        val userIDs = ArrayList<String>()
        val groupIDs = ArrayList<String>()

        if(sharedInfo.isGroup){
            groupIDs.add(sharedInfo.groupId)
        }else{
            userIDs.add(sharedInfo.userId)
        }

        val updatedData = ShareRequest(
            listOf(viewMeta.viewId), // viewIds
            userIDs, // emailIds
            groupIDs,
            currentAccessPermissions,
            selectedVUDAllowedColumns,
            selectedDrillAllowedColumns,
            selectedViews, // columns
            false, false, "", "" // no invite mail, no copy, no subject or message
        )

        val urlBase = ShareApiClient.buildUrl(api, ShareRequestType.UPDATE_PERMISSION, viewMeta)

        val headers = ShareApiClient.orgHeaders(viewMeta.orgId)

        val url = "$urlBase?CONFIG=${updatedData.toJson(true)}"

        api.requestManager.sendPutRequest(
            url, viewMeta.orgId.toLong(), headers,
            function =  { response ->
                val error = (response as SealedPayload).getKind()
                if (error == ZDErrorType.None) {
                    // Sending a PUT and then fetching the details means callers see
                    // onComplete(true) only after sharedViewDetail shows the new permissions.
                    fetchShareViewDetails {
                        onComplete(true)
                    }
                    resetOrEnableNewSharingMode(false)
                } else {
                    if (error.isAlertViewNeeded()) {
                        errorMessage = error.additionalMessage
                    }
                    onComplete(false)
                }
            }
        )

    }

    /**
     * Removes user and group entries and the public and private URL shares, possibly all at once,
     * and reports one overall result. Each kind of removal has its own RequestProgressStatus. Each
     * request callback marks its helper as performed and calls processNext, which finishes when
     * all three helpers report isDone().
     */
    fun removeShareAccess(sharedInfos: List<ShareData> = emptyList(), removePrivate: Boolean = false,
                          removePublic: Boolean = false, onComplete : (Boolean) -> Unit = {}){

        val completionHelperPrivate = RequestProgressStatus(removePrivate)

        val completionHelperPublic = RequestProgressStatus(removePublic)

        val completionHelper = RequestProgressStatus()

        // isAllReadyCalled makes sure the final step runs only once, even if processNext is called
        // again after it. isAllSuccess keeps false once any removal fails.
        var isAllReadyCalled = false
        var isAllSuccess = true

        // Runs once, after every pending removal has reported back
        val processNext: (Boolean) -> Unit = { success ->
            isAllSuccess = isAllSuccess && success
            if(completionHelperPrivate.isDone() && completionHelperPublic.isDone() && completionHelper.isDone() && !isAllReadyCalled) {
                isAllReadyCalled = true
                if (isAllSuccess) {
                    // After a full success the share details and then the publish configuration
                    // are fetched before onComplete(true). Any failure reports false and fetches
                    // nothing.
                    fetchShareViewDetails {
                        fetchURLPublishConfigurations {
                            onComplete(true)
                        }
                    }
                } else {
                    onComplete(false)
                }
            }
        }

        val userAndgroupShares = mutableListOf<ShareData>()

        // "-20" and "-30" entries mark the matching URL helper as pending instead of being sent
        // with the user removal. Every other entry is collected for removeUsersAndGroups.
        ArrayList(sharedInfos).forEach {
            val checkHelper: RequestProgressStatus = when(it.sharedId){
                "-20" ->{
                    completionHelperPublic
                }
                "-30" ->{
                    completionHelperPrivate
                }
                else ->{
                    userAndgroupShares.add(it)
                    return@forEach
                }
            }

            checkHelper.isNeedToBePerformed = true
            checkHelper.isPerformed = false
        }

        // All pending flags are set before the first request starts. Because of this, a callback
        // that reaches processNext early still sees the other removals as not yet performed.
        if(userAndgroupShares.isNotEmpty()){

            completionHelper.isNeedToBePerformed = true
            completionHelper.isPerformed =  false

            // A snackbar reports the outcome only when AppDelegate.instance is available. It shows
            // the server's message if it is not blank and a generic error otherwise; processNext
            // runs either way.
            removeUsersAndGroups(
                userAndgroupShares,
                onComplete = { success, message ->
                    completionHelper.isPerformed = true

                    val context: Context? = AppDelegate.instance
                    if (context != null) {
                        if (success) {
                            SimpleCustomSnackbar.make(context.getString(R.string.share_remove_success_message), true)?.show()
                        } else if (message.isNotBlank()) {
                            SimpleCustomSnackbar.make(message, false)?.show()
                        } else {
                            SimpleCustomSnackbar.make(context.getString(R.string.dashboards_unknownError), false)?.show()
                        }
                    }

                    processNext(success)
                }
            )

        }

        if(completionHelperPrivate.isNeedToBePerformed) {
            // Passes false to remove the private URL share and true in the block below to remove
            // the public one.
            api.updatePublicState(viewMeta, false) { success: Boolean ->
                completionHelperPrivate.isPerformed = true
                processNext(success)
            }
        }

        if(completionHelperPublic.isNeedToBePerformed) {
            api.updatePublicState(viewMeta, true) { success: Boolean ->
                completionHelperPublic.isPerformed = true
                processNext(success)
            }
        }

    }

    /**
     * Sorts the entries into groupIds and userIds. It sends empty permissions and column lists and
     * no mail. An error passes its additionalMessage, which removeShareAccess shows in a snackbar.
     */
    fun removeUsersAndGroups(sharedInfos: List<ShareData>, onComplete: (Boolean, String)-> Unit ){

        val userIDs = ArrayList<String>()
        val groupIDs = ArrayList<String>()

        sharedInfos.forEach {
            if(it.isGroup){
                groupIDs.add(it.groupId)
            }else{
                userIDs.add(it.userId)
            }
        }

        val config = ShareRequest(
            listOf(viewMeta.viewId), userIDs, groupIDs,
            SharePermissions(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), false, false, "", ""
        )
        api.removeShares(viewMeta, config){ _: Boolean, error: ZDErrorType ->
            if (error == ZDErrorType.None) {
                onComplete(true, "")
            } else {
                onComplete(false, error.additionalMessage)
            }
        }

    }

    /**
     * Sends the publish configuration only when at least one compared field differs from the
     * server copy. When no server configuration is loaded, it calls onComplete and returns.
     */
    fun updatePublishConfigIfNeeded(
        updatedConfig: SharePublishConfiguration, onComplete: () -> Unit
    ){

        val serverConfig = accessWithURLState.shareURLPublishConfig.publishConfig ?: run {
            onComplete()
            return
        }

        // Sixteen fields are compared. If all of them match the server copy, no request is sent
        // and onComplete runs at once.
        if(updatedConfig.includeTitle == serverConfig.includeTitle
            && updatedConfig.includeDesc == serverConfig.includeDesc
            && updatedConfig.includeToolBar == serverConfig.includeToolBar
            && updatedConfig.includeSocialWidgets == serverConfig.includeSocialWidgets
            && updatedConfig.includeSearchBox == serverConfig.includeSearchBox
            && updatedConfig.includeDatatypeSymbol == serverConfig.includeDatatypeSymbol
            && updatedConfig.includeShowHideOption == serverConfig.includeShowHideOption
            && updatedConfig.includeAskZia == serverConfig.includeAskZia
            && updatedConfig.isInteractive == serverConfig.isInteractive
            && updatedConfig.isExpired == serverConfig.isExpired
            && updatedConfig.legendPosition == serverConfig.legendPosition
            && updatedConfig.width == serverConfig.width
            && updatedConfig.height == serverConfig.height
            && updatedConfig.autoRefresh == serverConfig.autoRefresh
            && updatedConfig.URLCriteria == serverConfig.URLCriteria
            && updatedConfig.isListed == serverConfig.isListed
        ) {
            onComplete()
            return
        }

        // The update's result is ignored. The configuration is fetched again in either case, and
        // onComplete waits for that fetch.
        shareAPI.updatePublishConfiguration(viewMeta, updatedConfig) { _: Boolean, _: ZDErrorType ->
            fetchURLPublishConfigurations {
                onComplete()
            }
        }
    }

    /**
     * Turns on sharing mode directly rather than through resetOrEnableNewSharingMode, so nothing
     * is cleared. If no loaded contact has the address, a contact is made whose name and email are
     * both shareToMailId.
     */
    private fun prepareSelectedContact(){
        isSharingMode = true
        selectedUsers =  contactsList.filter {
            it.email == shareToMailId
        }

        if(selectedUsers.isEmpty()){
            selectedUsers = listOf(ContactItem(name = shareToMailId, email = shareToMailId, isGroup = false))
        }

    }

    /**
     * Returns the stored permission object itself. updatePermission's changes to read, vud or
     * drillDown therefore land in the chosen field.
     */
    fun getCurrentPermissions(): SharePermissions {
        return if (isForURL) urlCurrentPermissions else currentAccessPermissions
    }

    /**
     * A settingsType that is not listed changes nothing. If every entry in allowedColumns has no
     * columns, the permission is turned off and the selected list keeps its old value; otherwise
     * the list is replaced. An empty allowedColumns also counts as all empty. Example: two views
     * with no columns picked under "VUDAdvanceSettings" set vud to false.
     */
    fun updatePermission(settingsType: String, allowedColumns: List<AllowedViewColumnModel>) {

        val currentPermissions = getCurrentPermissions()

        // No entry has any column picked
        val isAllEmpty = allowedColumns.all { it.columns.isEmpty() }

        when (settingsType) {
            "ReportAdvanceSetting" -> {
                if (isAllEmpty) {
                    currentPermissions.read = false
                } else {
                    selectedViews = allowedColumns
                }
            }
            "VUDAdvanceSettings" -> {
                if (isAllEmpty) {
                    currentPermissions.vud = false
                } else {
                    selectedVUDAllowedColumns = allowedColumns
                }
            }
            "DrillDownAdvanceSettings" -> {
                if (isAllEmpty) {
                    currentPermissions.drillDown = false
                } else {
                    selectedDrillAllowedColumns = allowedColumns
                }
            }
        }
    }

    /**
     * Compares with currentAccessPermissions, so it only works when called before that field is
     * set to newPermissions. For each flag that changed, turning it off empties its list. Turning
     * it on brings back the entry's own columns if the entry already had that permission, or else
     * the view's defaults. Example: vud going from false to true for an entry without vud takes
     * vudAllowedColumns from viewDetailsForShare.
     */
    fun updatedSelectedColumnsIfNeeded(newPermissions: SharePermissions, sharedInfo: ShareData?) {

        val isVudChanged = currentAccessPermissions.vud != newPermissions.vud
        val isDrillChanged = currentAccessPermissions.drillDown != newPermissions.drillDown
        val isReadChanged = currentAccessPermissions.read != newPermissions.read

        if (isVudChanged) {
            selectedVUDAllowedColumns = if (newPermissions.vud) {
                if (sharedInfo != null && sharedInfo.permissions.vud) {
                    sharedInfo.vudColumns
                } else {
                    viewDetailsForShare.vudDetails?.vudAllowedColumns ?: emptyList()
                }
            } else {
                emptyList()
            }
        }

        if (isReadChanged) {
            selectedViews = if (newPermissions.read) {
                if (sharedInfo != null && sharedInfo.permissions.read) {
                    sharedInfo.selectedViews
                } else {
                    // By default, each involved view is selected with all of its column names.
                    viewDetailsForShare.involvedViews.map { view ->
                        AllowedViewColumnModel(view.viewName, view.columns.map { it.columnName })
                    }
                }
            } else {
                emptyList()
            }
        }

        if (isDrillChanged) {
            selectedDrillAllowedColumns = if (newPermissions.drillDown) {
                if (sharedInfo != null && sharedInfo.permissions.drillDown) {
                    sharedInfo.drillColumns
                } else {
                    viewDetailsForShare.drillDownDetails?.drillAllowedColumns ?: emptyList()
                }
            } else {
                emptyList()
            }
        }
    }

    /**
     * A GET request that sends the app domain when a cloud user is signed in. When a privateUrl
     * comes back it replaces only that field of shareURLConfig. Any other result is only logged.
     */
    private fun fetchPrivateURL(){

        val url = ShareApiClient.buildUrl(api, ShareRequestType.PRIVATE_URL, viewMeta)

        val orgID = viewMeta.orgId


        val headers = ShareApiClient.orgHeaders(orgID)

        val data = buildJsonObject {
            if(api.hostConfig.authProvider.isCloudUserSignedIn) {
                put("domainName", JsonPrimitive(api.hostConfig.authProvider.getAppDomain()))
            }
        }


        val urlWithConfig = "$url?CONFIG=$data"


        api.requestManager.sendRequest(urlWithConfig, orgID.toLong(), HttpMethod.GET, headers, responseBlock = { response ->
            val error = (response as SealedPayload).getKind()
            val privateURL = (response.getJsonObjectOrNull()?.get("privateUrl") as? JsonPrimitive)?.contentOrNull
            if (privateURL != null) {
                // The fetched private URL is stored in the privateUrl field.
                accessWithURLState.shareURLConfig =
                    accessWithURLState.shareURLConfig.copy(privateUrl = privateURL)
            } else {
                val logger = AppLog.logger
                logger.tag("SHARE")
                logger.error("$error Url Fetch Failed")
            }
        })

    }

    /**
     * onComplete always runs and gets whatever config the call returned, even when the call
     * failed. The state is updated only when there is no error and config is not null.
     */
    private fun fetchURLPublishConfigurations(onComplete: (ShareResponse?) -> Unit) {

        shareAPI.getPublishConfigurations(viewMeta) { config: ShareResponse?, error: ZDErrorType ->
            if (error == ZDErrorType.None && config != null) {
                // isListed is copied from publicViewConfig, or set to false when that is absent.
                // This makes updatePublishConfigIfNeeded compare isListed against that value.
                config.publishConfig?.isListed = config.publicViewConfig?.isListed ?: false

                config.isOnpremiseUser = SessionHelperFunctions.isOnPremiseUserSignedIn()

                accessWithURLState.shareURLPublishConfig = config

                // The private URL is fetched separately; onComplete does not wait for it.
                if (config.privateUrlConfig?.isPrivate == true) {
                    fetchPrivateURL()
                }
            }

            onComplete(config)
        }

    }

    /**
     * Appends the item and runs the last search again so the new selection drops out of the
     * results. lastSearchText is cleared first because otherwise getContacts would skip the
     * repeated text.
     */
    fun addSelectedItem(item : ContactItem){

        val newSelectedList = selectedUsers.toMutableList()

        newSelectedList.add(item)

        selectedUsers = newSelectedList

        val text = lastSearchText
        lastSearchText = ""
        getContacts(text)
    }

    /**
     * With no argument the most recently added contact is removed. An empty list does nothing and
     * does not rerun the search.
     */
    fun removeSelectedItem(selectedUser : ContactItem? = null){

        val newSelectedList = selectedUsers.toMutableList()

        if(newSelectedList.isNotEmpty()) {
            if (selectedUser != null) {
                newSelectedList.remove(selectedUser)
            } else {
                newSelectedList.removeAt(newSelectedList.size - 1)
            }
            selectedUsers = newSelectedList

            val text = lastSearchText
            lastSearchText = ""
            getContacts(text)
        }

    }

    /**
     * Both turning the mode on and turning it off clear the share states, but only when the value
     * actually changes.
     */
    fun resetOrEnableNewSharingMode(isOn: Boolean){
        if(isOn == isSharingMode)
            return

        clearShareStates()

        isSharingMode = isOn

    }

    /**
     * Users who are not workspace admins skip the URL configuration, and its loading flag is
     * cleared at once. For admins the flag stays set until the publish configuration fetch
     * finishes, whatever the result.
     */
    private fun loadURLData(isWorkspaceAdmin: Boolean) {
        if (!isWorkspaceAdmin) {
            accessWithURLState.isURLConfigFetching = false
            return
        }
        accessWithURLState.isURLConfigFetching = true

        // An org missing from the list is treated as a free plan
        accessWithURLState.isThisFreePlan =
            SessionHelperFunctions.orgDetailsList?.let {
                it.checkIsThisFreePlan(viewMeta.orgId)
            } ?: false

        fetchURLPublishConfigurations {
            accessWithURLState.isURLConfigFetching = false
        }

    }

    /**
     * Asks for the share details of this single view, with its id sent as a number. Only the first
     * entry of sharedDetails is kept. onComplete runs after every response, including failures.
     */
    private fun fetchShareViewDetails(onComplete : ()-> Unit = {}){

        val url = ShareApiClient.buildUrl(api, ShareRequestType.SHARED_DETAILS_FOR_VIEW, viewMeta)

        val orgID = viewMeta.orgId


        val headers = ShareApiClient.orgHeaders(orgID)

        val data = buildJsonObject {
            put(
                "viewIds",
                JsonArray(arrayListOf( viewMeta.viewId.toLong() ).map { JsonPrimitive(it) })
            )
        }

        val urlWithConfig = "$url?CONFIG=$data"


        api.requestManager.sendRequest(urlWithConfig, orgID.toLong(), HttpMethod.GET, headers, responseBlock = { response ->
            val errorCode = (response as SealedPayload).getKind()
            val details = response.getJsonObjectOrNull()?.get("sharedDetails")?.let { getJson().decodeFromJsonElement<List<ShareViewDetailsResponse>>(it) }

            if(errorCode == ZDErrorType.None && details != null && details.isNotEmpty()) {
                sharedViewDetail = details.first()
                if (isShareEditMode) {
                    getSharedInfo(
                        updatingAccessLevelForUserOrGroupID
                    )
                }
            }

            onComplete()
        })

    }

    /**
     * Returns the first entry whose sharedId or groupId equals id, or null if none does.
     */
    fun getSharedInfo(id : String): ShareData?{

        sharedViewDetail.sharedInfos.forEach {
            if(id == it.sharedId
                || id == it.groupId){
                return it
            }
        }

        return null
    }

    /**
     * Starts three requests that run independently: the view's share metadata, the contacts and
     * the share details. Each one raises initialRequestsInProgress before it is sent and lowers it
     * in its callback.
     */
    fun loadInitialShareData(){

        initialRequestsInProgress++

        val url = ShareApiClient.buildUrl(api, ShareRequestType.VIEW_DETAILS_FOR_SHARE, viewMeta)

        val orgID = viewMeta.orgId


        val headers = ShareApiClient.orgHeaders(orgID)

        val data = buildJsonObject {
            put(
                "viewIds",
                JsonArray(arrayListOf(viewMeta.viewId.toLong()).map { JsonPrimitive(it) })
            )
        }

        val urlWithConfig = "$url?CONFIG=$data"

        api.requestManager.sendRequest(urlWithConfig, orgID.toLong(), HttpMethod.GET, headers, responseBlock = { response ->
            val error = (response as SealedPayload).getKind()
            val shareViewMeta = response.getJsonObjectOrNull()?.let { getJson().decodeFromJsonElement<ShareMetaForViews>(it) }

            if (error == ZDErrorType.None && shareViewMeta != null) {
                val isWorkspaceAdmin = shareViewMeta.isWorkspaceAdmin
                // Only the first view in viewDetails is used. isWorkspaceAdmin comes from the
                // outer response and is copied onto it.
                viewDetailsForShare = shareViewMeta.viewDetails.first()
                viewDetailsForShare.isWorkspaceAdmin = isWorkspaceAdmin
                accessWithURLState.shareURLConfig =
                    accessWithURLState.shareURLConfig.copy(
                        viewUrl = shareViewMeta.accessURL
                    )

                // The server's mail text is stored twice: once as the default that
                // clearShareStates restores, and once as the text the user can edit.
                apiSubjectAndMessage = Pair(
                    shareViewMeta.mailSubject,
                    shareViewMeta.mailMessage
                )

                subjectAndMessage =
                    Pair(
                        shareViewMeta.mailSubject,
                        shareViewMeta.mailMessage
                    )

                // URL data loads only after the metadata arrives, because it needs the admin flag.
                loadURLData(isWorkspaceAdmin)

            } else {
                val logger = AppLog.logger
                logger.tag("SHARE")
                logger.warn("Share Meta incomplete")
            }

            initialRequestsInProgress--
        })

        initialRequestsInProgress++

        val contactsUrl = ShareApiClient.buildUrl(api, ShareRequestType.CONTACTS, viewMeta)

        val contactsOrgID = viewMeta.orgId

        val contactsHeaders = ShareApiClient.orgHeaders(contactsOrgID)

        api.requestManager.sendRequest(contactsUrl, contactsOrgID.toLong(), HttpMethod.GET, contactsHeaders, responseBlock = { response ->
            val error = (response as SealedPayload).getKind()
            val contacts = response.getJsonObjectOrNull()?.get("contacts")?.let { getJson().decodeFromJsonElement<ZDContactsList>(it).getContacts() }.orEmpty()
                .map { ContactItem(id = it.zuid, name = it.name, email = it.id, isGroup = it.isGroup) }

            contactsList.clear()
            if (error == ZDErrorType.None) {

                contactsList.addAll(contacts)

                if (shareToMailId.isNotEmpty()) {
                    prepareSelectedContact()
                }

            } else {
                val logger = AppLog.logger
                logger.tag("SHARE")
                logger.error("Group Fetch Failed")
            }

            initialRequestsInProgress--
        })

        initialRequestsInProgress++
        fetchShareViewDetails {
            initialRequestsInProgress--
        }

    }

    /**
     * Skips the work when search mode is off or the text equals the last query. The snapshot is
     * taken before switching to Dispatchers.Default, so the filter works on a fixed list. Prefix
     * matches come before substring matches. Groups match on name only; users match on name or
     * address. Already selected addresses and the signed-in user's email are left out. Example:
     * "an" against Anna and Joan gives [Anna, Joan].
     */
    fun getContacts(text: String){

        if(!searchMode || lastSearchText  == text){
            return
        }

        lastSearchText = text

        viewModelScope.launch {

            val contactsSnapshot = contactsList.toList()

            withContext(Dispatchers.Default){

                if (text.isEmpty()) {
                    searchResults = emptyList()
                }else{

                    val startingResults = mutableListOf<ContactItem>()
                    val containingResults = mutableListOf<ContactItem>()

                    val pickedUpMailIds = selectedUsers.map {
                        it.email
                    }.toMutableList().also{
                        it.add(SessionHelperFunctions.email)
                    }


                    contactsSnapshot.forEach{
                        val mailId = it.email
                        val displayName = it.name
                        if(pickedUpMailIds.contains(mailId)){
                            return@forEach
                        }
                        if(it.isGroup){
                            if(displayName.lowercase().startsWith(text)){
                                startingResults.add(it)
                            }else if(displayName.lowercase().contains(text)){
                                containingResults.add(it)
                            }
                        }else{
                            if(displayName.lowercase().startsWith(text) || mailId.lowercase().startsWith(text)){
                                startingResults.add(it)
                            }else if(displayName.lowercase().contains(text) || mailId.lowercase().contains(text)){
                                containingResults.add(it)
                            }
                        }
                    }

                    // Offer a typed, unknown mail address as a new contact
                    if(Patterns.EMAIL_ADDRESS.matcher(text).matches() && !pickedUpMailIds.contains(text)){
                        startingResults.add(
                            ContactItem(name = "", email = text, isGroup = false)
                        )

                    }

                    searchResults = startingResults + containingResults
                }
            }
        }
    }

    /**
     * True while any of the three initial requests has not yet reported back.
     */
    fun isInitialDataFetching(): Boolean{
        return initialRequestsInProgress > 0
    }

}
