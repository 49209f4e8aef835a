/*
 * TransitionState subclass that adds no members and hands all three constructor arguments to
 * super.
 */
package unnamed;

public final class DerivedDescriptor extends TransitionState {
    public DerivedDescriptor(Headers2 headers2, TransitionState transitionState, String label) {
        super(headers2, transitionState, label);
    }
}
