package unnamed

/**
 * The "Show total as" entry of a pivot cell's more-options menu: the aggregations the total can be shown as
 * ([options]), and the one picked in its sub-menu ([selected], null until then); [itemId] is the column the total
 * belongs to (the id ZDPivotConfigs.addSubTotalType records the choice under).
 */
data class ShowTotalAsOption(val options: List<AggregationType>, val selected: AggregationType? = null, val itemId: String = "") : PivotCellOption {
    companion object {
        /** The entry reported once [item] is picked from its sub-menu. */
        @JvmStatic
        fun withSelection(option: ShowTotalAsOption, item: AggregationType): ShowTotalAsOption = option.copy(selected = item)
    }
}
