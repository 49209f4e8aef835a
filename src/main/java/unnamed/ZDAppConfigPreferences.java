/*
 * Immutable serializable preferences holding a night mode flag, an offline flag and a default
 * dashboard id, with value equality.
 */
package unnamed;

@Serializable2
public final class ZDAppConfigPreferences {
    public static final PreferencesCompanion Companion = new PreferencesCompanion();
    public final boolean nightMode;
    public final boolean offline;
    public final long defaultDashboard;

    /**
     * Bitmask constructor: bit 1 keeps nightMode, bit 2 offline, bit 4 defaultDashboard, and a
     * clear bit gives false or 0; e.g. seen 5 keeps nightMode and defaultDashboard and sets
     * offline to false.
     */
    public ZDAppConfigPreferences(int seen, boolean nightMode, boolean offline, long defaultDashboard) {
        if ((seen & 1) == 0) {
            this.nightMode = false;
        } else {
            this.nightMode = nightMode;
        }
        if ((seen & 2) == 0) {
            this.offline = false;
        } else {
            this.offline = offline;
        }
        if ((seen & 4) == 0) {
            this.defaultDashboard = 0L;
        } else {
            this.defaultDashboard = defaultDashboard;
        }
    }

    /**
     * All defaults: dashboard 0 and both flags false.
     */
    public ZDAppConfigPreferences() {
        this(0L, false, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZDAppConfigPreferences)) {
            return false;
        }
        ZDAppConfigPreferences zDAppConfigPreferences = (ZDAppConfigPreferences) obj;
        return this.nightMode == zDAppConfigPreferences.nightMode && this.offline == zDAppConfigPreferences.offline && this.defaultDashboard == zDAppConfigPreferences.defaultDashboard;
    }

    @Override
    public final int hashCode() {
        // Hashes all three fields that equals compares, so equal instances hash alike.
        return Long.hashCode(this.defaultDashboard) + HashCodes.combine(Boolean.hashCode(this.nightMode) * 31, 31, this.offline);
    }

    @Override
    public final String toString() {
        return "ZDAppConfigPreferences(nightMode=" + this.nightMode + ", offline=" + this.offline + ", defaultDashboard=" + this.defaultDashboard + ")";
    }

    /**
     * The dashboard id comes first here, unlike in the bitmask constructor.
     */
    public ZDAppConfigPreferences(long defaultDashboard, boolean nightMode, boolean offline) {
        this.nightMode = nightMode;
        this.offline = offline;
        this.defaultDashboard = defaultDashboard;
    }
}
