package unnamed

import com.zoho.zdcore.dashboards.modals.ZDDashWebLayoutItemInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Builds a tab of the dashboard screen from a layout buildDashboard made: one card per item of its web layout, top to
 * bottom and left to right: a report card for an item that places one of the layout's reports, a content card for a
 * title, text, image or embedded item. Other items (a report the layout no longer lists) get no card.
 */
object DashboardCards {
    private val json = Json { ignoreUnknownKeys = true }

    /** The tab [source] (its id and name) with the cards of [composition]. */
    fun build(source: ReportItem, composition: DocumentComposition): DashboardCard {
        val reports = composition.items.associate { (_, report) -> report.id to report }
        val cards = composition.layout.layout.values
            .map { element -> element to json.decodeFromJsonElement(ZDWebLayoutItemSerializer, element) }
            .sortedWith(compareBy({ it.second.y }, { it.second.x }))
            .mapNotNull { (element, item) ->
                val report = reports[item.viewId]
                if (report != null) {
                    ReportValue(report, item)
                } else {
                    blockTypeOf(json.decodeFromJsonElement<ZDDashWebLayoutItemInfo>(element))?.let { type ->
                        PlaceholderValue(HtmlCardSpec(item.content, type, item.vtitle.orEmpty(), null), item)
                    }
                }
            }
        return DashboardCard(source.id, source.title, cards)
    }
}
