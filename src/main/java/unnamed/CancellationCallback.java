/*
 * Turns a CancellationSignal cancel event into an action on one of two targets, chosen by kind.
 * Kind 0 cancels a LoggingSupervisorJob with a null cause. Any other kind treats the target as a
 * ShareAccessCallback and, if both it and its controller exist, first updates and then finishes
 * the controller with TextRange.EMPTY.
 */
package unnamed;

import android.os.CancellationSignal;

/** Cancellation listener; {@code kind} selects what the target does on cancel. */
public final class CancellationCallback implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancellationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 0:
                ((LoggingSupervisorJob) target).cancel(null);
                return;
            default:
                {
                    ShareAccessCallback callback = (ShareAccessCallback) target;
                    if (callback != null) {
                        AnimationController controller = callback.controller;
                        if (controller != null) {
                            controller.update(TextRange.EMPTY);
                        }
                        // The field is read again instead of reusing controller, so finish is
                        // skipped if update left the field null.
                        AnimationController controller2 = callback.controller;
                        if (controller2 != null) {
                            controller2.finish(TextRange.EMPTY);
                        }
                    }
                    return;
                }
        }
    }
}
