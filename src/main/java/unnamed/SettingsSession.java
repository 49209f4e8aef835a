package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class SettingsSession implements ReportSession {
    public final ReportProducer viewModel;
    public final CardEntry tab;
    public final DashboardViewModel dashboard;

    /**
     * The card's report producer, the card entry it loads and the dashboard producer whose filters it loads with; the
     * producer's state and events are the card's.
     */
    public SettingsSession(ReportProducer reportViewModel, CardEntry tabEntry, DashboardViewModel dashboard) {
        this.viewModel = reportViewModel;
        this.tab = tabEntry;
        this.dashboard = dashboard;
    }

    @Override
    public final void close() {
        this.viewModel.close();
    }

    /**
     * Loads the card's report on the dashboard: the card's report in its workspace, on the dashboard (the tab, for a
     * tab's report) under the layout's config id, with the dashboard's filters as they now stand (a load again, reload,
     * shows them).
     */
    public final void applySettings(boolean reload) {
        CardEntry tabEntry = this.tab;
        ReportValue card = tabEntry.getWidget();
        ZDReportEntry report = card.getReport();
        // A config id that does not parse becomes 0, which the dashboard path sends as no config.
        Long configId = NumberParser.parseOrNull(card.getIcon().getConfigId());
        this.viewModel.handleAction(new LoadDashboardReport(new ReportTarget(report.getViewId(), report.getWorkspaceId(),
                tabEntry.getOrgId(), report.getDashboardId(), configId != null ? configId.longValue() : 0L, this.dashboard.reportFilters())));
    }

    @Override
    public final StateFlow<ReportState> getUiState() {
        return this.viewModel.getReportState();
    }

    @Override
    public final ReportActions getEventHub() {
        return this.viewModel;
    }

    /**
     * A card's first load and its retry load the card's report; the report's other actions (drill, pivot, table, user
     * filter) go to the producer.
     */
    @Override
    public final void handleAction(AbstractEntryBase action) {
        if (action instanceof LoadCardAction || action instanceof RetryCardAction) {
            applySettings(false);
        } else if (action instanceof ChartAction) {
            this.viewModel.handleAction((ChartAction) action);
        }
    }
}
