package unnamed

/**
 * What tells apart two dashboard filter definitions of the same type and name (the meta of their
 * [ZDDashboardFilterDefinitionKey]; see normalizeFilter): the filter's [id], its [slicedIndex], the [displayLabel]
 * and the [emailList] it is for. All are absent for a plain definition (createFilter). The first commit's
 * [ZDDashboardFilterIdentity] (uiType, columnId, criteria ...) is another shape, which no reached caller reads.
 */
data class DashboardFilterIdentity(
    val id: String? = null,
    val slicedIndex: String? = null,
    val displayLabel: String? = null,
    val emailList: List<String>? = null,
    val parentId: String? = null,
    val shared: Boolean = false,
) {
    fun isShared(): Boolean = shared
}
