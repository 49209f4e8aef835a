/*
 * Waits for one fragment's view-created notification and then unregisters itself from the fragment
 * manager's callback list. Only after that does it pass the view and container to the adapter's
 * addViewToContainer.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

// Removes itself once the watched fragment's view is created, then attaches that view to the container.
public final class ViewCreatedCallback extends y9c {
    public final i23 adapter;
    public final FrameLayout container;
    public final androidx.fragment.app.o fragment;

    public ViewCreatedCallback(i23 adapter, androidx.fragment.app.o fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void y(androidx.fragment.app.y fragmentManager, androidx.fragment.app.o createdFragment, View view) {
        // Identity check: notifications for other fragments are ignored and leave this callback
        // registered.
        if (createdFragment == this.fragment) {
            CallbackRegistry registry = fragmentManager.p;
            synchronized ((CopyOnWriteArrayList) registry.entries) {
                int size = ((CopyOnWriteArrayList) registry.entries).size();
                for (int i = 0; i < size; i++) {
                    // Only the first entry whose callback is this instance is removed. The break
                    // also ends the loop before the cached size could run past the shortened list.
                    if (((RegisteredCallback) ((CopyOnWriteArrayList) registry.entries).get(i)).callback == this) {
                        ((CopyOnWriteArrayList) registry.entries).remove(i);
                        break;
                    }
                }
            }
            this.adapter.addViewToContainer(view, this.container);
        }
    }
}
