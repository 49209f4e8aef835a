package unnamed;

public interface StateProvider {
    /**
     * Takes no arguments and returns a ServiceErrorCode.
     */
    ServiceErrorCode provideState();
}
