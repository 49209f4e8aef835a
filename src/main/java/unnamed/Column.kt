/*
 * Holds one serializable column entry and answers the SwipeDirection accessors straight from its
 * constructor values, so each getter returns one stored property unchanged.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class Column(
    public val selectedOption: PositionOption,
    public val disabledOptions: List<PositionOption>,
    public val type: TotalType,
    public val instanceBased: TextAxisConfig? = null,
    public val shouldDrawSeparator: Boolean
) : SwipeDirection() {
    override fun isEnabled(): Boolean = shouldDrawSeparator
    override fun createState(): TotalType = type
    override fun getPositionList(): List<PositionOption> = disabledOptions
    override fun getAxis(): TextAxisConfig? = instanceBased
    override fun getDefaultPosition(): PositionOption = selectedOption

    /**
     * Shorthand for the common case: no disabled options, no axis and shouldDrawSeparator true, so
     * isEnabled returns true.
     */
    constructor(selectedOption: PositionOption, type: TotalType) :
        this(selectedOption, emptyList(), type, null, true)
}

/** A column total's show/hide entry under the name the pivot show/hide selection view uses. */
typealias ColumnsAxis = Column
