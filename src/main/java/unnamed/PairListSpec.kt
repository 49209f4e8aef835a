package unnamed

/** How a variable (pair list) filter is sent: a request names its column ([columnId], [label]). */
data class PairListSpec(@JvmField val columnId: String, @JvmField val label: String) : FilterSpec {
    override val title: String
        get() = label
}
