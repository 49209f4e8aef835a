package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZiaViewItem(
	val title: String,
	val id: String,
	val type: String,
) {
	/**
	 * An unknown type key falls back to REPORT instead of failing.
	 */
	fun findType(): ViewType2 = ViewType2.entries.find {
		it.value == type
	} ?: ViewType2.REPORT

	fun isDashboard(): Boolean = type == ViewType2.DASHBOARDS.value

	override fun toString(): String = "ZDAskZiaViewItem(title=$title, id=$id, type=$type)"

	companion object {
		/**
		 * The views an Ask Zia picker component offers (LazySharingStrategy.createOptionAction): each value is a view as JSON,
		 * the form a picked view is sent back in (ReportHandler's "viewid"), grouped by view type as the answer screen shows
		 * them (ViewItem.resultsByType); only the map's values are read.
		 */
		@JvmStatic
		fun toOptionMap(values: List<*>): LinkedHashMap<ViewType2, MutableList<ZiaViewItem>> =
			values.map { com.zoho.zdcore.zdcommon.getJson().decodeFromString(ZiaViewItem.serializer(), it as String) }
				.groupByTo(LinkedHashMap()) { it.findType() }
	}
}
