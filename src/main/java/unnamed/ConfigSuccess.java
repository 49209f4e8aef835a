/*
 * Wraps a ZDWebLayoutConfig as a ZdComponents result whose equality, hash and text all come from
 * that config.
 */
package unnamed;

public final class ConfigSuccess extends ZdComponents {
    public final ZDWebLayoutConfig config;

    public ConfigSuccess(ZDWebLayoutConfig config) {
        this.config = config;
    }

    /**
     * Two instances are equal when their configs are equal. config must not be null, because
     * equals and hashCode call it directly.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigSuccess)) return false;
        ConfigSuccess o = (ConfigSuccess) other;
        return this.config.equals(o.config);
    }

    public final int hashCode() {
        return this.config.hashCode();
    }

    public final String toString() {
        return "Success(config=" + this.config + ')';
    }
}
