package unnamed;

public final class TailNode extends ModifierNode2 {
    /**
     * Starts false, becomes true in onAttach and false again in onDetach.
     */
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
