/*
 * Starts debounced queries in the given scope and keeps a handle to only the latest one. Each
 * launchQuery first cancels the stored Job, then stores the Job returned by
 * QueryHandlerKt.launchDebouncedQuery, passing this object in as the LaunchHandle.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class QueryLauncher implements LaunchHandle {

    public final CoroutineScope scope;
    public final Function1 onQuery;
    public Job job;

    public QueryLauncher(CoroutineScope scope, Function1 onResult) {
        this.scope = scope;
        this.onQuery = onResult;
    }

    public final void launchQuery(String value) {
        Job previousJob = this.job;

        // A new query replaces the one still running.
        if (previousJob != null) {
            // Passing null to cancel uses the default cancellation cause.
            previousJob.cancel(null);
        }

        this.job = QueryHandlerKt.launchDebouncedQuery(this.scope, value, this);
    }
}
