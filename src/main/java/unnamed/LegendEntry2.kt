package unnamed

data class LegendEntry2(
    val label: AnnotatedTextSource,
    val color: Color2
) {
    /**
     * The printed name differs from the class name LegendEntry2.
     */
    override fun toString(): String = "ZDLegendEntry(label=$label, color=$color)"
}
