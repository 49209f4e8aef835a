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
import unnamed.ApiResult
import unnamed.ApiSuccess
import unnamed.AskZiaSaveForm
import unnamed.AskZiaRepository
import unnamed.DataManagerHolder
import unnamed.NlpRequest
import unnamed.QueriesResponse
import unnamed.QuerySuggestionItem
import unnamed.Recipient
import unnamed.ReportDraft
import unnamed.SaveFailed
import unnamed.ViewSavedEvent
import unnamed.WorkspaceMeta
import unnamed.ZDAskZiaAlertEvent

/**
 * Holds the Ask Zia screen's workspace and its recent queries (loaded through [AskZiaRepository]),
 * and carries the alerts and external effects the screen collects.
 */
class ZDAskZiaViewModel(private val repository: AskZiaRepository) : ViewModel() {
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
            _events.emit(if (result is ApiSuccess) ViewSavedEvent(viewName) else SaveFailed)
        }
    }

    /** Stops the running load when the screen leaves composition. */
    fun stopCollecting() {
        loadJob?.cancel()
        loadJob = null
    }

    companion object {
        fun factory(): ViewModelProvider.Factory = viewModelFactory {
            initializer { ZDAskZiaViewModel(AskZiaRepository(DataManagerHolder.getService().repository)) }
        }
    }
}
