/*
 * Every instance returns the same lifecycle, read from the static LifecycleHolder.lifecycle field.
 */
package unnamed;

public final class ConstantLifecycleOwner implements md4 {
    @Override
    public final ad4 getLifecycle() {
        return LifecycleHolder.lifecycle;
    }
}
