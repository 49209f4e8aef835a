/*
 * Holds one stored report of a dashboard: its config id, dashboard id, report metadata JSON,
 * optional data JSON and last-update time. Equality, hashing and the string form all cover these
 * five fields.
 */
package unnamed

public class DashboardReportEntity(configId: Long, dashboardId: Long, reportMetaJson: String, jsonData: String?, lastUpdatedAt: Long) {
    @JvmField val configId: Long

    @JvmField val dashboardId: Long

    @JvmField val reportMetaJson: String

    /**
     * May be null; equals counts two nulls as equal, and hashCode counts a null as 0.
     */
    @JvmField val jsonData: String?

    @JvmField val lastUpdatedAt: Long


    init {
        this.configId = configId
        this.dashboardId = dashboardId
        this.reportMetaJson = reportMetaJson
        this.jsonData = jsonData
        this.lastUpdatedAt = lastUpdatedAt
    }

    /**
     * Fields are compared in declaration order, and the first mismatch ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DashboardReportEntity) {
            return false
        }
        if (this.configId != other.configId) {
            return false
        }
        if (this.dashboardId != other.dashboardId) {
            return false
        }
        if (this.reportMetaJson != other.reportMetaJson) {
            return false
        }
        if (this.jsonData != other.jsonData) {
            return false
        }
        if (this.lastUpdatedAt != other.lastUpdatedAt) {
            return false
        }
        return true
    }

    /**
     * With configId 1, dashboardId 2, reportMetaJson "a", null jsonData and lastUpdatedAt 0: 1,
     * 1*31+2=33, 33*31+97=1120, 1120*31+0=34720, 34720*31+0=1076320.
     */
    override fun hashCode(): Int {
        var hash: Int = this.configId.hashCode()
        hash = hash * 31 + this.dashboardId.hashCode()
        hash = hash * 31 + this.reportMetaJson.hashCode()
        hash = hash * 31 + (this.jsonData?.hashCode() ?: 0)
        hash = hash * 31 + this.lastUpdatedAt.hashCode()
        return hash
    }

    override fun toString(): String {
        return "ZDDashboardReportDataEntity(configId=" + this.configId + ", dashboardId=" + this.dashboardId + ", reportMetaJson=" + this.reportMetaJson + ", jsonData=" + this.jsonData + ", lastUpdatedAt=" + this.lastUpdatedAt + ")"
    }
}
