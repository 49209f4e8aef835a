/*
 * Three back-press modes with no fields or behavior of their own.
 */
package unnamed;

public enum BackPressMode {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT;

    private BackPressMode() {
    }

}
