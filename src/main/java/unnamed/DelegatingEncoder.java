/*
 * Forwards every property set to delegate unchanged. It also exposes the descriptor held by
 * descriptorHolder, which is read on each call rather than stored at construction.
 */
package unnamed;

public final class DelegatingEncoder implements ConstraintScope, DescriptorOwner {
    public final ConstraintScope delegate;
    public final ActionNode descriptorHolder;

    public DelegatingEncoder(ConstraintScope delegate, ActionNode descriptorHolder) {
        this.delegate = delegate;
        this.descriptorHolder = descriptorHolder;
    }

    @Override
    public final void set(AccessibilityKey property, Object value) {
        this.delegate.set(property, value);
    }

    @Override
    public final androidx.compose.ui.Modifier.Node getDescriptor() {
        return this.descriptorHolder.descriptor;
    }
}
