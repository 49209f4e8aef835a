package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class Column(
    public val selectedOption: ColumnOption,
    public val disabledOptions: List<ColumnOption>,
    public val type: ColumnType,
    public val instanceBased: TextAxisConfig? = null,
    public val shouldDrawSeparator: Boolean
) : SwipeDirection() {
    /**
     * isEnabled reports the same flag that controls the separator.
     */
    override fun isEnabled(): Boolean = shouldDrawSeparator
    override fun createState(): ColumnType = type
    override fun getPositionList(): List<ColumnOption> = disabledOptions
    override fun getAxis(): TextAxisConfig? = instanceBased
    override fun getDefaultPosition(): ColumnOption = selectedOption

    /**
     * This short form means no disabled options, no axis, and the separator drawn.
     */
    constructor(selectedOption: ColumnOption, type: ColumnType) :
        this(selectedOption, emptyList(), type, null, true)
}
