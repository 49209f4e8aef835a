package unnamed

/** A chart series' display name and the filter value it stands for (ChartJsonParser builds it per series). */
data class SeriesName(val name: String, val filterValue: JsonElementWrapper)
