package unnamed

/**
 * What a chart entry carries in its `data`: the data set it belongs to, the row it was built from,
 * its x and y cells, the tooltip labels and values, the data-label texts, the y value formatted
 * with the row's own format, the anomaly values attached later (by copy) and the entry kind.
 */
data class EntryInfo(
    val index: Int,
    val xIndex: Int,
    val yIndex: Int,
    val labels: List<String>,
    val values: List<String>,
    val row: List<JsonCell>?,
    val xLabel: String,
    val xValue: JsonCell,
    val yValue: JsonCell,
    val dataLabels: List<String?> = emptyList(),
    val formattedValue: String? = null,
    val anomalyData: Map<String, JsonCell>? = null,
    val entryType: ChartEntryType = ChartEntryType.NONE,
    val properties: Map<String, Any?>? = null,
) {
    /** An entry known only by its data set index, x cell and value cell (the range rows of a tooltip). */
    constructor(index: Int, xValue: JsonCell, yValue: JsonCell) :
        this(index, -1, -1, emptyList(), emptyList(), null, xValue.asString() ?: "", xValue, yValue)

    /** The entry's data-label text (the first data-label column of its row), or null without one. */
    val label: String? get() = dataLabels.firstOrNull()

    /** The entry's value cell. */
    val value: JsonCell get() = yValue

    /**
     * The anomaly values as plain values (numbers as numbers, text as text), as the anomaly
     * tooltip reads them; null when no anomaly is attached.
     */
    val noteColumns: Map<String, Any>?
        get() = anomalyData?.mapValues { (_, cell) -> cell.asNumber() ?: cell.asString() ?: cell.toString() }

    fun xValue(): JsonCell = xValue

    /** The y value formatted with its row's own format, or null when the row had none. */
    fun formattedYValue(): String? = formattedValue

    fun tooltipLabels(): List<String> = labels

    fun tooltipValues(): List<String> = values

    /** Position of the entry's colour in its data set's colour list: the row it came from. */
    fun colorIndex(): Int = xIndex
}
