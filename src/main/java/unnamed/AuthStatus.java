/*
 * Three status outcomes whose ordinals, 0 to 2, follow declaration order.
 */
package unnamed;

public enum AuthStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR;

    AuthStatus() {
    }
}
