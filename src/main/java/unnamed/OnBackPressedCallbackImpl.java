/*
 * Registers its OnBackInvokedCallback with the given dispatcher at the stored priority when
 * onRemoved(true) is called, and unregisters it on onRemoved(false). isRegistered keeps repeated
 * calls with the same flag from registering or unregistering twice.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class OnBackPressedCallbackImpl extends QueuedTask {
    public final OnBackInvokedDispatcher dispatcher2;
    public final OnBackInvokedCallback callback;
    public boolean isRegistered;
    public final int priority;

    public OnBackPressedCallbackImpl(OnBackInvokedDispatcher dispatcher2, int i) {
        this.dispatcher2 = dispatcher2;
        this.priority = i;
        // On API level 33 exactly, the callback is a PriorityBackCallback built with 3; on any
        // other level it is a BackCallbackImpl.
        this.callback = Build.VERSION.SDK_INT == 33 ? new PriorityBackCallback(this, 3) : new BackCallbackImpl(this);
    }

    @Override // unnamed.QueuedTask
    public final void onRemoved(boolean enabled) {
        OnBackInvokedCallback callback = this.callback;
        if (enabled && !this.isRegistered) {
            this.dispatcher2.registerOnBackInvokedCallback(this.priority, callback);
            this.isRegistered = true;
        } else if (!enabled && this.isRegistered) {
            this.dispatcher2.unregisterOnBackInvokedCallback(callback);
            this.isRegistered = false;
        }
    }
}
