/*
 * Immutable action telling TagsAction handlers whether the home search box is active, with value
 * equality on that flag.
 */
package unnamed;

/** The home search box opened ({@code active} true) or closed. */
public final class SearchActiveChanged extends TagsAction {
    public final boolean active;

    public SearchActiveChanged(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, instanceof is exact: any two instances with the same flag
        // are equal, which matches hashCode.
        return obj instanceof SearchActiveChanged && this.active == ((SearchActiveChanged) obj).active;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.active);
    }

    @Override
    public final String toString() {
        return "SearchActiveChanged(active=" + this.active + ")";
    }
}
