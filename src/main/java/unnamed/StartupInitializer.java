package unnamed;

public interface StartupInitializer {
    /**
     * Evaluated once when the interface is initialized, and it is always true.
     */
    boolean started = computeStarted();

    static boolean computeStarted() {
        // reading the field makes sure the holder class is initialized
        DefaultInstanceHolder2 holder = DefaultInstanceHolder2.INSTANCE;
        return true;
    }
}
