package unnamed

/**
 * How a threshold line is drawn, read from the chart JSON's "dashStyle" strings ("solid", "dashed",
 * "dotted", as the series and target-marker parsers read them). A missing or other value is solid.
 */
enum class DashStyle {
    SOLID,
    DASHED,
    DOTTED;

    companion object {
        fun fromString(value: String?): DashStyle = when (value) {
            "dashed" -> DASHED
            "dotted" -> DOTTED
            else -> SOLID
        }
    }
}
