/*
 * Lifecycle observer whose kind chooses between two jobs. Kind 0 passes the host activity's
 * OnBackInvokedDispatcher to a BackPressDispatcher on ON_CREATE. Any other kind removes a
 * registered callback from its CallbackRegistry on ON_DESTROY. Every other event is ignored.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class LifecycleCallbackAdapter implements LifecycleEventObserver {
    public final Object argument;
    public final int kind;
    public final Object receiver;

    public LifecycleCallbackAdapter(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                BackPressDispatcher backPressDispatcher = (BackPressDispatcher) receiver;
                Activity activity = (HostActivity) argument;
                if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                    // Activity.getOnBackInvokedDispatcher exists only from Android API 33, so this
                    // path needs that level.
                    OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
                    onBackInvokedDispatcher.getClass();
                    backPressDispatcher.attachBackInvokedDispatcher(onBackInvokedDispatcher);
                }
                break;
            default:
                CallbackRegistry registry = (CallbackRegistry) receiver;
                RegisteredCallback callback = (RegisteredCallback) argument;
                // The registry is null-checked on every event, not only on ON_DESTROY, so a null
                // receiver fails at once.
                registry.getClass();
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    registry.removeCallback(callback);
                }
                break;
        }
    }
}
