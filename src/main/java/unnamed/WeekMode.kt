package unnamed

/**
 * How a fiscal calendar numbers its weeks (the config's weekMode: 2 starts week 1 on the year's
 * first day, anything else follows ISO-8601).
 */
enum class WeekMode {
    ISO8601,
    StartOnFirstDay,
}
