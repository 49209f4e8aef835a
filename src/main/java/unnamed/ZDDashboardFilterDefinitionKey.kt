package unnamed

/**
 * The key of one dashboard filter definition: its normalised type and name (see [createFilter]), the filter's identity
 * and, once the values are moved onto a scope, that scope ([ValueKey]). Keys are compared by value; [withScope] gives the
 * same definition under another scope.
 */
data class ZDDashboardFilterDefinitionKey(
    val type: String,
    val name: String,
    val meta: DashboardFilterIdentity,
    val scope: ValueKey? = null,
) {
    fun withScope(scope: ValueKey): ZDDashboardFilterDefinitionKey = copy(scope = scope)
}

/** The key of the filter definition of [type] named [name], normalised as [createFilter] does. */
fun filterDefinitionKeyOf(type: String, name: String): ZDDashboardFilterDefinitionKey = createFilter(type, name)
