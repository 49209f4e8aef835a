/*
 * A Compose modifier node whose attached flag is true between onAttach and onDetach; it prints as
 * <tail>.
 */
package unnamed;

public final class TailNode extends androidx.compose.ui.Modifier.Node {
    public boolean attached;

    @Override
    public final void onAttach() {
        this.attached = true;
    }

    @Override
    public final void onDetach() {
        this.attached = false;
    }

    public final String toString() {
        return "<tail>";
    }
}
