package unnamed;

/**
 * The workspace screen's search setting in ZDWorkspaceConfig: one flag, on by default (ZDWorkspaceConfig's hash
 * inlines it as {@code true}). No caller reads it; configs compare and print it.
 */
public final class SearchComputation {
    public final boolean enabled;

    public SearchComputation() {
        this(true);
    }

    public SearchComputation(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SearchComputation && this.enabled == ((SearchComputation) other).enabled);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        return "SearchComputation(enabled=" + this.enabled + ")";
    }
}
