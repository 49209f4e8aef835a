package unnamed

/**
 * A sample of the gallery: a sample workspace ([id]) built for one [product] (its [title], and the [category] it is
 * listed under), with the sample [dashboards] it holds. [connector] names the data source the sample reads (the
 * gallery picks the product icon by it, else by the title; empty when unknown), and [sectionId] is the id of the
 * catalogue section a search hit belongs to (null when the hit names none).
 */
data class ZDGallerySample(
    val id: Long,
    val product: String,
    val title: String,
    val category: String,
    val dashboards: List<DashboardMeta> = emptyList(),
    val connector: String = "",
    val sectionId: String? = null,
)
