/*
 * Fans window layout updates out to callbacks grouped by Context. One WindowLayoutListenerHolder
 * per context is registered with the window layout component when that context gains its first
 * callback, and unregistered when its last callback is removed. contextByListener maps each
 * callback back to its context so that removal can find the holder. Both maps change only while
 * lock is held.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutRegistry extends WindowLayoutProvider2 {

    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Map of {@link Context} to the {@link WindowLayoutListenerHolder} that collects its listeners.
     */
    public final LinkedHashMap<Context, WindowLayoutListenerHolder> consumersByContext = new LinkedHashMap<>();
    /**
     * Reverse map used by removeListener to find a callback's context; updated together with
     * consumersByContext.
     */
    public final LinkedHashMap<LayoutCallback, Context> contextByListener = new LinkedHashMap<>();

    public WindowLayoutRegistry(WindowLayoutComponent windowLayoutComponent, uq1 helper) {
        super(windowLayoutComponent, helper);
    }

    @Override
    public final void removeListener(
            LayoutCallback callback) {
        // Guards both maps against concurrent changes.
        this.lock.lock();
        try {

            // A callback never added, or already removed, leaves both maps unchanged.
            Context context = this.contextByListener.get(callback);

            if (context == null) {
                return;
            }

            WindowLayoutListenerHolder holder = this.consumersByContext.get(context);

            if (holder == null) {
                return;
            }
            // The holder's own lock guards its listener list, which it may be iterating while this
            // removal runs.
            holder.lock.lock();
            try {
                holder.listeners.remove(callback);
            } finally {
                holder.lock.unlock();
            }

            this.contextByListener.remove(callback);
            // Once the last callback is gone, the holder is dropped and unregistered, so the next
            // addListener for this context registers a new one.
            if (holder.listeners.isEmpty()) {
                this.consumersByContext.remove(context);
                windowComponent.removeWindowLayoutInfoListener((Consumer) holder);
            }

        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void addListener(
            Context context,
            ListenerExecutor executor,
            LayoutCallback callback) {
        // Guards both maps against concurrent changes.
        this.lock.lock();
        try {
            WindowLayoutListenerHolder holder = this.consumersByContext.get(context);
            if (holder != null) {
                holder.addListener(callback);
                this.contextByListener.put(callback, context);
            } else {
                // The new holder is stored and given its callback before being registered, so it
                // is fully set up when the component first receives it.
                WindowLayoutListenerHolder newHolder = new WindowLayoutListenerHolder(context);
                this.consumersByContext.put(context, newHolder);
                this.contextByListener.put(callback, context);
                newHolder.addListener(callback);
                windowComponent.addWindowLayoutInfoListener(context, (Consumer) newHolder);
            }
        } finally {
            this.lock.unlock();
        }
    }
}
