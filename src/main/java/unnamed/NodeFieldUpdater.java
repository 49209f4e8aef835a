/*
 * Updates wait-node fields and holder fields using locks instead of atomic instructions. Plain
 * writes set a node's next and thread. Each compareAndSet method locks the holder, compares the
 * current field with the expected value by reference, and writes the update only when they match.
 */
package unnamed;

public final class NodeFieldUpdater extends EmptySerializers {
    @Override
    public final void setNext(final WaitNode node, final WaitNode newValue) {
        node.next = newValue;
    }

    @Override
    public final void setThread(final WaitNode node, final Thread newValue) {
        node.thread = newValue;
    }

    @Override
    public final boolean compareAndSetOwner(final androidx.navigation.NavBackStackEntry nodeHolder, final OwnerRef expect, final OwnerRef update) {
        // The comparison uses != on references, so an equal but distinct object counts as a
        // mismatch; the method then returns false without writing.
        synchronized (nodeHolder) {
            if (nodeHolder.owner != expect) {
                return false;
            }
            nodeHolder.owner = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(final androidx.navigation.NavBackStackEntry nodeHolder, final Object expect, final Object update) {
        synchronized (nodeHolder) {
            if (nodeHolder.value != expect) {
                return false;
            }
            nodeHolder.value = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetNext(final androidx.navigation.NavBackStackEntry nodeHolder, final WaitNode expect, final WaitNode update) {
        synchronized (nodeHolder) {
            if (nodeHolder.next != expect) {
                return false;
            }
            nodeHolder.next = update;
            return true;
        }
    }
}
