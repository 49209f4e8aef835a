package unnamed

import android.net.Uri
import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import androidx.navigation.NavDestination

public open class DestinationGroup(provider: DestinationProvider) : NavDestination(provider), Iterable<NavDestination> {
    /**
     * Direct children, keyed by destination id.
     */
    private val nodes: SparseArrayCompat<NavDestination> = SparseArrayCompat<NavDestination>(0)

    public var startId: Int = 0
        private set

    private var startIdName: String? = null

    private var startRoute: String? = null

    public override fun matchDeepLink(deepLink: TaggedHolder): LinkMatch? {
        // This includes all the matches for this graph itself
        val thisMatch = super.matchDeepLink(deepLink)
        // Then this navigates over all the children and
        // collects the matches they report
        val childMatches = this.flatMap { child ->
            return@flatMap listOfNotNull(child.matchDeepLink(deepLink))
        }
        // The best match among the group's own match and every child match is used.
        return listOfNotNull(thisMatch, childMatches.maxOrNull()).maxOrNull()
    }

    /**
     * Finds a [NavDestination] with the given [id] in this destination group.
     *
     * @param id the id of the destination
     * @param searchParents whether to search this group's parents.
     * @return the [NavDestination] with the given [id], or `null` if the destination could not be found.
     */
    public fun findNodeById(id: Int, searchParents: Boolean): NavDestination? {
        val node = nodes[id]
        // Only direct children are checked, then parents recursively when searchParents is set.
        // Nested groups' children are not searched.
        return node ?: if (searchParents) this.parent?.findNodeById(id, true) else null
    }

    public fun findNodeByRoute(route: String, searchParents: Boolean): NavDestination? {
        // The direct lookup assumes a node added by route is keyed by the hashCode of this URI
        // string. Otherwise each direct child is tried by deep-link matching.
        val node = nodes[("android-app://androidx.navigation/" + route).hashCode()]
            ?: nodes.valueIterator().asSequence().firstOrNull { dest: NavDestination ->
                val request = TaggedHolder(Uri.parse("android-app://androidx.navigation/" + route), null, null, 13)
                // nested groups are matched on their own deep links only, not on their children
                (if (dest is DestinationGroup) dest.matchOwnDeepLink(request) else dest.matchDeepLink(request)) != null
            }
        // A blank route is never passed up to parents.
        return node ?: if (searchParents && !route.isBlank()) this.parent?.findNodeByRoute(route, true) else null
    }

    private fun matchOwnDeepLink(deepLink: TaggedHolder): LinkMatch? {
        return super.matchDeepLink(deepLink)
    }

    public override fun equals(other: Any?): Boolean {
        if (other is DestinationGroup) {
            // minus check necessary because DestinationGroup.equals should only return true if
            // the node does not have any children which are not also in the node we are comparing
            // it to
            val minusCheck = nodes.valueIterator().asSequence().toMutableList().apply {
                other.nodes.valueIterator().forEach { remove(it) }
            }
            // Sizes are compared because the minus check only shows that this group's children are
            // all in the other.
            return super.equals(other) && nodes.size() == other.nodes.size() &&
                    startId == other.startId && minusCheck.isEmpty()
        }
        return false
    }

    public override fun hashCode(): Int {
        // SparseArrayCompat keeps keys sorted, so index order is key order and equal groups hash
        // alike.
        var result = startId
        for (index in 0 until nodes.size()) {
            val key = nodes.keyAt(index)
            val value = nodes.valueAt(index)
            result = 31 * result + key
            result = 31 * result + value.hashCode()
        }
        return result
    }

    public override fun iterator(): MutableIterator<NavDestination> {
        return ContainerIterator(this)
    }

    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString())
        // A non-blank startRoute is tried first. The lookup falls back to startId when there is no
        // route or the route finds nothing.
        val startDestination = if (!(startRoute?.isBlank() != false)) {
            findNodeByRoute(startRoute.toString(), true)
        } else {
            null
        } ?: findNodeById(startId, true)
        sb.append(" startDestination=")
        when {
            // With no node found, it prints the route, then the id name, else the hex id. For
            // example, startId 255 prints 0xff.
            startDestination == null -> if (startRoute != null) {
                sb.append(startRoute)
            } else if (startIdName != null) {
                sb.append(startIdName)
            } else {
                sb.append("0x${Integer.toHexString(startId)}")
            }
            else -> sb.append("{").append(startDestination.toString()).append("}")
        }
        return sb.toString()
    }

    public companion object {
        public const val ROOT_ID: Int = 0
    }
}
