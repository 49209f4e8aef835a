package unnamed;

/**
 * Receives either the resolved details or a failure signal.
 */
public interface ResultListener {
    void onResult(DeviceInfo details);

    void onFailure();
}
