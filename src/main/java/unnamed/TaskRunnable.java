package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zoho.zadashboards.R;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * One Runnable type serves many posted tasks. `kind` picks the branch and `target` is cast to
 * whatever that branch expects, so a mismatched pair fails with ClassCastException only when run.
 * Any kind above 28 falls to the default branch.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int which = this.kind;
        Object obj = this.target;
        switch (which) {
            case 0:
                i23 fragmentStateAdapter = (i23) obj;
                fragmentStateAdapter.mIsInGracePeriod = false;
                fragmentStateAdapter.gcFragments();
                return;
            case 1:
                TaggedHolder taggedHolder = (TaggedHolder) obj;
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued. The loop has no exit, so
                        // this kind takes over its thread permanently.
                        taggedHolder.onEntryReleased((QueuedReference) ((ReferenceQueue) taggedHolder.second).remove());
                    } catch (InterruptedException unused) {
                        // Re-sets the interrupt status that catching InterruptedException cleared;
                        // the loop keeps going.
                        Thread.currentThread().interrupt();
                    }
                }
            case 2:
                ComposeView2 composeView2 = (ComposeView2) obj;
                // Drops any other queued copy of this runnable, so at most one simulated event
                // goes out per pending post.
                composeView2.removeCallbacks(this);
                MotionEvent motionEvent = composeView2.lastMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // Nothing is replayed after ACTION_UP (1) or ACTION_HOVER_EXIT (10), because
                    // the pointer has left.
                    if (actionMasked != 10 && actionMasked != 1) {
                        // Replay mapping: HOVER_MOVE (7) and HOVER_ENTER (9) become HOVER_MOVE,
                        // SCROLL (8) becomes HOVER_ENTER (9), and everything else becomes MOVE
                        // (2).
                        int simulatedAction = 2;
                        if (actionMasked == 7) {
                            simulatedAction = 7;
                        } else if (actionMasked == 8) {
                            simulatedAction = 9;
                        } else if (actionMasked == 9) {
                            simulatedAction = 7;
                        }
                        composeView2.dispatchSimulatedEvent(motionEvent, simulatedAction, composeView2.lastEventTime, false);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                dh4 scrollHelper = (dh4) obj;
                PopupListView listView = scrollHelper.n;
                FadeAnimation fadeAnimation = scrollHelper.l;
                if (scrollHelper.z) {
                    if (scrollHelper.x) {
                        scrollHelper.x = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        fadeAnimation.startTime = currentAnimationTimeMillis;
                        fadeAnimation.secondStart = -1L;
                        fadeAnimation.lastTime = currentAnimationTimeMillis;
                        fadeAnimation.secondWeight = 0.5f;
                    }
                    // A secondStart of 0 or less means the second phase has not begun. Once it has
                    // begun and its duration has passed, scrolling stops and the flag below is
                    // cleared.
                    if ((fadeAnimation.secondStart <= 0 || AnimationUtils.currentAnimationTimeMillis() <= fadeAnimation.secondStart + fadeAnimation.secondDuration) && scrollHelper.e()) {
                        if (scrollHelper.y) {
                            scrollHelper.y = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. Sending it ends the list's own touch
                            // handling before programmatic scrolling takes over.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            listView.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A lastTime of 0 means the start fields above were never set, so no delta
                        // can be derived.
                        if (fadeAnimation.lastTime != 0) {
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float alphaAt = fadeAnimation.alphaAt(currentAnimationTimeMillis2);
                            long elapsed = currentAnimationTimeMillis2 - fadeAnimation.lastTime;
                            fadeAnimation.lastTime = currentAnimationTimeMillis2;
                            // 4a(1-a) peaks at 1 when a = 0.5. Example: elapsed 16 ms, a = 0.5,
                            // endValue 0.3 gives 16 * 1 * 0.3 = 4.8, which the int cast truncates
                            // to 4 px.
                            float delta = (elapsed * ((alphaAt * 4.0f) + (-4.0f * alphaAt * alphaAt))) * fadeAnimation.endValue;
                            int scrollAmount = (int) delta;
                            scrollHelper.B.scrollListBy(scrollAmount);
                            WeakHashMap weakHashMap = ContentInserter.viewMap;
                            // Re-posts for the next animation frame. The chain ends only through
                            // the stop branch.
                            listView.postOnAnimation(this);
                            return;
                        }
                        SerializationErrors.fail("Cannot compute scroll delta before calling start()");
                        return;
                    }
                    scrollHelper.z = false;
                    return;
                }
                return;
            case 4:
                SheetSettleTracker settleTracker = (SheetSettleTracker) obj;
                // Cleared first so that settle() can schedule this runnable again.
                settleTracker.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTracker.behavior;
                ViewDragger viewDragger = bottomSheetBehavior.O;
                // While the drag helper is still settling, check again later. Otherwise the target
                // state is applied directly, but only when the behavior's state value is 2.
                if (viewDragger != null && viewDragger.isSettling()) {
                    settleTracker.settle(settleTracker.targetState);
                    return;
                } else if (bottomSheetBehavior.N == 2) {
                    bottomSheetBehavior.K(settleTracker.targetState);
                    return;
                } else {
                    return;
                }
            case 5:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) obj;
                // A missing or non-String argument becomes null. Null and empty both fail
                // permanently, without a retry.
                Object argument = constraintTrackingWorker.m.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String workerClassName = argument instanceof String ? (String) argument : null;
                if (TextUtils.isEmpty(workerClassName)) {
                    WorkLog.instance().error(ConstraintTrackingWorker.v, "No worker to delegate to.");
                    constraintTrackingWorker.t.h(new FailureResult());
                    return;
                }
                Context context = constraintTrackingWorker.l;
                WorkerParameters workerParameters = constraintTrackingWorker.q;
                // The created worker is stored on the field before the null check, so the field
                // holds null on this failure path.
                if ((constraintTrackingWorker.u = WorkerCreator.createWorker(context, workerClassName, workerParameters)) == null) {
                    WorkLog.instance().debug(ConstraintTrackingWorker.v, "No worker to delegate to.");
                    constraintTrackingWorker.t.h(new FailureResult());
                    return;
                }
                // A missing work-spec row is a permanent failure, not a retry.
                WorkSpecEntry workSpec = WorkRuntime.getInstance(constraintTrackingWorker.l).database.workSpecs().find(constraintTrackingWorker.m.a.toString());
                if (workSpec == null) {
                    constraintTrackingWorker.t.h(new FailureResult());
                    return;
                }
                Context appContext = constraintTrackingWorker.l;
                ConstraintsChecker constraintsChecker = new ConstraintsChecker(appContext, WorkRuntime.getInstance(appContext).taskExecutor, constraintTrackingWorker);
                constraintsChecker.replace(Collections.singletonList(workSpec));
                // Unmet constraints request a retry, so the work is rescheduled instead of being
                // dropped.
                boolean constraintsMet = constraintsChecker.allMet(constraintTrackingWorker.m.a.toString());
                String tag = ConstraintTrackingWorker.v;
                if (!constraintsMet) {
                    WorkLog.instance().debug(tag, StringConcat.concatThreeStrings("Constraints not met for delegate ", workerClassName, ". Requesting retry."));
                    constraintTrackingWorker.t.h(new RetryResult());
                    return;
                }
                WorkLog.instance().debug(tag, TextUtils2.concatTwoStrings("Constraints met for delegate ", workerClassName));
                try {
                    // The delegate's result is relayed by a listener; this branch returns without
                    // waiting for it.
                    FutureResult future = constraintTrackingWorker.u.e();
                    HolderWrapper holderWrapper = new HolderWrapper(4, constraintTrackingWorker, future);
                    future.addListener(holderWrapper, constraintTrackingWorker.m.c);
                    return;
                } catch (Throwable th) {
                    Throwable[] thrown = {th};
                    WorkLog log = WorkLog.instance();
                    String logTag = ConstraintTrackingWorker.v;
                    log.debug(logTag, StringConcat.concatThreeStrings("Delegated worker ", workerClassName, " threw exception in startWork."), thrown);
                    // Under the lock, the flag decides the outcome: if it is set, the throw is
                    // treated as constraints lapsing and retried; otherwise it is a failure.
                    synchronized (constraintTrackingWorker.r) {
                        if (constraintTrackingWorker.s) {
                            WorkLog.instance().debug(logTag, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.t.h(new RetryResult());
                        } else {
                            constraintTrackingWorker.t.h(new FailureResult());
                        }
                    }
                    return;
                }
            case 6:
                // The call is forwarded only when the observed state is a CancelledState; any
                // other state leaves it alone.
                if (((CoroutineWorker) obj).r.l instanceof CancelledState) {
                    ((CoroutineWorker) obj).q.f(null);
                    return;
                }
                return;
            case 7:
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) obj;
                // DialogFragment's dismiss runnable: passes the dialog itself to its (private) dismiss
                // listener, read by its real name; the listener field must be non-null here.
                ((DialogInterface.OnDismissListener) ObjectWrapperKt.libraryMember(dialogFragment, androidx.fragment.app.DialogFragment.class,
                        "mOnDismissListener")).onDismiss(dialogFragment.getDialog());
                return;
            case 8:
                DrawerPeekCallback peekCallback = (DrawerPeekCallback) obj;
                DrawerLayout drawerLayout = peekCallback.drawer;
                int edgeSize = peekCallback.dragHelper.edgeSize;
                int gravity = peekCallback.gravity;
                // Gravity 3 is Gravity.LEFT; any other value is handled as the right edge (5).
                boolean leftEdge = gravity == 3;
                View drawerView = drawerLayout.d(leftEdge ? 3 : 5);
                // Left drawer 300 px wide, edge 20: base -300, target -280, so it peeks only while
                // its left edge is below -280. Right drawer, parent 1080 px: target 1060, so it
                // peeks only while its left edge is above 1060.
                int base = leftEdge ? drawerView != null ? -drawerView.getWidth() : 0 : drawerLayout.getWidth();
                int targetLeft = leftEdge ? base + edgeSize : base - edgeSize;
                if (!(drawerView == null || (leftEdge && drawerView.getLeft() >= targetLeft) || (!leftEdge && drawerView.getLeft() <= targetLeft))) {
                    int lockMode = drawerLayout.f(drawerView);
                    if (lockMode == 0) {
                        DrawerChildParams childParams = (DrawerChildParams) drawerView.getLayoutParams();
                        peekCallback.dragHelper.slideViewTo(drawerView, targetLeft, drawerView.getTop());
                        childParams.peeking = true;
                        drawerLayout.invalidate();
                        View otherDrawer = drawerLayout.d(gravity == 3 ? 5 : 3);
                        if (otherDrawer != null) {
                            drawerLayout.b(otherDrawer);
                        }
                        if (!drawerLayout.B) {
                            long cancelTime = SystemClock.uptimeMillis();
                            // ACTION_CANCEL goes to every child, so a child that saw the down
                            // event does not treat the edge touch as its own. The flag set
                            // afterwards keeps this to once.
                            MotionEvent cancelEvent = MotionEvent.obtain(cancelTime, cancelTime, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int index = 0; index < childCount; index++) {
                                drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                            }
                            cancelEvent.recycle();
                            drawerLayout.B = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                ((PopupListView) obj).stateRunnable = null;
                ((PopupListView) obj).drawableStateChanged();
                return;
            case 10:
                ScrollbarFader scrollbarFader = (ScrollbarFader) obj;
                ValueAnimator valueAnimator = scrollbarFader.fadeAnimator;
                int state = scrollbarFader.animationState;
                // State 1 cancels the running animator first. State 2 fades from where it stands.
                // Any other state ignores the request.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                scrollbarFader.animationState = 3;
                // Fades from the current value to 0 over 500 ms, so an interrupted fade continues
                // without a jump.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 11:
                FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) obj;
                if (firebaseInstanceId.h_2.d() && firebaseInstanceId.j(firebaseInstanceId.g(AnalyticsCallback.defaultSenderId(firebaseInstanceId.b), "*"))) {
                    // The second check runs under the instance lock, after the unlocked check
                    // above.
                    synchronized (firebaseInstanceId) {
                        if (!firebaseInstanceId.g) {
                            firebaseInstanceId.i(0L);
                            return;
                        }
                        return;
                    }
                }
                return;
            case 12:
                androidx.fragment.app.g0 fragmentOps = (androidx.fragment.app.g0) obj;
                if (!fragmentOps.b.isEmpty()) {
                    fragmentOps.e();
                    return;
                }
                return;
            case 13:
                ObjectWrapperKt.libraryMember(obj, androidx.fragment.app.FragmentManager.class, "execPendingActions", true);
                return;
            case 14:
                ScheduledActions.perform((so0) obj);
                return;
            case 15:
                ItemDragHelper dragHelper = (ItemDragHelper) obj;
                if (dragHelper.activeHolder != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long scrollStart = dragHelper.scrollStartTime;
                    // Long.MIN_VALUE means no auto-scroll is in progress, so elapsed time counts
                    // as 0.
                    long elapsedScroll = scrollStart != Long.MIN_VALUE ? currentTimeMillis - scrollStart : 0;
                    androidx.recyclerview.widget.i layoutManager = dragHelper.recyclerView.getLayoutManager();
                    if (dragHelper.decorRect == null) {
                        dragHelper.decorRect = new Rect();
                    }
                    layoutManager.calculateItemDecorationsForChild(dragHelper.activeHolder.itemView, dragHelper.decorRect);
                    int scrollX;
                    if (layoutManager.canScrollHorizontally()) {
                        int currentLeft = (int) (dragHelper.startX + dragHelper.offsetX);
                        // Example: startX 40, offsetX -30 gives a left of 10. With decor left 4
                        // and padding 8 this is -2, a 2 px scroll to the left before
                        // interpolation.
                        scrollX = currentLeft - dragHelper.decorRect.left - dragHelper.recyclerView.getPaddingLeft();
                        float offsetX = dragHelper.offsetX;
                        // A negative value survives only when dragging left past the start.
                        // Dragging right uses the right-side overflow, clamped at 0.
                        if (!(offsetX < 0.0f) || scrollX >= 0) {
                            if (!(offsetX > 0.0f)) {
                                scrollX = 0;
                            } else {
                                scrollX = dragHelper.activeHolder.itemView.getWidth() + currentLeft + dragHelper.decorRect.right
                                        - (dragHelper.recyclerView.getWidth() - dragHelper.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            }
                        }
                    } else {
                        scrollX = 0;
                    }
                    int scrollY = 0;
                    if (layoutManager.canScrollVertically()) {
                        int currentTop = (int) (dragHelper.startY + dragHelper.offsetY);
                        int topOverflow = currentTop - dragHelper.decorRect.top - dragHelper.recyclerView.getPaddingTop();
                        float offsetY = dragHelper.offsetY;
                        if (offsetY < 0.0f && topOverflow < 0) {
                            scrollY = topOverflow;
                        } else if (offsetY > 0.0f) {
                            int bottomOverflow = dragHelper.activeHolder.itemView.getHeight() + currentTop + dragHelper.decorRect.bottom
                                    - (dragHelper.recyclerView.getHeight() - dragHelper.recyclerView.getPaddingBottom());
                            if (bottomOverflow > 0) {
                                scrollY = bottomOverflow;
                            }
                        }
                    }
                    if (scrollX != 0) {
                        scrollX = dragHelper.callback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, dragHelper.activeHolder.itemView.getWidth(), scrollX, dragHelper.recyclerView.getWidth(), elapsedScroll);
                    }
                    if (scrollY != 0) {
                        scrollY = dragHelper.callback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, dragHelper.activeHolder.itemView.getHeight(), scrollY, dragHelper.recyclerView.getHeight(), elapsedScroll);
                    }
                    if (scrollX != 0 || scrollY != 0) {
                        // The clock starts at the first non-zero scroll, so interpolation sees
                        // elapsed time grow across frames.
                        if (dragHelper.scrollStartTime == Long.MIN_VALUE) {
                            dragHelper.scrollStartTime = currentTimeMillis;
                        }
                        dragHelper.recyclerView.scrollBy(scrollX, scrollY);
                        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = dragHelper.activeHolder;
                        if (holder != null) {
                            dragHelper.moveIfNeeded(holder);
                        }
                        // Removes any pending scroll runnable before re-posting, so only one chain
                        // keeps running.
                        dragHelper.recyclerView.removeCallbacks(dragHelper.scrollRunnable);
                        View view = dragHelper.recyclerView;
                        WeakHashMap animatorMap = ContentInserter.viewMap;
                        view.postOnAnimation(this);
                        return;
                    }
                    // Reset whenever no scroll is needed, so the next edge contact restarts
                    // acceleration from zero.
                    dragHelper.scrollStartTime = Long.MIN_VALUE;
                    return;
                }
                return;
            case 16:
                Object pending;
                // The value is taken and the field reset under the lock. It is handed on only
                // after the lock is released, so the handler never runs while holding it.
                synchronized (((sh4) obj).a) {
                    pending = ((sh4) obj).f;
                    ((sh4) obj).f = sh4.k;
                }
                ((sh4) obj).k(pending);
                return;
            case 17:
                ((MapCameraController) obj).cancelAnimations();
                return;
            case 18:
                QueuedTask queuedTask = (QueuedTask) obj;
                queuedTask.owner.complete(queuedTask);
                return;
            case 19:
                ProfileDao profileDao = (ProfileDao) obj;
                ArrayDeque arrayDeque = (ArrayDeque) profileDao.queue;
                // Serialising under the queue's lock gives a consistent snapshot while other
                // writers hold the same lock.
                synchronized (arrayDeque) {
                    SharedPreferences.Editor edit = ((SharedPreferences) profileDao.preferences).edit();
                    String key = (String) profileDao.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) profileDao.queue).iterator();
                    while (it.hasNext()) {
                        // A separator follows every entry, including the last: ["a","b"] with ","
                        // is stored as "a,b,". An empty queue stores "".
                        sb.append((String) it.next());
                        sb.append((String) profileDao.separator);
                    }
                    // commit() writes synchronously on this thread and blocks it until the write
                    // finishes.
                    edit.putString(key, sb.toString()).commit();
                }
                return;
            case 20:
                ((StaggeredGridLayoutManager) obj).d();
                return;
            case 21:
                BottomSheetBehavior.from((FrameLayout) ((com.google.android.material.bottomsheet.BottomSheetDialog) ((DialogInterface) obj)).findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            case 22:
                ((Toolbar) obj).showOverflowMenu();
                return;
            case 23:
                ToolbarActionBar actionBar = (ToolbarActionBar) obj;
                Window.Callback callback = actionBar.windowCallback;
                Menu menu = actionBar.getMenu();
                androidx.appcompat.view.menu.MenuBuilder suspendableMenu = menu instanceof androidx.appcompat.view.menu.MenuBuilder ? (androidx.appcompat.view.menu.MenuBuilder) menu : null;
                if (suspendableMenu != null) {
                    // Pausing updates lets clear-and-rebuild show up as one refresh. The finally
                    // block resumes them even if a callback throws.
                    suspendableMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If either callback declines, the menu is cleared again so no half-built menu
                    // is shown.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (suspendableMenu != null) {
                        suspendableMenu.startDispatchingItemsChanged();
                    }
                }
            case 24:
                ((ViewDragger) obj).setDragState(0);
                return;
            case 25:
                ScrollingPager pager = (ScrollingPager) obj;
                // The idle state is set before the callback, so the callback sees idle.
                pager.setScrollState(0);
                pager.onScrollIdle();
                return;
            case 26:
                PendingIntentTask pendingTask = (PendingIntentTask) obj;
                String action = pendingTask.intent.getAction();
                // 61 is the combined length of the two fixed text parts, so the builder is
                // presized.
                Log.w("FirebaseInstanceId", new StringBuilder(TextUtils2.stringLengthPlus(61, action)).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
                // Completes the pending task with null once the warning is logged.
                pendingTask.completion.finish(null);
                return;
            case 27:
                Worker worker = (Worker) obj;
                // Any Throwable from the work, Errors included, goes to the result holder instead
                // of escaping the executor thread.
                try {
                    worker.q.h(worker.h());
                    return;
                } catch (Throwable failure) {
                    worker.q.i(failure);
                    return;
                }
            case 28:
                ((SignInTracker) obj).handle();
                return;
            default:
                ApiConnection connection = ((SignInTracker) ((ApiClient2) obj).target).client;
                // The message is the connection's class name followed by the fixed suffix.
                connection.disconnect(connection.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
