package unnamed

/**
 * The value of a list (selection) filter. [selected] holds the chosen option ids; [allSelected]
 * stands for every option; in [exclusionMode] the ids in [excluded] are left out instead;
 * [othersSelected] also takes the values outside the listed options.
 */
data class ListState(
    @JvmField val selected: List<String> = emptyList(),
    @JvmField val allSelected: Boolean = true,
    @JvmField val exclusionMode: Boolean = false,
    @JvmField val excluded: List<String> = emptyList(),
    @JvmField val othersSelected: Boolean = false,
) : FilterState2() {
    /** The same state under the names the capsule mappers read. */
    val isAll: Boolean get() = allSelected
    val isExclude: Boolean get() = exclusionMode
    val exclude: Boolean get() = exclusionMode
    val selectedIds: List<String> get() = selected
    val includedIds: List<String> get() = selected
    val unSelectedIds: List<String> get() = excluded
    val excludedIds: List<String> get() = excluded
}
