/*
 * Enumerates exactly two status values, OK and BAD_CONFIG, with no extra state.
 */
package unnamed;

public enum ConfigStatus {
    OK,
    BAD_CONFIG;

    private ConfigStatus() {
    }
}
