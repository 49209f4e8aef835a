package unnamed;

public final class NavigatorFragment extends ModifierNode2 {

    public ConstantsHolder2 destination;

    @Override // unnamed.ModifierNode2
    public final void onAttach() {
        // Registers destination with the owner every time the node attaches.
        LayoutNodeUtils.requireOwner(this).register(destination);
    }
}
