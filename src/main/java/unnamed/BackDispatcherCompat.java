/*
 * Static helpers around the platform OnBackInvokedDispatcher: fetch an activity's dispatcher, wrap
 * a BackEventHandler in a callback and register it, and unregister a callback. registerCallback
 * returns the callback it registered so the caller can hand it back to unregisterCallback.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatcherCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object object, BackEventHandler handler) {
        // A null handler fails here, before any adapter is built or registered.
        Objects.requireNonNull(handler);
        BackCallbackAdapter callback = new BackCallbackAdapter(handler, 1);
        // The dispatcher arrives untyped; anything that is not an OnBackInvokedDispatcher throws
        // ClassCastException at this cast.
        object = (OnBackInvokedDispatcher)object;
        AndroidCompat2.registerBackCallback((OnBackInvokedDispatcher)object, callback);
        return callback;
    }

    public static void unregisterCallback(Object object, Object object2) {
        // The second argument passes through AndroidCompat2.asBackCallback before it is cast and
        // unregistered.
        object2 = AndroidCompat2.asBackCallback(object2);
        ((OnBackInvokedDispatcher)object).unregisterOnBackInvokedCallback((OnBackInvokedCallback)object2);
    }
}
