/*
 * A tags action that selects one access filter; two such actions are equal exactly when they hold
 * the same filter constant.
 */
package unnamed;

public final class SelectFilterOption extends TagsAction {
    public final AccessFilter filter;

    public SelectFilterOption(AccessFilter filter) {
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof SelectFilterOption) && this.filter == ((SelectFilterOption) other).filter);
    }

    @Override
    public final int hashCode() {
        // The hash follows the filter, so equal actions hash alike; a null filter throws
        // NullPointerException here.
        return this.filter.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectFilter(filter=" + this.filter + ")";
    }
}
