/*
 * Action that carries a single SortOption; equality, hashing and the text form all depend on that
 * option.
 */
package unnamed;

public final class SetSortOption extends TagsAction {
    public final SortOption option;

    public SetSortOption(final SortOption sortOption) {
        option = sortOption;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetSortOption)) {
            return false;
        }
        final SetSortOption that = (SetSortOption) o;
        // Compares by reference, so two instances are equal only when they hold the same option
        // object; hashCode throws if option is null.
        return option == that.option;
    }

    @Override
    public final int hashCode() {
        return option.hashCode();
    }

    @Override
    public final String toString() {
        // The text form begins with SetSort rather than the class name.
        return "SetSort(option=" + option + ")";
    }
}
