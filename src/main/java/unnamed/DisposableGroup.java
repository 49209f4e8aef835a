/*
 * Remember callback that groups child observers. Only cancel does work: it walks the children,
 * drops each observer from the shared registry, then cancels that observer.
 */
package unnamed;

import java.util.Set;

public final class DisposableGroup implements RememberCallback {
    public final Set registry;
    /**
     * Starts with room for 16 entries; cancel reads only the first size slots.
     */
    public final NodeVector children = new NodeVector(new DisposableEntry[16]);

    public DisposableGroup(Set set) {
        this.registry = set;
    }

    @Override // unnamed.RememberCallback
    public final void onRemembered() {
    }

    @Override // unnamed.RememberCallback
    public final void onForgotten() {
    }

    @Override // unnamed.RememberCallback
    public final void cancel() {
        NodeVector nodeVector = this.children;
        Object[] objArr = nodeVector.content;
        int i = nodeVector.size;
        for (int i2 = 0; i2 < i; i2++) {
            RememberCallback observer = ((DisposableEntry) objArr[i2]).observer;
            // Each observer leaves the registry before its own cancel runs.
            this.registry.remove(observer);
            observer.cancel();
        }
    }
}
