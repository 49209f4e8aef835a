/*
 * Bridges the platform's predictive back callbacks to a target, wrapping each BackEvent in
 * BackEventData. Started, progressed and cancelled events reach the target only while the
 * controller has an active callback.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackController controller;
    public final BackCallbackTarget callback;

    public BackCallbackAdapter(BackController backController, BackCallbackTarget backCallbackTarget) {
        this.controller = backController;
        this.callback = backCallbackTarget;
    }

    public final void onBackCancelled() {
        if (this.controller.activeCallback != null) {
            this.callback.onCancelled();
        }
    }

    /**
     * Invocation is forwarded unconditionally, even when the controller has no active callback.
     */
    public final void onBackInvoked() {
        this.callback.onInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.controller.activeCallback != null) {
            this.callback.onProgressed(new BackEventData(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.controller.activeCallback != null) {
            this.callback.onStarted(new BackEventData(backEvent));
        }
    }
}
