/*
 * Single-method callback invoked to request a refresh, with no arguments.
 */
package unnamed;

public interface RefreshCallback {
    void onRefresh();
}
