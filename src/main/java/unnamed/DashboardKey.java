/*
 * Value key for a dashboard: two keys are equal only when both dashboardId and configId match, and
 * toString prints both ids inside Dashboard(...).
 */
package unnamed;

public final class DashboardKey extends ResourceKey {
    public final long dashboardId;
    public final long configId;

    public DashboardKey(long dashboardId, long configId) {
        this.dashboardId = dashboardId;
        this.configId = configId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardKey)) {
            return false;
        }
        DashboardKey dashboardKey = (DashboardKey) other;
        if (this.dashboardId != dashboardKey.dashboardId) {
            return false;
        }
        return this.configId == dashboardKey.configId;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × hash(dashboardId) + hash(configId), so swapped ids usually differ: ids 1
        // and 2 give 31 + 2 = 33, while 2 and 1 give 63.
        return Long.hashCode(this.configId) + (Long.hashCode(this.dashboardId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = LongTextUtils.buildLongStrings(this.dashboardId, "Dashboard(dashboardId=", ", configId=");
        return TextFormatUtils.appendLongAndSuffix(this.configId, ")", builder);
    }
}
