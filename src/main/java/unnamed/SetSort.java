/*
 * Folder parameter wrapping one SortOption, with equality, hash and text taken from that option.
 */
package unnamed;

public final class SetSort extends FolderParamsBase {
    public final SortOption sortMode;

    public SetSort(SortOption sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Compared with ==, so two SetSorts are equal only when they hold the same SortOption
        // reference.
        return other instanceof SetSort && this.sortMode == ((SetSort) other).sortMode;
    }

    @Override
    public final int hashCode() {
        // sortMode must be non-null here, otherwise hashCode throws NullPointerException.
        return this.sortMode.hashCode();
    }

    @Override
    public final String toString() {
        return "SetSort(sortMode=" + this.sortMode + ")";
    }
}
