package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

public final class QueryLauncher implements LaunchHandle {

    public final CoroutineScope scope;
    public final Function1 onResult;
    public LoggingSupervisorJob job;

    public QueryLauncher(CoroutineScope scope, Function1 onResult) {
        this.scope = scope;
        this.onResult = onResult;
    }

    public final void launchQuery(String value) {
        ChannelBase previousJob = this.job;

        // A new query replaces the one still running.
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        // The job is kept so the next launchQuery can cancel it. Only one query job is tracked at
        // a time.
        this.job = ComposeUtils.launch(this.scope, null, null, new ActionWrapper(value, this, null, 10), 3);
    }
}
