package unnamed;

/**
 * Resource handle that can be closed.
 */
public interface ResourceHandle2 {

    /**
     * Releases the resource; the method declares no checked exception to callers.
     */
    void close();
}
