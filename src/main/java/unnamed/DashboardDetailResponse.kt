/*
 * Holds a dashboard detail payload, which is serialized through DashboardDetailResponseSerializer.
 * Every property is a val with a default, so an empty or partly filled instance can be built and
 * never changes afterwards. The report list, layout, web layout and tab details are kept as raw,
 * nullable JsonElement trees. Hand-written equals, hashCode and toString give value semantics over
 * every property in declaration order.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement as b

/** Dashboard detail response payload. */
@Serializable(with = DashboardDetailResponseSerializer::class)
class DashboardDetailResponse(
  val dashboardName: String = "",
  val dashboardDesc: String = "",
  val dashboardId: Long = 0L,
  val workspaceId: Long = 0L,
  val orgId: Long = 0L,
  val createdBy: String = "",
  val dataModifiedBy: String = "",
  val designModifiedBy: String = "",
  val modifiedTime: Long = 0L,
  val createdTime: Long = 0L,
  val isFavorite: Boolean = false,
  val hasAdminPermission: Boolean = false,
  val hasModifyPermission: Boolean = false,
  val tabbedDashboard: Boolean = false,
  val isGlobalUFEnabled: Boolean = false,
  val dashProperties: DashboardProperties2 = DashboardProperties2(),
  val reportlist: b? = null,
  val layoutJson: b? = null,
  val webLayoutJson: b? = null,
  val tabDetails: b? = null,
  val sharedBy: String = "",
) {
  /**
   * Compares every property. The JsonElement fields match only when both are null or both hold
   * equal trees, and dashProperties relies on DashboardProperties2's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DashboardDetailResponse) return false
    return dashboardName == other.dashboardName &&
      dashboardDesc == other.dashboardDesc &&
      dashboardId == other.dashboardId &&
      workspaceId == other.workspaceId &&
      orgId == other.orgId &&
      createdBy == other.createdBy &&
      dataModifiedBy == other.dataModifiedBy &&
      designModifiedBy == other.designModifiedBy &&
      modifiedTime == other.modifiedTime &&
      createdTime == other.createdTime &&
      isFavorite == other.isFavorite &&
      hasAdminPermission == other.hasAdminPermission &&
      hasModifyPermission == other.hasModifyPermission &&
      tabbedDashboard == other.tabbedDashboard &&
      isGlobalUFEnabled == other.isGlobalUFEnabled &&
      dashProperties == other.dashProperties &&
      reportlist == other.reportlist &&
      layoutJson == other.layoutJson &&
      webLayoutJson == other.webLayoutJson &&
      tabDetails == other.tabDetails &&
      sharedBy == other.sharedBy
  }

  /**
   * Folds in the same properties as equals with a factor of 31, so equal instances hash alike. For
   * a default instance, the empty dashboardName gives 0 and the empty dashboardDesc then gives 31
   * * 0 + 0 = 0; each false flag later adds 1237 at its step.
   */
  override fun hashCode(): Int {
    var result = dashboardName.hashCode()
    result = 31 * result + dashboardDesc.hashCode()
    result = 31 * result + dashboardId.hashCode()
    result = 31 * result + workspaceId.hashCode()
    result = 31 * result + orgId.hashCode()
    result = 31 * result + createdBy.hashCode()
    result = 31 * result + dataModifiedBy.hashCode()
    result = 31 * result + designModifiedBy.hashCode()
    result = 31 * result + modifiedTime.hashCode()
    result = 31 * result + createdTime.hashCode()
    result = 31 * result + isFavorite.hashCode()
    result = 31 * result + hasAdminPermission.hashCode()
    result = 31 * result + hasModifyPermission.hashCode()
    result = 31 * result + tabbedDashboard.hashCode()
    result = 31 * result + isGlobalUFEnabled.hashCode()
    result = 31 * result + dashProperties.hashCode()
    // A null JSON field contributes 0 at its step.
    result = 31 * result + (reportlist?.hashCode() ?: 0)
    result = 31 * result + (layoutJson?.hashCode() ?: 0)
    result = 31 * result + (webLayoutJson?.hashCode() ?: 0)
    result = 31 * result + (tabDetails?.hashCode() ?: 0)
    result = 31 * result + sharedBy.hashCode()
    return result
  }

  /**
   * Prints every property as name=value, separated by commas, and starts with the label below
   * rather than the class name. Null JSON fields print as null, and present ones print as their
   * own JSON text.
   */
  override fun toString(): String {
    return buildString {
        append("ZDDashboardDetailResponse(")
        append("dashboardName=")
        append(dashboardName)
        append(", ")
        append("dashboardDesc=")
        append(dashboardDesc)
        append(", ")
        append("dashboardId=")
        append(dashboardId)
        append(", ")
        append("workspaceId=")
        append(workspaceId)
        append(", ")
        append("orgId=")
        append(orgId)
        append(", ")
        append("createdBy=")
        append(createdBy)
        append(", ")
        append("dataModifiedBy=")
        append(dataModifiedBy)
        append(", ")
        append("designModifiedBy=")
        append(designModifiedBy)
        append(", ")
        append("modifiedTime=")
        append(modifiedTime)
        append(", ")
        append("createdTime=")
        append(createdTime)
        append(", ")
        append("isFavorite=")
        append(isFavorite)
        append(", ")
        append("hasAdminPermission=")
        append(hasAdminPermission)
        append(", ")
        append("hasModifyPermission=")
        append(hasModifyPermission)
        append(", ")
        append("tabbedDashboard=")
        append(tabbedDashboard)
        append(", ")
        append("isGlobalUFEnabled=")
        append(isGlobalUFEnabled)
        append(", ")
        append("dashProperties=")
        append(dashProperties)
        append(", ")
        append("reportlist=")
        append(reportlist)
        append(", ")
        append("layoutJson=")
        append(layoutJson)
        append(", ")
        append("webLayoutJson=")
        append(webLayoutJson)
        append(", ")
        append("tabDetails=")
        append(tabDetails)
        append(", ")
        append("sharedBy=")
        append(sharedBy)
        append(")")
      }
      .toString()
  }

  companion object
}
