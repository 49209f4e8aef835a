/*
 * Holds one row total's show/hide state and exposes it through SwipeDirection's overrides, each of
 * which returns a stored field unchanged.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class Row(
    val selectedOption : PositionOption,
    val disabledOptions: List<PositionOption>,
    val type: TotalType,
    val instanceBased: TextAxisConfig? = null,
    val shouldDrawSeparator : Boolean
) : SwipeDirection( ) {

    override fun isEnabled(): Boolean {
        return shouldDrawSeparator
    }

    override fun createState(): TotalType {
        return type
    }

    /**
     * Callers asking for the position list receive the stored disabledOptions list.
     */
    override fun getPositionList(): List<PositionOption> {
        return disabledOptions
    }

    override fun getAxis(): TextAxisConfig? {
        return instanceBased
    }

    override fun getDefaultPosition(): PositionOption {
        return selectedOption
    }

    /**
     * Shortcut form with no disabled options, no axis and shouldDrawSeparator set to true, so
     * isEnabled reports true.
     */
    constructor(selectedOption : PositionOption, type: TotalType) : this(selectedOption, emptyList(), type, null, true)
}

/** A row total's show/hide entry under the name the pivot show/hide selection view uses. */
internal typealias RowsAxis = Row
