package unnamed;

/**
 * Launches a query for a text value, a newer query replacing the one still running (QueryLauncher).
 */
public interface LaunchHandle {
    void launchQuery(String value);
}
