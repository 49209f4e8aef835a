/*
 * An immutable, serializable reference made of four long ids, with value equality over all four;
 * the organization and report ids are also exposed through the base class getters.
 */
package unnamed;

@Serializable2
public final class DashboardRef extends ReportSerializer {
    public static final DashboardRefCompanion Companion = new DashboardRefCompanion();
    public final long reportId;
    public final long orgId;
    public final long dashboardId;
    public final long configId;

    public DashboardRef(long reportId, long orgId, long dashboardId, long configId) {
        this.reportId = reportId;
        this.orgId = orgId;
        this.dashboardId = dashboardId;
        this.configId = configId;
    }

    /**
     * This constructor is for deserialization: seenMask marks which of the four fields were read,
     * and all four low bits must be set.
     */
    public DashboardRef(int seenMask, long reportId, long orgId, long dashboardId, long configId) {
        // 15 is binary 1111; with seenMask 7 (0111), 7 & 15 = 7, which differs from 15, so the
        // missing-field error is raised with the serializer's descriptor.
        if (15 != (seenMask & 15)) {
            SerializationErrors.throwMissingFieldException(seenMask, 15, DashboardSerializer2.INSTANCE.getDescriptor());
            throw null;
        }
        this.reportId = reportId;
        this.orgId = orgId;
        this.dashboardId = dashboardId;
        this.configId = configId;
    }

    @Override
    public final long getOrgId() {
        return this.orgId;
    }

    @Override
    public final long getReportId() {
        return this.reportId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardRef)) {
            return false;
        }
        DashboardRef dashboardToken = (DashboardRef) obj;
        if (this.reportId != dashboardToken.reportId) {
            return false;
        }
        if (this.orgId != dashboardToken.orgId) {
            return false;
        }
        if (this.dashboardId != dashboardToken.dashboardId) {
            return false;
        }
        return this.configId == dashboardToken.configId;
    }

    @Override
    public final int hashCode() {
        // The reportId hash times 31 is folded with orgId and then dashboardId through
        // hashLongMixed, and configId's hash is added last, so every field that equals compares
        // feeds the hash.
        return Long.hashCode(this.configId) + TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(Long.hashCode(this.reportId) * 31, 31,
                this.orgId), 31, this.dashboardId);
    }

    @Override
    public final String toString() {
        // Produces text of the form Dashboard(reportId=1, orgId=2, dashboardId=3, configId=4).
        StringBuilder sb = TextUtils2.buildLongStrings(this.reportId, "Dashboard(reportId=", ", orgId=");
        sb.append(this.orgId);
        TextUtils2.appendStringLongString(sb, ", dashboardId=", this.dashboardId, ", configId=");
        return StringUtils2.finishWithLong(this.configId, ")", sb);
    }
}
