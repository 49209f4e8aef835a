package unnamed;

/**
 * Only dispose must be implemented. The other hooks default to no-ops or zero (the uncalled attach hook stands in
 * DisposableAttach).
 */
public interface Disposable {

    public default long offsetFor(int i) {
        return 0;
    }

    public default int count() {
        return 0;
    }

    public default void update(int i, long j) {
    }

    public abstract void dispose();
}
