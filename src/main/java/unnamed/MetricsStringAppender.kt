package unnamed

import kotlin.jvm.internal.Ref

private class MetricsStringAppender(
    private val index: Int,
    private val offset: Int,
    private val parts: List<String>,
    private val result: Ref.ObjectRef<String>
) : (String?) -> Unit {
    /**
     * For parts[index - offset] = "a-T-b-T-c" and value "v", the text after the first "-T-" is
     * "b-T-c", its first piece is "b", and "v-P-b-N-" is appended.
     */
    override fun invoke(value: String?) {
        if (value == null) return
        val relativeIndex = index - offset
        // When index is below offset, nothing is appended.
        if (relativeIndex < 0) return
        val pair = ListUtils.getOrNull(relativeIndex, parts) as String? ?: return
        val key = StringUtils.substringAfter(pair, "-T-")
        val keyElements = StringUtils.split(key, arrayOf("-T-"), 6)
        val firstElement = ListUtils.firstOrNull(keyElements) as String? ?: return
        this.result.element += value + "-P-" + firstElement + "-N-"
    }
}

/**
 * The sort criteria of the header cell at column [nodeIndex] ("<x-axis id>-P-<value>-N-"): the column's key in the
 * payload's keyInOrder (data columns after the row header columns) gives the value, the first x axis the field.
 */
fun PivotTableModel.buildPath(cell: PivotCell, nodeIndex: Int): String {
    val result = Ref.ObjectRef<String>()
    result.element = ""
    MetricsStringAppender(nodeIndex, freezeColumnCount(), settings.keyInOrder, result)(layout.xAxisConfig.firstOrNull()?.id)
    return result.element
}
