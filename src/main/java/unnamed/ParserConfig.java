/*
 * Exposes three accessors: a logger setting, a config parser and window layout settings.
 */
package unnamed;

public interface ParserConfig {
    BaseSetting getLogger();

    ConfigParser parser();

    WindowLayoutInfo2 getSettings();
}
