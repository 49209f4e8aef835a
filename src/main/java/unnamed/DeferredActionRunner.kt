/*
 * Packs five untyped arguments and an integer tag into one zero-argument callback, so a single
 * class can stand in for many deferred actions. On invoke, the tag picks a branch that casts each
 * slot back to the type it expects. The branch then either forwards the slots to an outside
 * function or runs the action inline. Actions cover column export, navigation, back routing,
 * sign-in storage, Ask Zia share and menu actions, voice input and pivot visual settings.
 */
package unnamed

import android.content.Context
import android.speech.SpeechRecognizer
import com.zoho.dashboards.askZia.ZDAskZiaViewPresenter
import com.zoho.dashboards.comments.CommentsViewPresenter
import com.zoho.dashboards.comments.handleBackRoute
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.dashboards.shareview.views.collectSelectedColumns
import com.zoho.dashboards.shareview.views.handleRouteChange
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel
import com.zoho.dashboards.zdfeature.reports.pivot.configs.applyVisualSettings
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The slots mean nothing on their own. If a slot holds a type other than what its tag's branch
 * expects, invoke throws ClassCastException, so tag and argument order must match at construction.
 */
class DeferredActionRunner(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val tag: Int) : () -> Any?, Any() {
    override fun invoke(): Any? {
        when(tag){
            // Tags 0, 2, 3, 5 and 10 only cast the slots in order, forward them to an outside
            // function and return its result; every other branch returns Unit.
            0-> {
                return collectSelectedColumns(
                    this.first as Ref.BooleanRef,
                    this.second as Ref.ObjectRef<ZDExportData?>,
                    this.third as (ZDExportData?) -> Unit ,
                    this.fourth as MutableState<Any?> ,
                    this.fifth as MutableState<Any?>
                )

            }
            1-> {
                (this.first as ScreenNavigator).navigate(
                    this.second as () -> Unit,
                    this.third as ScreenRouteParams,
                    this.fourth as String,
                    this.fifth as MenuCallBack
                )
                return Unit
            }
            2-> {
                return handleBackRoute(
                    this.first as FolderOptionView ,
                    this.second as CoroutineScope,
                    this.third as CommentsViewPresenter,
                    this.fourth as WidgetMoreOption,
                    this.fifth as androidx.fragment.app.t
                )

            }
            3-> {
                return DashboardInteractor.retrieveReportFromDbCallback(
                    this.first as DashboardInteractor ,
                    this.second as ReportProperties,
                    this.third as ZDDashboardViewThemeProperties ,
                    this.fourth as (String, message: String?) -> Unit,
                    this.fifth as ErrorType
                )

            }
            4-> {
                // Tag 4 finishes a sign-in from a user-info JSON. It builds a UserAccount, then
                // rejects it, fails for a missing ZUID, or stores the user and tokens. The request
                // holder supplies the auth manager, tokens, client secret and callback id, each
                // cast here.
                val userInfo = this.first as JSONObject
                val zuid = this.second as String?
                val location = this.third as String?
                val serverUrl = this.fourth as String?
                val request = this.fifth as UserInfoHolder
                val email = userInfo.optString("Email")
                val displayName = userInfo.optString("Display_Name")
                val firstName = userInfo.optString("First_Name")
                val lastName = userInfo.optString("Last_Name")
                val config = AccountsConfig.instance
                val scopes = config.scopes
                val user = UserAccount(zuid, email, displayName, false, location, scopes, serverUrl, true, "0", false, false, firstName, lastName)
                user.profileData = request.profileData as String?
                val manager = request.manager as AuthManager
                val refreshToken = request.refreshToken as String
                val token = request.token as AuthToken
                val clientSecret = request.clientSecret as String?
                val loginListener = AuthManager.loginListener
                val callbackId = request.callbackId as String?
                val context = manager.context
                val expectedEmail = config.expectedEmail
                // A signed-in account other than the expected one is rejected and its refresh token revoked
                if (config.enforceExpectedEmail && expectedEmail != null && !expectedEmail.equals(email, ignoreCase = true)) {
                    // Revoking needs the shared TokenManager instance, its database helper and its
                    // callback map, so each is created if absent; the success path repeats these
                    // three steps before caching the token.
                    if (TokenManager.instance == null) {
                        TokenManager.instance = TokenManager(context)
                    }
                    TokenManager.dbHelper = DbHelper.getInstance(context)
                    if (TokenManager.callbacks == null) {
                        TokenManager.callbacks = HashMap()
                    }
                    val tokenManager = TokenManager.instance!!
                    tokenManager.revokeToken(serverUrl, refreshToken, null)
                    // No user or tokens are stored on this path, and login is not completed.
                    AuthManager.notifyFailure(callbackId, AuthError.UNAUTHORISED_USER)
                } else if (zuid == null) {
                    AuthManager.notifyFailure(callbackId, AuthUtil.errorFromMessage("ZUID is null from User info - checkAddAndLoginUser"))
                } else {
                    val accessToken = token.token
                    val expiryTime = token.expiryTime
                    val extraData: String = token.extraData
                    // After the insert, the row is read back by ZUID, its status set to 1 and
                    // written again; if the lookup finds nothing, the update is skipped.
                    DbHelper.addUser(user)
                    val storedUser = DbHelper.database.userDao().findUser(zuid)
                    if (storedUser != null) {
                        storedUser.status = 1
                        DbHelper.database.userDao().updateUser(storedUser)
                    }
                    UserPreferences.Companion.getInstance(context).setCurrentUser(user)
                    // Three tokens are stored under the ZUID: the refresh token and the client
                    // secret with expiry -1, and the access token with its own expiry and extra
                    // data; the client secret uses a fixed scope string, not the login scopes.
                    DbHelper.saveToken(-1L, zuid, scopes, "RT", refreshToken, "")
                    DbHelper.saveToken(expiryTime, zuid, scopes, "AT", accessToken, extraData)
                    DbHelper.saveToken(-1L, zuid, "AaaServer.CSec.ALL", "CS", clientSecret, "")
                    DbHelper.getInstance(context)
                    val versionCode = AuthUtil.versionCode(context)
                    DbHelper.saveAppVersion(versionCode, zuid)
                    if (TokenManager.instance == null) {
                        TokenManager.instance = TokenManager(context)
                    }
                    TokenManager.dbHelper = DbHelper.getInstance(context)
                    if (TokenManager.callbacks == null) {
                        TokenManager.callbacks = HashMap()
                    }
                    // Cached in memory after the database writes above.
                    TokenManager.saveToken(zuid, token)
                    // Success is reported to the callback only when a global login listener
                    // exists; onLoginComplete below still runs without one.
                    if (loginListener != null) {
                        val result = TokenResult(token)
                        result.zuid = zuid
                        AuthManager.notifySuccess(callbackId, result, loginListener)
                    }
                    // Runs on the success path alone, not for a rejected email or a missing ZUID.
                    manager.onLoginComplete(user, TokenResult(token))
                }
                return Unit
            }
            5-> {
                return handleRouteChange(
                    this.first as CoroutineScope ,
                    this.second as FolderOptionView,
                    this.third as androidx.fragment.app.t ,
                    this.fourth as ShareViewPresenter,
                    this.fifth as WidgetMoreOption
                )

            }
            6-> {
                // Tag 6 handles an Ask Zia share action: editing shared details opens the edit
                // sheet through state, and every other action goes to the presenter. state may be
                // null only for those other actions, since the edit branch force-unwraps it.
                val action = this.first as ShareAction
                val state = this.second as AskZiaState?
                val editShareData = this.third as ZDAskZiaEditShareData
                val presenter = this.fourth as ZDAskZiaViewPresenter
                val context = this.fifth as Context
                if (action == ShareAction.EDIT_SHARED_DETAILS) {
                    val sharedDetails = editShareData.sharedDetails
                    state!!.editShareDetails.value = sharedDetails
                    state.isEditShareVisible.value = true
                } else {
                    presenter.onButtonClick(context, editShareData, action)
                }
                return Unit
            }
            7-> {
                // Tag 7 dispatches an Ask Zia menu action. Any type besides INFO, ZIA_INSIGHTS,
                // SAVE, OPEN_IN_WINDOW and the three preview types falls through every branch and
                // does nothing.
                val actionType = this.first as ActionType
                val state = this.second as AskZiaState
                val menuItem = this.third as ActionMenuModel
                val context = this.fifth as Context
                val infoVisible = this.fourth as MutableState<Any?>
                if (actionType == ActionType.INFO) {
                    infoVisible.value = true
                } else if (actionType == ActionType.ZIA_INSIGHTS) {
                    val session = state.session
                    val responseId = menuItem.responseId
                    // A missing response id becomes the text "0": responseId 42 gives "42", and
                    // null gives "0". Conversation targets below use the same fallback.
                    val responseIdText = responseId?.toString() ?: "0"
                    val sessionId = session.sessionId.toString()
                    val chatId = session.chatId
                    val request = InsightRequest(responseIdText, "0", sessionId, null, chatId)
                    val notShared = !menuItem.isShared
                    val content = menuItem.content
                    val args = InsightArgs(request, null, null, notShared, content, 158)
                    val chatContext = state.chatContext
                    val navigation = InsightNavigation(args, chatContext)
                    state.insightsNavigation.value = navigation
                } else if (actionType != ActionType.SAVE && actionType != ActionType.OPEN_IN_WINDOW) {
                    if (actionType == ActionType.EXPAND_OR_CLOSE || actionType == ActionType.OPEN_IN_CONVERSATION || actionType == ActionType.CLOSE_PREVIEW) {
                        val previewItem = state.previewItem
                        val previewVisible = state.isPreviewVisible
                        // The toggle depends only on whether a preview is already set, not on the
                        // action type or the tapped item. With nothing previewed, any of the three
                        // types shows menuItem; with a preview showing, it is hidden and cleared.
                        if (previewItem.value == null) {
                            previewItem.value = menuItem
                            previewVisible.value = true
                        } else {
                            previewVisible.value = false
                            previewItem.value = null
                        }
                        if (actionType == ActionType.OPEN_IN_CONVERSATION) {
                            var target: ConversationTarget? = null
                            // A target is built only for a saved item or one with a response id,
                            // and a saved item without one is posted with response text "0";
                            // otherwise nothing is posted.
                            if (menuItem.saved || menuItem.responseId != null) {
                                val source = menuItem.source
                                val conversationId = source.conversationId
                                val sourceKey = source.type.key()
                                val responseText = menuItem.responseId?.toString() ?: "0"
                                target = ConversationTarget(conversationId, responseText, sourceKey)
                            }
                            if (target != null) {
                                state.conversationEvents.post(target)
                            }
                        }
                    }
                } else {
                    state.openItem(context, menuItem, false)
                }
                return Unit
            }
            8-> {
                // Tag 8 toggles voice input, and both state holders must hold a non-null Boolean
                // or the casts throw. While recording, the recognizer is stopped only if still
                // listening, but isRecording is cleared either way. Without permission,
                // RECORD_AUDIO is requested and onStart is not called here.
                val speechInput = this.first as SpeechInputManager
                val onStart = this.second as () -> Unit
                val permissionRequester = this.third as PermissionRequester
                val isRecording = this.fourth as MutableState<Any?>
                val hasPermission = this.fifth as MutableState<Any?>
                if (isRecording.value as Boolean) {
                    if (speechInput.isListening) {
                        val recognizer: SpeechRecognizer? = speechInput.recognizer
                        recognizer?.stopListening()
                        speechInput.isListening = false
                    }
                    isRecording.value = false
                } else if (hasPermission.value as Boolean) {
                    onStart()
                } else {
                    permissionRequester.request("android.permission.RECORD_AUDIO")
                }
                return Unit
            }
            9-> {
                // Tag 9 clears the text, hides the input, shows the placeholder and resets the
                // more-option, all before onDone runs.
                val onTextChange = this.third as (String) -> Unit
                val moreOption = this.first as WidgetMoreOption
                val onDone = this.second as () -> Unit
                val showInput = this.fourth as MutableState<Any?>
                val showPlaceholder = this.fifth as MutableState<Any?>
                onTextChange("")
                showInput.value = false
                showPlaceholder.value = true
                WidgetMoreOption.reset(moreOption)
                onDone()
                return Unit
            }
            10-> {
                return applyVisualSettings(
                    this.first as ZDVisualSettingsViewModel ,
                    this.second as Context,
                    this.third as PivotChartModel,
                    this.fourth as (ZDVisualSetting, String, String?) -> Unit,
                    this.fifth as () -> Unit
                )

            }
            else-> {
                // Every tag outside 0 to 10 lands here and passes the slots to
                // storeTempUserTokens.
                storeTempUserTokens(this.first as IamOAuth2Token, this.second as OAuthFlow, this.third as String?, this.fourth as String?, this.fifth as String?)
                return Unit
            }
        }
    }
    /**
     * Builds a tag 7 runner; the Context comes before the state holder in the parameters but still
     * lands in the fifth slot, where branch 7 reads it.
     */
    constructor(first: ActionType, second: AskZiaState?, third: ActionMenuModel, fifth: Context, fourth: MutableState<Any?>) : this(first, second, third, fourth, fifth, 7)
    /**
     * Builds a tag 9 runner with the text callback first; it is kept in the third slot and cast to
     * a String callback on invoke.
     */
    constructor(third: (Any?) -> Unit, first: WidgetMoreOption, second: () -> Unit, fourth: MutableState<Any?>, fifth: MutableState<Any?>) : this(first, second, third, fourth, fifth, 9)
}
