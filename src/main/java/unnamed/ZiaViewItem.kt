package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class ZiaViewItem(
	val title: String,
	val id: String,
	val type: String,
) {
	/**
	 * An unknown type key falls back to REPORT instead of failing.
	 */
	fun findType(): ViewType3 = ViewType3.entries.find {
		it.value == type
	} ?: ViewType3.REPORT

	fun isDashboard(): Boolean = type == ViewType3.DASHBOARDS.value

	override fun toString(): String = "ZDAskZiaViewItem(title=$title, id=$id, type=$type)"
}
