/*
 * Mutable interaction flags; active counts only when focused or pressed is also set.
 */
package unnamed;

public final class InteractionFlags {
    public boolean active;
    public boolean pressed;
    public boolean focused;

    public final boolean isActive() {
        return (this.focused || this.pressed) && this.active;
    }
}
