package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * What a dashboard card reads from and sends to the manager of its report ([DashboardApi.reportFor]):
 * the report's state, the actions (load, retry, drill, pivot and table events: [CardAction]s) and the
 * report producer whose one-off events the card forwards ([eventHub]).
 */
interface ReportManager {
    val uiState: StateFlow<ReportState>

    /** The producer of the card's report; the card forwards its [ReportActions.events]. */
    val eventHub: ReportActions

    fun handleAction(action: CardAction)
}
