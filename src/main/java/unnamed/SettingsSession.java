package unnamed;

import kotlinx.coroutines.flow.SharedFlow;

public final class SettingsSession implements ReportSession {
    public final ReportViewModel viewModel;
    public final TabEntry tab;
    public final BufferedStateFlow reportFlow;
    public final FlowWrapper eventsFlow;

    /**
     * Both flows are captured from the view model once. Later reassignment of its fields is not
     * seen here.
     */
    public SettingsSession(ReportViewModel reportViewModel, TabEntry tabEntry) {
        this.viewModel = reportViewModel;
        this.tab = tabEntry;
        this.reportFlow = reportViewModel.reportFlow;
        this.eventsFlow = reportViewModel.eventsFlow;
    }

    @Override
    public final void close() {
        this.viewModel.close();
    }

    public final void applySettings(boolean reload) {
        TabEntry tabEntry = this.tab;
        TabInfo info = tabEntry.info;
        // A null parse result becomes 0 for id, owner id and count. The count is parsed in radix
        // 10.
        Long parsedId = NumberParser.parseOrNull(info.idText);
        long id = parsedId != null ? parsedId.longValue() : 0L;
        Long parsedOwnerId = NumberParser.parseOrNull(info.ownerIdText);
        long ownerId = parsedOwnerId != null ? parsedOwnerId.longValue() : 0L;
        Long parsedCount = NumberParser.parseWithRadixOrNull(10, info.countText);
        LoadRequest request = new LoadRequest(id, ownerId, parsedCount != null ? parsedCount.longValue() : 0L, tabEntry.name, tabEntry.type, reload, null);
        ReportViewModel reportViewModel = this.viewModel;
        // Reset the previous results before loading again
        reportViewModel.entries.clear();
        reportViewModel.activeRequest = null;
        reportViewModel.lastResult = null;
        reportViewModel.loadRequest(request);
    }

    @Override
    public final ValueHolder4 getState() {
        throw null;
    }

    @Override
    public final SharedFlow getEvents() {
        throw null;
    }
}
