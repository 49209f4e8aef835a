/*
 * One lifecycle observer that covers six behaviours chosen by kind, with each constructor fixing
 * kind and what target and extra hold. Kind 0 forwards each event to the matching callback and
 * then to an optional second observer. Kind 1 places a fragment in its view holder once
 * transactions may run. Kinds 2 and 3 do one-time work on destroy or start. Kind 4 switches a back
 * callback on and off. Kind 5 dispatches to handlers looked up per observer class. Several
 * branches unregister themselves so they act only once.
 */
package unnamed;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The callbacks object is required, and getClass fails fast on null, while the extra observer
     * may be null.
     */
    public LifecycleObserverAdapter(LifecycleCallbacks callbacks, LifecycleEventObserver lifecycleEventObserver) {
        this.kind = 0;
        callbacks.getClass();
        this.target = callbacks;
        this.extra = lifecycleEventObserver;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event2) {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Kind 0: each concrete event maps to the callback of the same name; ON_ANY fails
                // through Preconditions and unknown events hit noBranchMatched, both returning
                // before the extra observer runs.
                switch (event2) {
                    case ON_CREATE:
                        ((LifecycleCallbacks) obj2).onCreate(owner);
                        break;
                    case ON_START:
                        ((LifecycleCallbacks) obj2).onStart(owner);
                        break;
                    case ON_RESUME:
                        ((LifecycleCallbacks) obj2).onResume(owner);
                        break;
                    case ON_PAUSE:
                        ((LifecycleCallbacks) obj2).onPause(owner);
                        break;
                    case ON_STOP:
                        ((LifecycleCallbacks) obj2).onStop(owner);
                        break;
                    case ON_DESTROY:
                        ((LifecycleCallbacks) obj2).onDestroy(owner);
                        break;
                    case ON_ANY:
                        Preconditions.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Preconditions.noBranchMatched();
                        return;
                }
                // The extra observer runs only after the callback, so it always sees the event
                // second.
                if (obj != null) {
                    ((LifecycleEventObserver) obj).onStateChanged(owner, event2);
                    return;
                }
                return;
            case 1:
                FragmentViewHolder viewHolder = (FragmentViewHolder) obj2;
                FragmentStateAdapter fragmentStateAdapter = (FragmentStateAdapter) obj;
                // While transactions must be delayed the observer stays registered and waits for a
                // later event; once they are allowed it removes itself before trying placement.
                if (!fragmentStateAdapter.shouldDelayFragmentTransactions()) {
                    owner.getLifecycle().removeObserver(this);
                    // A detached item view is skipped, and because the observer is already removed
                    // this path does not retry.
                    if (((FrameLayout) viewHolder.itemView).isAttachedToWindow()) {
                        fragmentStateAdapter.placeFragmentInViewHolder(viewHolder);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Kind 2 cancels the pending runnable on destroy so it no longer fires, then
                // unregisters.
                if (event2 == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    ((Handler) obj2).removeCallbacks((TaskRunnable) obj);
                    owner.getLifecycle().removeObserver(this);
                    return;
                }
                return;
            case 3:
                // Kind 3 attaches the registry on the first ON_START, removing itself from the
                // stored lifecycle first so later starts do nothing.
                if (event2 == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    ((Lifecycle) obj2).removeObserver(this);
                    ((SavedStateRegistry) obj).attach();
                    return;
                }
                return;
            case 4:
                BackCallbackWrapper backCallbackWrapper = (BackCallbackWrapper) obj2;
                // Kind 4 enables the back callback while started and disables it when stopped;
                // destroy removes it and unregisters from the lifecycle held in extra.
                switch (event2) {
                    case ON_START:
                        backCallbackWrapper.setEnabled2(true);
                        return;
                    case ON_STOP:
                        backCallbackWrapper.setEnabled2(false);
                        return;
                    case ON_DESTROY:
                        backCallbackWrapper.remove();
                        ((Lifecycle) obj).removeObserver(this);
                        return;
                    default:
                        return;
                }
            default:
                // Kind 5, and any other unlisted kind, runs the handlers for this exact event and
                // then the ON_ANY handlers, both against the stored observer.
                HashMap hashMap = ((ObserverRegistry) obj).eventHandlers;
                ObserverRegistry.invokeObservers((List) hashMap.get(event2), owner, event2, obj2);
                ObserverRegistry.invokeObservers((List) hashMap.get(androidx.lifecycle.Lifecycle.Event.ON_ANY), owner, event2, obj2);
                return;
        }
    }

    /**
     * The caller must pair kind with matching target and extra types, because onStateChanged casts
     * them without checks.
     */
    public LifecycleObserverAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    public LifecycleObserverAdapter(BackCallbackWrapper backCallbackWrapper, OnBackPressedDispatcher onBackPressedDispatcher, Lifecycle lifecycle) {
        this.kind = 4;
        this.target = backCallbackWrapper;
        this.extra = lifecycle;
    }

    /**
     * Target holds the view holder and extra the adapter, the reverse of the parameter order.
     */
    public LifecycleObserverAdapter(FragmentStateAdapter fragmentStateAdapter, FragmentViewHolder viewHolder) {
        this.kind = 1;
        this.extra = fragmentStateAdapter;
        this.target = viewHolder;
    }

    public LifecycleObserverAdapter(LifecycleObserver observer) {
        this.kind = 5;
        this.target = observer;
        ObserverInfoCache cache = ObserverInfoCache.INSTANCE;
        Class observerClass = observer.getClass();
        ObserverRegistry registry = (ObserverRegistry) cache.infoByClass.get(observerClass);
        // On a cache miss the handler info is built through createInfo for the observer's class.
        this.extra = registry == null ? cache.createInfo(observerClass, null) : registry;
    }
}
