package unnamed;

/**
 * Something that can be closed without a checked exception (a resolved intent's handle, a lambda
 * dispatcher's tracked resource, a display-feature constant).
 */
public interface Closeable2 {
    void close();
}
