/*
 * A ViewModel holding listener wrappers in a sparse array, all of which are torn down when it is
 * cleared. onCleared walks the array in index order. For each wrapper it cancels the load,
 * detaches the observer, unregisters the wrapper from its params and resets the params' state
 * flags, then empties the array in place.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ListenerViewModel extends ViewModel {
    public static final ModelFactory EMPTY_LISTENER = new ModelFactory(1);
    public final SparseArrayCompat listeners = new SparseArrayCompat(0);
    public boolean cleared = false;

    @Override
    public final void onCleared() {
        super.onCleared();
        SparseArrayCompat sparseArrayCompat = this.listeners;
        int count = sparseArrayCompat.size();
        int i10 = 0;
        while (i10 < count) {
            // Each wrapper must be the listener its params currently hold.
            ListenerWrapper listenerWrapper = (ListenerWrapper) sparseArrayCompat.valueAt(i10);
            SignInHubParams signInHubParams = listenerWrapper.params;
            signInHubParams.cancelLoad();
            // abandoned is set to true here and set back to false below once the listener has been
            // unregistered.
            signInHubParams.abandoned = true;
            SignInHubObserver signInHubObserver = listenerWrapper.observer;
            if (signInHubObserver != null) {
                listenerWrapper.removeObserver(signInHubObserver);
            }
            ListenerWrapper registered = signInHubParams.listener;
            if (registered != null) {
                if (registered == listenerWrapper) {
                    signInHubParams.listener = null;
                    if (signInHubObserver != null) {
                        boolean delivered = signInHubObserver.delivered;
                    }
                    signInHubParams.reset = true;
                    signInHubParams.started = false;
                    signInHubParams.abandoned = false;
                    signInHubParams.contentChanged = false;
                    i10++;
                    continue;
                }
                // For a different or missing listener, Preconditions is called and onCleared
                // returns, so later wrappers and the array are left as they are.
                Preconditions.throwIllegalArgument("Attempting to unregister the wrong listener");
                return;
            }
            Preconditions.throwIllegalState("No listener register");
            return;
        }
        // Clearing writes straight into the array's fields: values are nulled so they can be
        // collected, size drops to 0, and the garbage flag is reset.
        int size = sparseArrayCompat.size;
        Object[] values = sparseArrayCompat.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        sparseArrayCompat.size = 0;
        sparseArrayCompat.mGarbage = false;
    }
}
