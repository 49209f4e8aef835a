package com.zoho.dashboards.zdfeature.askzia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import unnamed.ApiFailure
import unnamed.ApiResult
import unnamed.ApiSuccess
import unnamed.ApiUnit
import unnamed.AskZiaSaveForm
import unnamed.AskZiaRepository
import unnamed.DashboardMeta
import unnamed.DataManagerHolder
import unnamed.FeedbackSubmitted
import unnamed.FolderApiItem
import unnamed.FolderMeta
import unnamed.FolderNode
import unnamed.FolderPickerEvent
import unnamed.FolderPickerRow
import unnamed.FolderPickerState
import unnamed.ShareDetailsParser
import unnamed.SubmitFeedback
import unnamed.ViewAddedEvent
import unnamed.WorkspaceDetailResponse
import unnamed.NlpRequest
import unnamed.QueriesResponse
import unnamed.QuerySuggestionItem
import unnamed.Recipient
import unnamed.ReportDraft
import unnamed.SaveFailed
import unnamed.ViewSavedEvent
import unnamed.WorkspaceMeta
import unnamed.ZDAskZiaAlertEvent
import unnamed.ZiaFeedback

/**
 * Holds the Ask Zia screen's workspace and its recent queries (loaded through [AskZiaRepository]),
 * and carries the alerts and external effects the screen collects; saves answers as reports or
 * adds them to a dashboard, with the workspace's folders and dashboards (loaded through
 * [workspaceApi]) for the save form's pickers.
 */
class ZDAskZiaViewModel(
    private val repository: AskZiaRepository,
    private val workspaceApi: ShareDetailsParser,
) : ViewModel() {
    private val _events = MutableSharedFlow<ZDAskZiaAlertEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<ZDAskZiaAlertEvent> = _events.asSharedFlow()

    private val _externalEffects = MutableSharedFlow<ZDAskZiaExternalEffect>(extraBufferCapacity = 16)
    val externalEffects: SharedFlow<ZDAskZiaExternalEffect> = _externalEffects.asSharedFlow()

    // Null until the first load finishes.
    private val _queries = MutableStateFlow<ApiResult?>(null)
    val queries: StateFlow<ApiResult?> = _queries.asStateFlow()

    // The queries sent in this session with their answers, oldest first.
    private val _conversation = MutableStateFlow<List<ZDAskZiaConversationEntry>>(emptyList())
    val conversation: StateFlow<List<ZDAskZiaConversationEntry>> = _conversation.asStateFlow()

    // The answers saved or added to a dashboard (their key), with the view each became.
    private val _savedViews = MutableStateFlow<Map<String, Long>>(emptyMap())
    val savedViews: StateFlow<Map<String, Long>> = _savedViews.asStateFlow()

    // The workspace's folders for the save form's folder picker, and which of them are collapsed.
    private val _folderPicker = MutableStateFlow(FolderPickerState())
    val folderPicker: StateFlow<FolderPickerState> = _folderPicker.asStateFlow()
    private var folders: List<FolderMeta> = emptyList()
    private val collapsed = mutableSetOf<Long>()

    // The workspace's dashboards by folder for the dashboard picker; loading until asked for.
    private val _dashboards = MutableStateFlow<ApiResult>(ApiUnit)
    val dashboards: StateFlow<ApiResult> = _dashboards.asStateFlow()

    var workspaceMeta: WorkspaceMeta? = null
        private set
    var currentUserId: String = ""
        private set

    private var loadJob: Job? = null

    /** Binds the screen to [workspaceMeta] and loads its recent queries. */
    fun initialize(workspaceMeta: WorkspaceMeta, currentUserId: String) {
        this.workspaceMeta = workspaceMeta
        this.currentUserId = currentUserId
        loadQueries()
    }

    fun loadQueries() {
        val meta = workspaceMeta ?: return
        loadJob?.cancel()
        _queries.value = null
        loadJob = viewModelScope.launch {
            _queries.value = repository.getQueries(meta.id, meta.orgId, false)
        }
    }

    /** The suggested and recent queries of a loaded [result]; empty while loading or on failure. */
    fun recentQueries(result: ApiResult?): List<QuerySuggestionItem> =
        ((result as? ApiSuccess)?.value as? QueriesResponse)?.querySuggestions.orEmpty()

    /** Sends the typed [text] as a query of one plain token; blank text sends nothing. */
    fun submitText(text: String) {
        val query = text.trim()
        if (query.isEmpty()) return
        submitQuery(NlpRequest(eqt = arrayListOf(Recipient(text = query)), eq = query, sugaf = query))
    }

    /** Sends a picked suggestion: its own query when it carries one, else its text. */
    fun submitSuggestion(item: QuerySuggestionItem) {
        val query = item.queryjson
        if (query != null) submitQuery(query) else submitText(item.query)
    }

    /**
     * Adds [query] to the conversation and asks Zia for its answer (AskZiaRepository.createReport);
     * the entry's answer is filled in when the response arrives.
     */
    fun submitQuery(query: NlpRequest) {
        val meta = workspaceMeta ?: return
        val entry = ZDAskZiaConversationEntry(id = UUID.randomUUID().toString(), query = query)
        _conversation.update { it + entry }
        viewModelScope.launch {
            val answer = repository.createReport(meta.id, meta.orgId, query)
            _conversation.update { entries -> entries.map { if (it.id == entry.id) it.copy(answer = answer) else it } }
        }
    }

    /** Asks the host to open [item] (collected by collectExternalEffects). */
    fun openItem(item: ReportDraft) {
        _externalEffects.tryEmit(ZDAskZiaExternalEffect.OpenItem(item))
    }

    /** Saves the answer [objKey] as a report named [viewName]; the outcome arrives on [events]. */
    fun saveReport(objKey: String, viewName: String, form: AskZiaSaveForm) {
        val meta = workspaceMeta ?: return
        viewModelScope.launch {
            val result = repository.saveReport(meta.id, meta.orgId, objKey, form)
            keepSaved(objKey, result)
            _events.emit(if (result is ApiSuccess) ViewSavedEvent(viewName) else SaveFailed)
        }
    }

    /** Saves the answer [objKey] as a report named [viewName] on the form's dashboard; the outcome arrives on [events]. */
    fun addToDashboard(objKey: String, viewName: String, form: AskZiaSaveForm) {
        val meta = workspaceMeta ?: return
        viewModelScope.launch {
            val result = repository.addToDashboard(meta.id, meta.orgId, objKey, form)
            keepSaved(objKey, result)
            _events.emit(if (result is ApiSuccess) ViewAddedEvent(viewName) else SaveFailed)
        }
    }

    /** Sends the feedback [action] on an answer; a sent one is told on [events]. */
    fun sendFeedback(action: SubmitFeedback) {
        val meta = workspaceMeta ?: return
        viewModelScope.launch {
            val result = repository.sendFeedback(meta.id, meta.orgId, ZiaFeedback(action.action, action.reason, action.comments))
            if (result is ApiSuccess) _events.emit(FeedbackSubmitted)
        }
    }

    private fun keepSaved(objKey: String, result: ApiResult) {
        val viewId = ((result as? ApiSuccess)?.value as? String)?.toLongOrNull() ?: return
        _savedViews.update { it + (objKey to viewId) }
    }

    /**
     * The folder picker's requests: it loads (or reloads) the folders when it opens or retries,
     * filters them by the search text, expands and collapses them, and marks the picked one.
     */
    fun onFolderPickerEvent(event: FolderPickerEvent) {
        when (event) {
            FolderPickerEvent.SaveAction, FolderPickerEvent.DefaultAction -> loadFolders()
            is FolderPickerEvent.SearchQueryChanged -> _folderPicker.update {
                it.copy(query = event.query, searchResultRows = folderRows(event.query))
            }
            is FolderPickerEvent.FolderSelected -> _folderPicker.update { it.copy(selectedId = event.folderId.toLongOrNull()) }
            is FolderPickerEvent.ToggleFolderId -> {
                val id = event.folderId.toLongOrNull() ?: return
                if (!collapsed.remove(id)) collapsed.add(id)
                _folderPicker.update { it.copy(treeRows = folderRows("")) }
            }
        }
    }

    /** The folder [folderId] of the picker's list, with its depth; null when the list has none. */
    fun folderDepth(folderId: Long): Pair<FolderMeta, Int>? =
        folders.firstOrNull { it.id == folderId }?.let { it to depth(it) }

    private fun depth(folder: FolderMeta): Int =
        folders.firstOrNull { it.id == folder.parentFolderId }?.let { depth(it) + 1 } ?: 0

    private fun loadFolders() {
        val meta = workspaceMeta ?: return
        _folderPicker.update { it.copy(isLoading = true, isRefreshing = it.rows.isNotEmpty(), error = null) }
        viewModelScope.launch {
            when (val result = workspaceApi.fetchFolders(meta.id, meta.orgId)) {
                is ApiSuccess -> {
                    folders = (result.value as FolderApiItem.Wrapper).folders.map {
                        FolderMeta(
                            id = it.folderId.toLong(), name = it.folderName, wid = meta.id, isDefault = it.isDefault,
                            parentFolderId = it.parentFolderId.toLongOrNull()?.takeIf { parent -> parent > 0 },
                            folderIndex = it.folderIndex,
                        )
                    }.sortedBy { it.folderIndex }
                    val query = _folderPicker.value.query
                    _folderPicker.update {
                        it.copy(isLoading = false, isRefreshing = false, treeRows = folderRows(""), searchResultRows = folderRows(query))
                    }
                }
                else -> _folderPicker.update {
                    it.copy(isLoading = false, isRefreshing = false, error = (result as? ApiFailure)?.throwable ?: IllegalStateException())
                }
            }
        }
    }

    /**
     * The folder rows: with no [query] the tree (a collapsed folder hides what it holds); else every
     * folder whose name holds the query, any case, with its parent's name.
     */
    private fun folderRows(query: String): List<Any> {
        if (query.isNotEmpty()) {
            return folders.filter { it.name.contains(query.trim(), ignoreCase = true) }.map { folder ->
                FolderPickerRow(folder.id, folder.name, 0, true, false, false, folders.firstOrNull { it.id == folder.parentFolderId }?.name)
            }
        }
        val rows = mutableListOf<Any>()
        fun add(parent: Long?, level: Int) {
            for (folder in folders.filter { it.parentFolderId == parent }) {
                val hasChildren = folders.any { it.parentFolderId == folder.id }
                val expanded = folder.id !in collapsed
                rows.add(FolderPickerRow(folder.id, folder.name, level, true, hasChildren, expanded, null))
                if (expanded) add(folder.id, level + 1)
            }
        }
        add(null, 0)
        return rows
    }

    /** Loads the workspace's dashboards, by folder, for the dashboard picker. */
    fun loadDashboards() {
        val meta = workspaceMeta ?: return
        _dashboards.value = ApiUnit
        viewModelScope.launch {
            val views = workspaceApi.fetchView(meta.id, meta.orgId)
            val folderList = workspaceApi.fetchFolders(meta.id, meta.orgId)
            if (views !is ApiSuccess || folderList !is ApiSuccess) {
                _dashboards.value = (views as? ApiFailure) ?: (folderList as? ApiFailure) ?: ApiFailure(IllegalStateException())
                return@launch
            }
            val dashboards = (views.value as WorkspaceDetailResponse).viewList.filter { it.viewType == "Dashboard" }
            _dashboards.value = ApiSuccess((folderList.value as FolderApiItem.Wrapper).folders.map { folder ->
                FolderNode(
                    FolderMeta(id = folder.folderId.toLong(), name = folder.folderName, wid = meta.id),
                    dashboards.filter { it.folderId == folder.folderId }.map {
                        DashboardMeta(id = it.viewId, name = it.viewName, wid = meta.id, folderId = folder.folderId.toLong(), orgId = meta.orgId)
                    },
                )
            })
        }
    }

    /** Stops the running load when the screen leaves composition. */
    fun stopCollecting() {
        loadJob?.cancel()
        loadJob = null
    }

    companion object {
        fun factory(): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val service = DataManagerHolder.getService()
                ZDAskZiaViewModel(AskZiaRepository(service.repository), service.apiClient)
            }
        }
    }
}
