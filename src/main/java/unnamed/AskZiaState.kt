package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.ask.zia.analytics.ChatObjectRepo
import com.zoho.zadashboards.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The state of one Ask Zia screen, for the workspace [where] (named [sourceDetail]): the query box
 * and its suggestions ([suggestionController]), the conversation ([reportHandler]), the picker
 * dialog and the answer menus. [manager] is the app's service the requests go through,
 * [rendererList] draws the answers' charts, [presenter] opens the views an answer offers and
 * [sessionPayload] is the signed-in user.
 *
 * It also gives the query box and the conversation the texts they show ([SearchConfig]), from the
 * app's string resources.
 */
class AskZiaState(
    val manager: AppConfig,
    val where: WorkspaceInfo,
    val rendererList: AskZiaChartRenderer,
    val presenter: AskZiaPresenterBase,
    val sourceDetail: String,
    val sessionPayload: ZDContactModel,
) : SearchConfig {

    override val label: NotificationText get() = NotificationText(R.string.app_name)
    override val usageLabel: NotificationText get() = NotificationText(R.string.loginView_sample_text)
    override val unsupportedActionText: NotificationText get() = NotificationText(R.string.zd_ask_zia_action_not_support_message)
    override val openReportText: NotificationText get() = NotificationText(R.string.zd_ask_zia_view_will_open_note)
    override val exportReportText: NotificationText get() = NotificationText(R.string.zd_ask_zia_view_export_message_note)
    override val shareReportText: NotificationText get() = NotificationText(R.string.zd_ask_zia_view_will_share_message)
    override val faqText: NotificationText get() = NotificationText(R.string.zd_ask_zia_help_skill)

    /** A new error message each call, for a request that gave no usable answer. */
    override fun errorState(): BaseItem =
        SearchResult(AppContextHolder.applicationContext.getString(R.string.zd_ask_zia_sorry_unexpected_error))

    /** True while the picker dialog's items load. */
    @JvmField val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /** The picker dialog and the items it lists. */
    @JvmField val isDialogOpen: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val items: MutableState<List<*>> = mutableStateOf(emptyList<Any?>())

    /** The item picked in the dialog, and the one waiting for the user's confirmation. */
    @JvmField val selectedItem: MutableState<Any?> = mutableStateOf(null)
    @JvmField val pendingItem: MutableState<Any?> = mutableStateOf(null)

    /** The answer menu shown, and whether it is visible. */
    @JvmField val menuVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val activeMenu: MutableState<ActionMenuModel?> = mutableStateOf(null)

    /** The answer card whose preview is open (its header's expand/close toggles it), and whether the preview shows. */
    @JvmField val previewItem: MutableState<ActionMenuModel?> = mutableStateOf(null)
    @JvmField val isPreviewVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The insights screen an answer's Zia-insights action asks for (set by the card's header action). */
    @JvmField val insightsNavigation: MutableState<Any?> = mutableStateOf(null)

    /** The insights shown inline under an answer. */
    @JvmField val inlineInsights: MutableState<InlineChatInsightsData?> = mutableStateOf(null)

    /** The shared details being edited (a share answer's "edit shared details"), and whether that sheet shows. */
    @JvmField val editShareDetails: MutableState<Any?> = mutableStateOf(null)
    @JvmField val isEditShareVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The save form of an answer, while it is open. */
    @JvmField var createFolderState: CreateFolderState? = null

    /** Whether the workspace search is active. */
    @JvmField val searchActive: MutableState<Boolean> = mutableStateOf(false)

    /** The query box (text, cursor and tokens), as the screen's text field writes it. */
    @JvmField val queryState: MutableState<SearchBoxState> = mutableStateOf(SearchBoxState("", 0, false, null, null))

    /** Whether the query box takes input; false while an answer streams in. */
    @JvmField val inputEnabled: MutableState<Boolean> = mutableStateOf(true)

    /** The loading status of the query published last. */
    @JvmField val loadingState: MutableState<Any?> = mutableStateOf(null)

    /** True while a streamed answer is still awaited. */
    @JvmField val responsePending: MutableState<Boolean> = mutableStateOf(false)

    /** The suggestion rows (or the formula suggestions) under the query box, and whether they show. */
    @JvmField val suggestionsVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val suggestions: MutableState<List<*>> = mutableStateOf(emptyList<Any?>())
    @JvmField val formulaSuggestions: MutableState<List<*>> = mutableStateOf(emptyList<Any?>())

    /**
     * The screen's coroutine scope, as a view model's scope is: main thread, a failed child does not
     * cancel the others, and it is cancelled when the presenter (a view model) is cleared.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { s ->
        (presenter as? androidx.lifecycle.ViewModel)?.addCloseable(AutoCloseable { s.cancel() })
    }

    // Built after the states above: the controller keeps this object as its view.
    @JvmField val suggestionController: SuggestionController = SuggestionController(where, manager, this, this)

    /** The conversation: the controller's session. */
    @JvmField val reportHandler: ReportHandler = suggestionController.session

    /** Closes the answer menu and the save form and clears the picked and pending items. */
    fun reset() {
        isLoading.value = false
        selectedItem.value = null
        pendingItem.value = null
        menuVisible.value = false
        activeMenu.value = null
        createFolderState = null
    }

    fun setSearchActive(active: Boolean) {
        searchActive.value = active
    }

    fun getQueryState(): SearchBoxState = queryState.value

    fun setSuggestionsVisible(visible: Boolean) {
        suggestionsVisible.value = visible
    }

    fun setInputEnabled(enabled: Boolean) {
        inputEnabled.value = enabled
    }

    fun showFormulaSuggestions(formulas: List<*>) {
        formulaSuggestions.value = formulas
        suggestions.value = emptyList<Any?>()
        suggestionsVisible.value = true
    }

    fun showSuggestions(grouped: List<*>) {
        suggestions.value = grouped
        formulaSuggestions.value = emptyList<Any?>()
        suggestionsVisible.value = true
    }

    /**
     * A view picked in an answer that the presenter doesn't open or export itself: the
     * conversation continues on that view. An answer that a newer one replaced ([expired] true)
     * takes no more picks.
     */
    fun handleItemAction(viewData: ZiaViewItem, expired: Any?) {
        if (expired == true) return
        reportHandler.initLoad(viewData)
    }

    companion object {
        /**
         * The Ask Zia SDK's chat reply at [position] (the chart the full view shows): its chart type,
         * chart info and saved view id decide the chart's actions. Null for a position not held.
         */
        @JvmStatic
        fun getAskZiaState(position: Int) = ChatObjectRepo.getchatObject(position)

        /** The chat reply at [position] whose chart an action runs on. */
        @JvmStatic
        fun fromChartPosition(position: Int) = ChatObjectRepo.getchatObject(position)
    }
}
