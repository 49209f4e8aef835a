/*
 * Compose modifier node that stays registered in callbacks.registry while it is attached;
 * callbacks must be assigned before the node attaches.
 */
package unnamed;

public final class CallbackFragment extends androidx.compose.ui.Modifier.Node implements FocusRequestTarget {
    public FocusRequesterHandle callbacks;

    @Override
    public final void onAttach() {
        callbacks.registry.register(this);
    }

    @Override
    public final void onDetach() {
        callbacks.registry.unregister(this);
    }
}
