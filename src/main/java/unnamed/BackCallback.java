/*
 * Back-press callback that routes events by kind. Kind 0 sends pressed, started, progressed and
 * cancelled events to an AbstractHolder. Kind 1 sends only the press to a BackPressTarget. Any
 * other kind passes this callback itself to a Function1. Kinds 0 and 1 start disabled, and the
 * Function1 constructor starts enabled.
 */
package unnamed;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class BackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    /**
     * The callback starts disabled, so it must be enabled before the dispatcher delivers any event
     * to it.
     */
    public BackCallback(Object obj, int i) {
        super(false);
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((AbstractHolder) obj).initialize();
                return;
            case 1:
                ((BackPressTarget) obj).handleBack();
                return;
            default:
                ((Function1) obj).invoke(this);
                return;
        }
    }

    /**
     * This constructor always gives kind 2 and an enabled callback.
     */
    public BackCallback(Function1 function1) {
        super(true);
        this.kind = 2;
        this.target = function1;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackCancelled() {
        switch (this.kind) {
            case 0:
                ((AbstractHolder) this.target).onCreate();
                return;
            default:
                // Only kind 0 overrides cancel, progress and start; every other kind keeps the
                // base class behaviour.
                super.handleOnBackCancelled();
                return;
        }
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackProgressed(BackEventCompat backEvent) {
        switch (this.kind) {
            case 0:
                ((AbstractHolder) this.target).onConfigure(backEvent);
                return;
            default:
                super.handleOnBackProgressed(backEvent);
                return;
        }
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackStarted(BackEventCompat backEvent) {
        switch (this.kind) {
            case 0:
                ((AbstractHolder) this.target).onReset();
                return;
            default:
                super.handleOnBackStarted(backEvent);
                return;
        }
    }
}
