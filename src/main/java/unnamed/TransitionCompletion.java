/*
 * Runnable that reports a transition for an operation as completed. It may write a verbose log
 * line, then calls c on the stored operation with the stored fragment.
 */
package unnamed;

import android.util.Log;

public final class TransitionCompletion implements Runnable {
    public final int type;
    public final androidx.fragment.app.f0 operation;
    public final androidx.fragment.app.g fragment;

    public TransitionCompletion(androidx.fragment.app.f0 operation, androidx.fragment.app.g fragment, int type) {
        this.type = type;
        this.operation = operation;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        androidx.fragment.app.g fragment = this.fragment;
        androidx.fragment.app.f0 operation = this.operation;
        // Type 0 and all other types take the same path.
        switch (type) {
            case 0:
                // The FragmentManager log line is written only when y.M(2) is true; the call to c
                // happens either way.
                if (androidx.fragment.app.y.M(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(fragment);
                return;
            default:
                if (androidx.fragment.app.y.M(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(fragment);
                return;
        }
    }
}
