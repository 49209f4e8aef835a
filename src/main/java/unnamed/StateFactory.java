package unnamed;

public abstract class StateFactory {
    /**
     * Shared instance built with argument 0. create returns a new table on each call.
     */
    public static final SwissHashTable DEFAULT = new SwissHashTable(0);

    public static final SwissHashTable create() {
        return new SwissHashTable();
    }
}
