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
                // FragmentStateAdapter's grace-period end: its package-private members, by real name.
                LibraryCallKt.setLibraryMember(obj, androidx.viewpager2.adapter.FragmentStateAdapter.class, "mIsInGracePeriod", false);
                LibraryCallKt.libraryCall(obj, androidx.viewpager2.adapter.FragmentStateAdapter.class, "gcFragments");
                return;
            case 1:
                TaggedHolder taggedHolder = (TaggedHolder) obj;
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued. The loop only exits on
                        // interrupt, so this kind otherwise takes over its thread permanently.
                        taggedHolder.onEntryReleased((ResourceReference) ((ReferenceQueue) taggedHolder.second).remove());
                    } catch (InterruptedException unused) {
                        // Re-sets the interrupt status that catching InterruptedException cleared;
                        // the loop then ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 2:
                // AndroidComposeView's motion-event resend: the view's own (private) runnable, by real name.
                ((Runnable) LibraryMembersKt.libraryMember(obj, obj.getClass(), "resendMotionEventRunnable")).run();
                return;
            case 3:
                // AutoScrollHelper's scroll animation step: the helper's own (private) runnable, by real name.
                ((Runnable) LibraryMembersKt.libraryMember(obj, androidx.core.widget.AutoScrollHelper.class, "mRunnable")).run();
                return;
            case 4:
                // BottomSheetBehavior's state-settling step: its StateSettlingTracker's own runnable, by real name.
                ((Runnable) LibraryMembersKt.libraryMember(obj, obj.getClass(), "continueSettlingRunnable")).run();
                return;
            case 5:
                // ConstraintTrackingWorker's delegate start: the served worker checks constraints and runs the delegate
                // in its own startWork.
                ((ConstraintTrackingWorker) obj).startWork();
                return;
            case 6:
                // CoroutineWorker's cancel listener (its future cancelled -> its job cancelled): the served worker
                // (work-runtime 2.10) keeps neither field and cancels the job from the future its own startWork returns.
                return;
            case 7:
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) obj;
                // DialogFragment's dismiss runnable: passes the dialog itself to its (private) dismiss
                // listener, read by its real name; the listener field must be non-null here.
                ((DialogInterface.OnDismissListener) LibraryMembersKt.libraryMember(dialogFragment, androidx.fragment.app.DialogFragment.class,
                        "mOnDismissListener")).onDismiss(dialogFragment.getDialog());
                return;
            case 8:
                // DrawerLayout's edge peek: its drag callback's package-private peekDrawer, by real name.
                LibraryCallKt.libraryCall(obj, obj.getClass(), "peekDrawer");
                return;
            case 9:
                // AppCompat DropDownListView's hover resolve: the pending runnable is cleared, then the state refreshed.
                LibraryCallKt.setLibraryMember(obj, LibraryCallKt.libraryType("androidx.appcompat.widget.DropDownListView"), "mResolveHoverRunnable", null);
                ((View) obj).refreshDrawableState();
                return;
            case 10:
                // RecyclerView FastScroller's hide: its package-private hide(500), by real name.
                LibraryMembersKt.libraryMember(obj, LibraryCallKt.libraryType("androidx.recyclerview.widget.FastScroller"), "hide", 500);
                return;
            case 11:
                FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) obj;
                // Its package-private token check and sync start, by real name.
                if (firebaseInstanceId.isFcmAutoInitEnabled() && (Boolean) LibraryMembersKt.libraryMember(firebaseInstanceId, FirebaseInstanceId.class, "tokenNeedsRefresh",
                        LibraryCallKt.libraryCall(firebaseInstanceId, FirebaseInstanceId.class, "getTokenWithoutTriggeringSync"))) {
                    // The second check runs under the instance lock, after the unlocked check
                    // above.
                    synchronized (firebaseInstanceId) {
                        if (!(Boolean) LibraryMembersKt.libraryMember(firebaseInstanceId, FirebaseInstanceId.class, "syncScheduledOrRunning")) {
                            LibraryMembersKt.libraryMember(firebaseInstanceId, FirebaseInstanceId.class, "syncWithDelaySecondsInternal", 0L);
                            return;
                        }
                        return;
                    }
                }
                return;
            case 12:
                androidx.fragment.app.SpecialEffectsController fragmentOps = (androidx.fragment.app.SpecialEffectsController) obj;
                if (!((java.util.List) LibraryMembersKt.libraryMember(fragmentOps, androidx.fragment.app.SpecialEffectsController.class, "pendingOperations")).isEmpty()) {
                    fragmentOps.executePendingOperations();
                    return;
                }
                return;
            case 13:
                LibraryMembersKt.libraryMember(obj, androidx.fragment.app.FragmentManager.class, "execPendingActions", true);
                return;
            case 14:
                // kotlinx-coroutines-android's awaitFrame slow path, posted to the main thread: its private
                // updateChoreographerAndPostFrameCallback, by real name.
                LibraryMembersKt.libraryMember(obj, kotlinx.coroutines.android.HandlerDispatcherKt.class, "updateChoreographerAndPostFrameCallback", obj);
                return;
            case 15:
                // ItemTouchHelper's drag auto-scroll step: the helper's own (package-private) runnable, by real name.
                ((Runnable) LibraryMembersKt.libraryMember(obj, androidx.recyclerview.widget.ItemTouchHelper.class, "mScrollRunnable")).run();
                return;
            case 16:
                // LiveData's postValue hand-over: its own (private) runnable, by real name.
                ((Runnable) LibraryMembersKt.libraryMember(obj, androidx.lifecycle.LiveData.class, "mPostValueRunnable")).run();
                return;
            case 17:
                // MapLibre's MapGestureDetector cancelAnimatorsRunnable: its package-private cancelAnimators, by real name.
                LibraryCallKt.libraryCall(obj, LibraryCallKt.libraryType("org.maplibre.android.maps.MapGestureDetector"), "cancelAnimators");
                return;
            case 18:
                // androidx.navigationevent's queued task (a library copy left out of the build; the library isn't
                // served): its owner completes it, by real name.
                Object queuedTaskOwner = LibraryMembersKt.libraryMember(obj, obj.getClass(), "owner");
                LibraryMembersKt.libraryMember(queuedTaskOwner, queuedTaskOwner.getClass(), "complete", obj);
                return;
            case 19:
                // The messaging SharedPreferencesQueue's state sync: its private syncState, by real name.
                LibraryCallKt.libraryCall(obj, obj.getClass(), "syncState");
                return;
            case 20:
                // StaggeredGridLayoutManager's gap check: its package-private checkForGaps, by real name.
                LibraryCallKt.libraryCall(obj, StaggeredGridLayoutManager.class, "checkForGaps");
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
                // ViewDragHelper's idle reset: its package-private setDragState(STATE_IDLE), by real name.
                LibraryMembersKt.libraryMember(obj, androidx.customview.widget.ViewDragHelper.class, "setDragState", 0);
                return;
            case 25:
                // ViewPager's end-of-scroll: its own (private) runnable, by real name.
                ((Runnable) LibraryMembersKt.libraryMember(obj, androidx.viewpager.widget.ViewPager.class, "mEndScrollRunnable")).run();
                return;
            case 26:
                // The messaging service connection's bind-request timeout: its package-private intent and finish, by real name.
                String action = ((android.content.Intent) LibraryMembersKt.libraryMember(obj, obj.getClass(), "intent")).getAction();
                // 61 is the combined length of the two fixed text parts, so the builder is
                // presized.
                Log.w("FirebaseInstanceId", new StringBuilder(TextUtils2.stringLengthPlus(61, action)).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
                // Completes the pending task with null once the warning is logged.
                LibraryCallKt.libraryCall(obj, obj.getClass(), "finish");
                return;
            case 27:
                // Worker's start: the served Worker runs doWork and hands any result or Throwable to its future in
                // its own startWork.
                ((Worker) obj).startWork();
                return;
            case 28:
                // play-services' client manager (zabq) connected step, as its own zabm runnable runs it (static zaj, by real name).
                LibraryMembersKt.libraryMember(obj, com.google.android.gms.common.api.internal.zabq.class, "zaj", obj);
                return;
            default:
                com.google.android.gms.common.api.Api.Client connection = ((com.google.android.gms.common.api.internal.zabq) ((ApiClient2) obj).target).zaf();
                // The message is the connection's class name followed by the fixed suffix.
                connection.disconnect(connection.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
