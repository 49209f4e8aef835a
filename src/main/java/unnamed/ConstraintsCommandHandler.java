/*
 * Keeps the start id given with a command and builds a ConstraintTracker from the context and the
 * dispatcher's executor. The log tag is computed once at class load.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
    public static final String TAG;

    public final ConstraintTracker constraintsTracker;
    public final int startId;

    static {
        TAG = LogTags.tag("ConstraintsCmdHandler");
    }

    public ConstraintsCommandHandler(final Context context, final int startId, final CommandDispatcher dispatcher) {
        this.startId = startId;
        final WorkExecutor executor = dispatcher.executor;
        this.constraintsTracker = new ConstraintTracker(context, executor, null);
    }
}
