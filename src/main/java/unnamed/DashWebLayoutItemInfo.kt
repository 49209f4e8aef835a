package unnamed

import kotlinx.serialization.Serializable

/**
 * Represents a layout item info for dashboard web layout view
 */
@Serializable
public data class DashWebLayoutItemInfo(
  val dashboardId: String,
  val configId: String,
  val type: String,
  val width: Int,
  val height: Int,
  val x: Int,
  val y: Int,
  val viewId: String = "",
  val pvId: String = "",
  val respContent: String? = null,
  val viewTypeVal: Int? = null,
  val viewType: String? = null,
  val properties: DashItemProperties? = null,
  val content: String? = null,
  val errorMsg:String? = null,
  val titleEnabled:Int? = 0,
  val imageProperties:DashImageProperties? = null,
  /** The item's title, shown on a deleted card (ZDDashDeletedCardView); null when the layout sends none. */
  val title: String? = null
) : Comparable<DashWebLayoutItemInfo> {
  /**
   * Items sort as ZDWebConfig.getFlattenedValues orders them: by x first, then by y, so sorting
   * the flattened configs keeps the web layout's own order.
   */
  override fun compareTo(other: DashWebLayoutItemInfo): Int = compareValuesBy(this, other, { it.x }, { it.y })

  /**
   * Geometry-only item with empty ids and type. It is not static content, so it counts as
   * publishable.
   */
  public constructor(width: Int, height: Int, x: Int, y: Int) : this(
    "", "", "", width, height, x, y, "", "", null, null, null, null, null, null, 0, null
  )

  public val isPublishable: Boolean
    get() {
      val dashItemProperties = properties
      // EMBED and IMAGE are static content, so they skip the static and DELETED checks and depend
      // only on the published flag. Null properties counts as published.
      return if (type == "EMBED" || type == "IMAGE")
        dashItemProperties?.published != "0"
      else
        !isStaticContent && type != "DELETED" && dashItemProperties?.published != "0"
    }

  /**
   * Only the exact string "1" flags an item. Null properties means not flagged.
   */
  public val isFlagged: Boolean get() = properties?.flagged == "1"

  /**
   * True when the item shows its own (report-level) user filters, as zdcore's layout item reads
   * showUF: only the exact string "1". Null properties means none.
   */
  public fun hasReportFilter(): Boolean = properties?.showUF == "1"

  /**
   * Whether the card shows its title row, as zdcore's layout item's showTitle: EMBED and IMAGE cards unless their
   * properties' showTitle is exactly "0"; other static content and deleted cards never; every other item does.
   */
  public fun isTitleVisible(): Boolean =
    if (type == "EMBED" || type == "IMAGE") properties?.showTitle != "0" else !isStaticContent && type != "DELETED"

  public val isStaticContent: Boolean
    get() = listOf(
      "HTML", "PARA", "TITLE", "EMBED", "IMAGE"
    ).contains(type)

  override fun toString(): String {
    return "ZDDashWebLayoutItemInfo(dashboardId=$dashboardId, configId=$configId, type=$type, width=$width, " +
      "height=$height, x=$x, y=$y, viewId=$viewId, pvId=$pvId, respContent=$respContent, " +
      "viewTypeVal=$viewTypeVal, viewType=$viewType, properties=$properties, content=$content, " +
      "errorMsg=$errorMsg, titleEnabled=$titleEnabled, imageProperties=$imageProperties)"
  }
}
