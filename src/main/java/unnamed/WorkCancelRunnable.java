/*
 * Cancels WorkManager work inside a database transaction, either a single id or every unfinished
 * id returned for a string argument, and records the outcome in its operation holder. run calls
 * performCancel. For each id, the dependent specs are walked breadth-first and any unfinished ones
 * are marked cancelled. The root's worker is then stopped under the processor lock, and each event
 * sink is notified.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public final class WorkCancelRunnable implements Runnable {
	public final Object argument;
	public final WorkManagerContext workManager;
	public final MultiHolder operation;
	public final int kind;

	public WorkCancelRunnable(WorkManagerContext workManager, Object argument, int kind) {
		this.kind = kind;
		this.workManager = workManager;
		this.argument = argument;
		// A new holder is created for each runnable; run sets its state to success, or to a
		// failure that wraps the thrown error.
		this.operation = new MultiHolder(1);
	}

	// Cancels the given work and, breadth-first, all work that depends on it.
	public static void cancelWorkAndDependents(WorkManagerContext workManager, String workId) {
		WorkDatabase database = workManager.database;
		WorkSpecStore workSpecs = database.g();
		DependencyStore dependencies = database.b();
		// The queue is seeded with the root id. Each visited id appends its dependents, which
		// gives breadth-first order.
		LinkedList list = new LinkedList<>();
		list.add(workId);
		while (!list.isEmpty()) {
			String id = (String) list.remove();
			WorkState state = workSpecs.getState(id);
			// Finished work keeps SUCCEEDED or FAILED; any other state is overwritten with
			// CANCELLED.
			if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
				workSpecs.setState(WorkState.CANCELLED, id);
			}
			list.addAll(dependencies.getDependentIds(id));
		}
		WorkProcessor processor = workManager.processor;
		// Only the root id reaches the processor. It is marked cancelled, taken from the active
		// workers or else the pending ones, and interrupted. onActiveWorkerRemoved runs only when
		// the worker was active.
		synchronized (processor.lock) {
			WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling " + workId);
			processor.cancelledIds.add(workId);
			WorkerHandle worker = (WorkerHandle) processor.activeWorkers.remove(workId);
			int wasActive = worker != null ? 1 : 0;
			WorkProcessor.interruptWorker(workId, worker == null ? (WorkerHandle) processor.pendingWorkers.remove(workId) : worker);
			if (wasActive != 0) {
				processor.onActiveWorkerRemoved();
			}
		}
		// Each registered sink is told the root id after the processor step.
		for (EventSink sink : (List<EventSink>) workManager.eventSinks) {
			sink.report(workId);
		}
	}

	/**
	 * Kind 0 expects a UUID argument and cancels that one work item. Any other kind expects a
	 * String and cancels every id that getUnfinishedWorkIds returns for it. Both branches run in a
	 * transaction whose endTransaction, in finally, rolls back unless setTransactionSuccessful was
	 * reached.
	 */
	public final void performCancel() {
		int kind = this.kind;
		Object argument = this.argument;
		WorkManagerContext workManager = this.workManager;
		switch (kind) {
			case 0: {
				RoomDatabaseBase database = workManager.database;
				database.beginTransaction();
				try {
					cancelWorkAndDependents(workManager, ((UUID) argument).toString());
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				// Runs after the transaction has closed, and only for kind 0; the default branch
				// does not dispatch.
				SinkDispatcher.dispatch(workManager.configuration, workManager.database, workManager.eventSinks);
				return;
			}
			default: {
				WorkDatabase database = workManager.database;
				database.beginTransaction();
				try {
					for (String id : (ArrayList<String>) database.g().getUnfinishedWorkIds((String) argument)) {
						cancelWorkAndDependents(workManager, id);
					}
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				return;
			}
		}
	}

	/**
	 * Any Throwable from performCancel, errors included, is caught and stored as an
	 * OperationFailure instead of propagating. On success the holder is set to
	 * MultiHolder.sharedFactory.
	 */
	@Override
	public final void run() {
		MultiHolder operation = this.operation;
		try {
			performCancel();
			operation.setState(MultiHolder.sharedFactory);
			return;
		} catch (Throwable e) {
			operation.setState(new OperationFailure(e));
			return;
		}
	}
}
