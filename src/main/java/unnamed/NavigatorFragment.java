/*
 * A modifier node that, when attached, registers its destination with the owner of its layout
 * node.
 */
package unnamed;

public final class NavigatorFragment extends androidx.compose.ui.Modifier.Node {

    public ConstantsHolder2 destination;

    @Override // androidx.compose.ui.Modifier.Node
    public final void onAttach() {
        LayoutNodeUtils.requireOwner(this).register(destination);
    }
}
