/*
 * Turns axis values into date labels: a four-character value is read as a year and anything else
 * as epoch milliseconds. The resulting instant is printed either through super.formatLabel, using
 * parser, or through the preconfigured formatter at the granularity of unit. setWeekMode switches
 * parsing between UTC and the system zone and toggles the formatter's ISO mode.
 */
package unnamed

import java.time.Clock
import java.util.Objects
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import com.zoho.dashboards.dataModals.Formatters.ZDBFiscalYearFormat

class FiscalYearFormatter : Format2() {

    @JvmField
    val formatter: WeekDateFormat = WeekDateFormat().apply {
        zone = ZoneIdConverter.systemZone()
        label = "FY"
        weekRule = WeekStandard.ISO8601
        firstDay = WeekDay.Sunday
        yearMode = ZDBFiscalYearFormat.StartYear
        date = Objects.requireNonNull(Clock.systemUTC().instant()).toKotlinInstant()
        formatter = PatternParser("dd-MM-yyyy")
        weekOffset = 0
        setFirstDay(WeekDay.Sunday)
        weekRule = WeekStandard.ISO8601
        label = "FY"
        setIsoMode(false)
    }

    private var parser: PatternParser = PatternParser("")
    private var zone: SerializableZoneId = ZoneIdConverter.systemZone()
    private var weekMode: Boolean = false
    @JvmField
    var unit: DateGrouping = DateGrouping.DAY
    private var fiscalLabel: String = ""

    /**
     * The zone swap runs only when the flag really changes, but the ISO flag is pushed on every
     * call. YEAR_PARSER lives in the companion, so this also changes year parsing for every other
     * instance.
     */
    fun setWeekMode(value: Boolean) {
        if (weekMode != value) {
            weekMode = value
            zone = if (value) SerializableZoneId.UTC else ZoneIdConverter.systemZone()
            parser.setTimeZoneProvider(zone)
            YEAR_PARSER.setTimeZoneProvider(zone)
        }
        formatter.setIsoMode(value)
    }

    override fun formatLabel(
        source: Any?,
        value: Any?,
        pattern: String,
        mode: AxisTickMode
    ): String {
        val labelStr = resolveCustomLabel(pattern, mode)
        if (labelStr != null) return labelStr
        var instant: Instant? = null

        // Any value whose text is exactly four characters, such as 2024, takes the year path. A
        // year that cannot be parsed falls back to epoch 0.
        if (value != null && value.toString() != "null" && value.toString().length == 4) {
            instant = YEAR_PARSER.parseDate(value.toString())
            instant = instant ?: Instant.fromEpochMilliseconds(0L)

            return if (fiscalLabel != "")
                super.formatLabel(source, parser.formatDate(instant).toString(), pattern, mode)
            else formatter.format(instant.toEpochMilliseconds(), unit.value)

        } else {
            // Tries a base-10 long first, then a double truncated toward zero, else 0. For
            // example, "1.5E3" fails as a long, parses as 1500.0 and gives 1500 ms.
            val millis = NumberParser.parseLong(
                10,
                value.toString()
            ) ?:
            (NumberParser.parseDouble(value.toString())?.toLong()) ?: 0L
            val dateStr = if (fiscalLabel != "") {
                val date = Instant.fromEpochMilliseconds(millis)
                super.formatLabel(source, parser.formatDate(date).toString(), pattern, mode)
            } else formatter.format(millis, unit.value)
            return dateStr
        }
    }

    companion object {
        val YEAR_PARSER: PatternParser = PatternParser("YYYY")
    }
}
