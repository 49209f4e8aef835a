/*
 * A dashboard response holding report meta, a mutable tab list, an optional selected tab, a filter
 * store and a load error.
 */
package unnamed

import java.util.ArrayList

data class Tabbed(val meta: ReportMeta,
                  val tabs: ArrayList<TabModel>,
                  val selectedTabId: TabId? = null,
                  val filterStore: ZDDashboardFilterStore = ZDDashboardFilterStore(),
                  override val loadError: ApiFailure? = null) : DashboardResponse()
