package unnamed;

/**
 * Receives the result code of a profile install (1 = installed, ...) with its extra data.
 */
public interface InstallCallback {
    void onResult(int code, Object data);
}
