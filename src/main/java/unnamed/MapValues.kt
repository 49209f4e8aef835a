package unnamed

/** Reads typed values out of a chart's parsed option maps (ChartConfigParser's time-column options). */
object MapValues {
    /** The number under [key]; null when the key is missing or its value is not a number. */
    @JvmStatic
    fun readNumber(key: String, map: Map<String, Any?>): Number? = map[key] as? Number
}
