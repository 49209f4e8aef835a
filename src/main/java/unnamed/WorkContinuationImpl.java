/*
 * Holds one batch of work requests together with a name and an existing-work policy, and records
 * each request's id as a string. enqueue gives an EnqueueRunnable to the work manager's task
 * executor and keeps its future, but only while enqueued is false; otherwise it logs an error and
 * returns the stored future.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationImpl {
    public static final String TAG = WorkLogger.createTag("WorkContinuationImpl");
    public final ArrayList allIds;
    public boolean enqueued;
    public MultiHolder enqueueFuture;
    public final ArrayList ids;
    public final String name;
    public final ExistingWorkPolicy policy;
    public final List work;
    public final WorkManagerImpl workManagerImpl;

    public WorkContinuationImpl(WorkManagerImpl workManagerImpl, String name, ExistingWorkPolicy existingWorkPolicy, List list) {
        this.workManagerImpl = workManagerImpl;
        this.name = name;
        this.policy = existingWorkPolicy;
        this.work = list;
        // ids and allIds start with the same id strings in request order; ids is presized to the
        // number of requests.
        this.ids = new ArrayList(list.size());
        this.allIds = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String uuid = ((WorkRequestWrapper) list.get(i)).id.toString();
            this.ids.add(uuid);
            this.allIds.add(uuid);
        }
    }

    /**
     * Returns a new empty set on every call; getClass only makes a null argument throw a
     * NullPointerException.
     */
    public static HashSet createEmptyIdSet(WorkContinuationImpl workContinuationImpl) {
        HashSet hashSet = new HashSet();
        workContinuationImpl.getClass();
        return hashSet;
    }

    public final MultiHolder enqueue() {
        if (!this.enqueued) {
            EnqueueRunnable enqueueRunnable = new EnqueueRunnable(this);
            this.workManagerImpl.workTaskExecutor.execute(enqueueRunnable);
            this.enqueueFuture = enqueueRunnable.future;
        } else {
            WorkLogger workLogger = WorkLogger.get();
            // For example, ids a and b give the message "Already enqueued work ids (a, b)".
            String message = StringConcat.concat("Already enqueued work ids (", TextUtils.join(", ", this.ids), ")");
            Throwable[] throwables = new Throwable[0];
            workLogger.error(TAG, message, throwables);
        }
        // On the logged path this returns the future stored earlier, which is null if no runnable
        // was ever submitted from this instance.
        return this.enqueueFuture;
    }
}
