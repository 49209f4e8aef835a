/*
 * Provides one disposal handle for many kinds of resource: the integer kind chosen at construction
 * selects a branch in dispose, and the target is cast to the type that branch expects. Several
 * branches null-check the fields they release and then clear them, so running those branches again
 * does nothing further. The caller must pair each kind with a matching target type, since a
 * mismatch surfaces only as ClassCastException when dispose runs.
 */
package unnamed;

import android.speech.SpeechRecognizer;
import android.view.ActionMode;

import com.zoho.zadashboards.R;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public final class ResourceDisposer implements DisposableHandle {

    public final int kind;

    public final Object target;

    /**
     * Argument order is target, then kind; kinds 0 to 14 have their own branch and any other value
     * cancels a view model's scope.
     */
    public ResourceDisposer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Releases the target according to which kind of resource it is.
    @Override
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // An unset launcher goes to Preconditions.fail with a message rather than
                    // being skipped.
                    ActivityLauncher launcher = ((LauncherHolder) target).launcher;
                    if (launcher != null) {
                        launcher.unregister();
                    } else {
                        Preconditions.fail("Launcher has not been initialized");
                    }
                    return;
                }
            case 1:
                {
                    ActionHost host = (ActionHost) target;
                    // The host is dismissed before its composition is disposed.
                    host.dismiss();
                    host.composition.dispose();
                    return;
                }
            case 2:
                {
                    ScreenNavigator navigator = (ScreenNavigator) target;
                    navigator.disposeComposition();
                    // The lifecycle-owner tag is cleared before the view is removed, and
                    // removeViewImmediate takes it out of the window synchronously.
                    navigator.setTag(R.id.view_tree_lifecycle_owner, null);
                    navigator.windowManager.removeViewImmediate(navigator);
                    return;
                }
            case 3:
                {
                    ActionModeCallback2 callback = (ActionModeCallback2) target;
                    ActionModeState scope = callback.scope;
                    InteractiveHandlerHolder handler = scope.handler;
                    if (handler != null) {
                        handler.registerListener();
                    }
                    // State is reset before the action mode is finished; the field is then cleared
                    // so a later dispose skips finish.
                    scope.reset();
                    ActionMode actionMode = callback.actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    callback.actionMode = null;
                    return;
                }
            case 4:
                {
                    // A null current value means there is nothing to close.
                    CloseableResource value = (CloseableResource) ((ResourceHolder) target).current.getValue();
                    if (value != null) {
                        value.close();
                    }
                    return;
                }
            case 5:
                {
                    CancellableContinuation continuation = ((LoadStateHolder) target).continuation;
                    if (continuation != null) {
                        // A pending continuation is cancelled with no cause; a missing one is
                        // skipped.
                        continuation.cancel(null);
                    }
                    return;
                }
            case 6:
                ((ShareAccessCallback) target).release();
                return;
            case 7:
                ((ReferenceHolder) target).reference = null;
                return;
            case 8:
                {
                    PrefetchScheduler scheduler = (PrefetchScheduler) target;
                    PayloadWrapper session = scheduler.session;
                    if (session != null) {
                        // The session's flag is cleared before the scheduler drops its reference.
                        session.flag = false;
                    }
                    scheduler.session = null;
                    return;
                }
            case 9:
                {
                    PinnedEntry entry = (PinnedEntry) target;
                    // The entry is marked released and its pin count zeroed before it leaves its
                    // owner's entries; its parent is released once and the link then dropped.
                    entry.released = true;
                    entry.pinCount = 0;
                    entry.owner.entries.remove(entry);
                    PinnedEntry next = entry.parent;
                    if (next != null) {
                        next.release();
                    }
                    entry.parent = null;
                    return;
                }
            case 10:
                {
                    PopupDialogHost dialog = (PopupDialogHost) target;
                    dialog.dismiss();
                    dialog.composition.dispose();
                    return;
                }
            case 11:
                ((ProgressState) ((Headers2) target)).update(null);
                return;
            case 12:
                {
                    androidx.compose.animation.core.Transition<?> transition = (androidx.compose.animation.core.Transition<?>) target;
                    transition.onDisposed$animation_core_release();
                    return;
                }
            case 13:
                {
                    // Handled exactly like case 12, through the Transition view of the
                    // target.
                    androidx.compose.animation.core.Transition<?> derived = (androidx.compose.animation.core.Transition<?>) target;
                    derived.onDisposed$animation_core_release();
                    return;
                }
            case 14:
                {
                    SpeechInputManager manager = (SpeechInputManager) target;
                    SpeechRecognizer recognizer = manager.recognizer;
                    if (recognizer != null) {
                        recognizer.destroy();
                    }
                    // The reference and the listening flag are reset even when no recognizer
                    // existed.
                    manager.recognizer = null;
                    manager.listening = false;
                    return;
                }
            default:
                // Any kind above 14 or below 0 ends here, cancelling the view model's coroutine
                // scope with no cause.
                CoroutineScopes.cancelScope(((ReportInsightsViewModel) target).scope, null);
                return;
        }
    }
}
