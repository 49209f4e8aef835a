package unnamed;

/**
 * A content marker that also exposes one value, typed as Object.
 */
public interface ValueHolder4 extends ContentMarker {
    Object getValue();
}
