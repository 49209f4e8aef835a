package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class Column(
    public val selectedOption: AxisPosition,
    public val disabledOptions: List<AxisPosition>,
    public val type: TotalType,
    public val instanceBased: TextAxisConfig? = null,
    public val shouldDrawSeparator: Boolean
) : SwipeDirection() {
    /**
     * isEnabled reports the same flag that controls the separator.
     */
    override fun isEnabled(): Boolean = shouldDrawSeparator
    override fun createState(): TotalType = type
    override fun getPositionList(): List<AxisPosition> = disabledOptions
    override fun getAxis(): TextAxisConfig? = instanceBased
    override fun getDefaultPosition(): AxisPosition = selectedOption

    /**
     * This short form means no disabled options, no axis, and the separator drawn.
     */
    constructor(selectedOption: AxisPosition, type: TotalType) :
        this(selectedOption, emptyList(), type, null, true)
}
