/*
 * Runnable that carries several unrelated deferred tasks, chosen by type, with first, second and
 * third as untyped slots cast in each case. Type 0 applies constraint-proxy flags from an intent
 * and finishes a broadcast. Type 1 forwards to EnhancedIntentService, 2 steps a header fling, 3
 * reports an execution outcome and 4 runs a callable and posts its result to a handler. Type 5
 * starts work, 6 tracks a work spec's constraints, 7 starts a worker after a prerequisite future
 * and any other type collects a worker's result. Callers must fill the slots with the types each
 * case casts to, or run throws ClassCastException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.material.appbar.AppBarLayout;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class DispatchRunnable3 implements Runnable {

    public final int type;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Sets only the type; all three slots stay null until a caller assigns them before run.
     */
    public DispatchRunnable3(int type) {
        this.type = type;
    }

    public DispatchRunnable3(Intent first, Context second, BroadcastReceiver.PendingResult third) {
        this.type = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Arguments arrive in a different order from the slots: the service goes to second and the
     * intent to first.
     */
    public DispatchRunnable3(EnhancedIntentService second, Intent first, ResultCallback7 third) {
        this.type = 1;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * The parameter order is third, first, second, then type, which differs from the slot names.
     */
    public DispatchRunnable3(Object thirdValue, Object firstValue, Object secondValue, int typeValue) {
        this.type = typeValue;
        this.third = thirdValue;
        this.first = firstValue;
        this.second = secondValue;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.third;
                Context context = (Context) this.second;
                Intent intent = (Intent) this.first;
                try {
                    // Each flag defaults to false when the extra is absent, so a missing extra
                    // disables that proxy component.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a,
                            "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLow
                            + "), BatteryChargingProxy enabled (" + batteryCharging + "), StorageNotLowProxy ("
                            + storageNotLow + "), NetworkStateProxy enabled (" + networkState + ")");
                    PackageManagerHelper.setComponentEnabled(context, BatteryNotLowProxy.class, batteryNotLow);
                    PackageManagerHelper.setComponentEnabled(context, BatteryChargingProxy.class, batteryCharging);
                    PackageManagerHelper.setComponentEnabled(context, StorageNotLowProxy.class, storageNotLow);
                    PackageManagerHelper.setComponentEnabled(context, NetworkStateProxy.class, networkState);
                }
                finally {
                    // finish runs even if logging or a component toggle throws, so the pending
                    // broadcast is always finished.
                    pendingResult.finish();
                }
                return;
            }
            case 1: {
                ((EnhancedIntentService)this.second)._lambda$processIntent$0$EnhancedIntentService((Intent)this.first, (ResultCallback7)this.third);
                return;
            }
            case 2: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.first;
                HeaderBehavior behavior = (HeaderBehavior)this.third;
                View child = (View)this.second;
                // With a null child or null scroller the step ends and is not reposted.
                if (child != null) {
                    OverScroller scroller = behavior.scroller;
                    if (scroller != null) {
                        // While the fling is still running, the header offset is set to the
                        // scroller's current Y and this runnable reposts itself for the next
                        // frame, looping until computeScrollOffset returns false.
                        if (scroller.computeScrollOffset()) {
                            behavior.setHeaderTopBottomOffset(coordinatorLayout, child, behavior.scroller.getCurrY());
                            child.postOnAnimation(this);
                        } else {
                            // Once the fling ends, the behavior and child are cast to the
                            // AppBarLayout types for the final calls below.
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior)behavior;
                            AppBarLayout layout = (AppBarLayout)child;
                            baseBehavior.G(coordinatorLayout, layout);
                            if (layout.v) {
                                layout.e(layout.f(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
                            }
                        }
                    }
                }
                return;
            }

            case 3: {
                // Reschedule unless the future reports otherwise
                boolean needsReschedule = true;
                try {
                    // get blocks until the future completes; if it is interrupted or fails,
                    // needsReschedule keeps its default of true.
                    needsReschedule = (Boolean) ((androidx.work.impl.utils.futures.SettableFuture)this.third).get();
                }
                catch (InterruptedException | ExecutionException interruptedException) {}

                ((ExecutionListener)this.first).onExecuted((String) this.second, needsReschedule);
                return;
            }

            case 4: {
                Object obj;

                try {
                     // Any exception from call becomes a null result, which is still posted, so
                     // the consumer is called on both paths.
                     obj = ((BackgroundCallable)this.first).call();
                }
                catch (Exception e) {
                     obj = null;
                }

                ((Handler) this.third).post(new HolderWrapper((ResultConsumer)this.second, obj, false, 10));
                return;
            }

            case 5: {
                ((WorkManagerImpl)this.first).processor.startWork((String) this.second, (RuntimeExtras) this.third);
                return;
            }

            case 6: {
                WorkSpec workSpec = ((WorkDatabase)this.first).g().h((String) this.second);
                // Only a spec that exists and has constraints is tracked.
                if ((workSpec != null) && workSpec.hasConstraints()) {
                    // Under the dispatcher's lock, the spec is stored by id and added to the
                    // tracked set. The whole set is then handed to constraintsTracker.replace, so
                    // the map, the set and the tracker are updated together.
                    synchronized(((ForegroundDispatcher)this.third).lock) {
                        ((ForegroundDispatcher)this.third).workSpecById.put((String) this.second, workSpec);
                        ((ForegroundDispatcher)this.third).trackedWorkSpecs.add(workSpec);

                        ForegroundDispatcher tracker = (ForegroundDispatcher)this.third;
                        tracker.constraintsTracker.replace(tracker.trackedWorkSpecs);
                    }
                }

                return;
            }
            case 7: {
                androidx.work.impl.utils.futures.SettableFuture future = (androidx.work.impl.utils.futures.SettableFuture)this.second;
                WorkerWrapper worker = (WorkerWrapper)this.third;
                // Waits for the prerequisite future first; a failure there or in startWork is put
                // on future as an exception instead of being thrown.
                try {
                    ((ListenableFuture)this.first).get();

                    WorkLogger.get().debug(WorkerWrapper.TAG, "Starting work for " + worker.workSpec.workerClassName);

                    // The worker's own future is kept in innerFuture before it is linked to the
                    // outer future.
                    future.setFuture(worker.innerFuture = worker.listenableWorker.startWork());
                }
                catch (Throwable throwable) {
                    future.setException(throwable);
                }
                return;
            }
            default: {
                WorkerWrapper worker = (WorkerWrapper)this.third;
                String key = (String)this.second;
                try {
                    androidx.work.impl.utils.futures.SettableFuture future = (androidx.work.impl.utils.futures.SettableFuture)this.first;

                    WorkResult result = (WorkResult) future.get();
                    // A null result is logged and worker.result is left unset; the return still
                    // runs the finally block.
                    if (result == null) {
                        WorkLogger.get().error(WorkerWrapper.TAG, worker.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        return;
                    }

                    WorkLogger.get().debug(WorkerWrapper.TAG, String.format("%s returned a %s result.", worker.workSpec.workerClassName, result));
                    worker.result = result;
                }
                catch (CancellationException cancellationException) {
                    // Cancellation is logged at info level and other failures at error level;
                    // neither changes worker.result.
                    WorkLogger.get().info(WorkerWrapper.TAG, key + " was cancelled", cancellationException);
                }
                catch (InterruptedException | ExecutionException e) {
                    WorkLogger.get().error(WorkerWrapper.TAG, key + " failed because it threw an exception/error", e);
                }
                finally {
                    // onWorkFinished runs on every path, including a null result and a thrown
                    // exception.
                    worker.onWorkFinished();
                }
            }
        }
    }
}
