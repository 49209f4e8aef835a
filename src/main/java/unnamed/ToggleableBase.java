/*
 * Base type whose isEnabled reports true unless a subclass overrides it.
 */
package unnamed;

public abstract class ToggleableBase {
    public boolean isEnabled() {
        return true;
    }
}
