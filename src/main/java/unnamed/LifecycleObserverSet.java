/*
 * Keeps weakly held Glide lifecycle listeners and brings each new one up to the current state at
 * once. Destroyed takes precedence over started, and a listener added before either state is set
 * gets onStop. dispatchStart marks the set as started and calls onStart on each listener in the
 * collection returned by CollectionUtil.snapshot.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements ObservableLifecycle {
    public boolean destroyed;
    public boolean started;

    // Listeners are held weakly.
    public final Set<LifecycleListener> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void addObserver(LifecycleListener observer) {
        observers.add(observer);

        if (destroyed) {
            observer.onDestroy();
        } else if (started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    @Override
    public final void removeObserver(LifecycleListener observer) {
        observers.remove(observer);
    }

    public final void dispatchStart() {
        started = true;
        for (LifecycleListener listener : (ArrayList<LifecycleListener>) CollectionUtil.snapshot(observers)) {
            listener.onStart();
        }
    }
}
