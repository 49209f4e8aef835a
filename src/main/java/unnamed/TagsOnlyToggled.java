/*
 * A home-screen intent that carries the tags-only switch's new state; equality and hashing depend
 * on that flag alone, so two toggles to the same state compare equal.
 */
package unnamed;

/** The search's "tags only" switch was turned on ({@code enabled} true) or off. */
public final class TagsOnlyToggled extends TagsAction {
    public final boolean enabled;

    public TagsOnlyToggled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        return obj instanceof TagsOnlyToggled && this.enabled == ((TagsOnlyToggled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "TagsOnlyToggled(enabled=" + this.enabled + ")";
    }
}
