/*
 * Supplies the default log level, QUIET, as a shared constant.
 */
package unnamed;

public abstract class LogDefaults {

    public static final LogLevel DEFAULT_LEVEL = LogLevel.QUIET;
}
