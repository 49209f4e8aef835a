/*
 * Describes a pending future for debugging by reading its completer's tag through a weak
 * reference, and reports instead that the completer was collected once that reference is cleared.
 */
package unnamed;

public final class CompleterTagFuture extends PendingFuture {
    public final WeakOwnedFuture completer;

    public CompleterTagFuture(WeakOwnedFuture completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        FutureCompleter owner = (FutureCompleter) this.completer.ownerRef.get();
        if (owner == null) {
            return "Completer object has been garbage collected, future will fail soon";
        } else {
            return "tag=[" + owner.tag + "]";
        }
    }
}
