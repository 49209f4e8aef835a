/*
 * Holds the handle that factory creates on acquire and disposes it on release. prepare does
 * nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DisposableHolder implements DisposableLifecycle {
    public DisposableHandle disposable;
    public final Function1 factory;

    public DisposableHolder(Function1 function1) {
        this.factory = function1;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void release() {
        // A null handle, as before acquire or after an earlier release, is skipped. The field is
        // cleared either way, so a second release does nothing.
        DisposableHandle disposableHandle = this.disposable;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
        this.disposable = null;
    }

    @Override
    public final void acquire() {
        this.disposable = (DisposableHandle) this.factory.invoke(EffectHelper.DEFAULT);
    }
}
