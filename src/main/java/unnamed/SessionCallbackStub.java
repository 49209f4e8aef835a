/*
 * Implements AuthTabCallback around a public binder field. asBinder returns whatever IBinder was
 * stored there, and since nothing in the class assigns it, the field stays null until a caller
 * sets it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public final class SessionCallbackStub implements AuthTabCallback {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // unnamed.AuthTabCallback
    public final void onExtraCallback(String callbackName, Bundle bundle) {
        throw null;
    }

    @Override // unnamed.AuthTabCallback
    public final Bundle onExtraCallbackWithResult(String callbackName, Bundle bundle) {
        throw null;
    }

    @Override // unnamed.AuthTabCallback
    public final void onNavigationEvent(int navigationEvent, Bundle extras) {
        throw null;
    }

    @Override // unnamed.AuthTabCallback
    public final void onWarmupCompleted(Bundle result) {
        throw null;
    }
}
