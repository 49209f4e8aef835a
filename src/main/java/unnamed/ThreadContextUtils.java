/*
 * Saves and restores per-thread state for elements of a coroutine context. updateThreadState
 * returns a token: a marker when the count is 0, a ContextSlots filled by folding the context when
 * the count is a nonzero Integer, or the result of update() when obj is a single
 * ThreadStateElement. restoreThreadContext takes that token and undoes the matching updates.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ThreadContextUtils {
    public static final EmptyMarker noThreadElements = new EmptyMarker("NO_THREAD_ELEMENTS", 4);
    public static final SemanticsMergeFunction countAccumulator = new SemanticsMergeFunction((byte) 0, 18);
    public static final SemanticsMergeFunction threadStateUpdater = new SemanticsMergeFunction((byte) 0, 19);
    public static final SemanticsMergeFunction threadStateRestorer = new SemanticsMergeFunction((byte) 0, 20);

    public static final void restoreThreadContext(CoroutineContext coroutineContext, Object obj) {
        // The marker means nothing was updated, so there is nothing to restore.
        if (obj != noThreadElements) {
            if (!(obj instanceof ContextSlots)) {
                Object objFold = coroutineContext.fold(null, threadStateUpdater);
                ((ThreadStateElement) objFold).restore(obj);
            } else {
                ContextSlots contextSlots = (ContextSlots) obj;
                ThreadStateElement[] threadStateElementArr = contextSlots.jobs;
                // Slots are restored from last to first, the reverse of the order they were
                // filled.
                for (int length = threadStateElementArr.length - 1; -1 < length; length--) {
                    ThreadStateElement threadStateElement = threadStateElementArr[length];
                    threadStateElement.restore(contextSlots.values[length]);
                }
            }
        }
    }

    public static final Object countThreadElements(CoroutineContext coroutineContext) {
        Object objFold = coroutineContext.fold(0, countAccumulator);
        return objFold;
    }

    public static final Object updateThreadState(CoroutineContext coroutineContext, Object obj) {
        if (obj == null) {
            obj = countThreadElements(coroutineContext);
        }
        // The == check against Integer.valueOf(0) depends on small boxed integers being cached, so
        // a count of 0 maps to the marker.
        return obj == Integer.valueOf(0) ? noThreadElements : obj instanceof Integer ? coroutineContext.fold(new ContextSlots(((Number) obj).intValue(), coroutineContext), threadStateRestorer) : ((ThreadStateElement) obj).update();
    }
}
