/*
 * Appends index-only entries to a shared list while searching a SourceInfo tree for an
 * invalidation key. findMatch walks children depth first and appends only along the path that
 * succeeds, innermost entry first; addDefault appends one entry for the DEFAULT key. Nothing here
 * clears entries, so repeated calls keep appending.
 */
package unnamed

import java.util.ArrayList

abstract class SourceMapBuilder  {
    val entries = ArrayList<SourceMapEntry>()
    fun addDefault(index: Int, key: Any?, sourceInfo: SourceInfo, invalidationKey: Any?) {
        if (key != SourceKeys.DEFAULT) return
        addEntry(index, sourceInfo, null)
    }

    fun addEntry(index: Int, sourceInfo: SourceInfo, sibling: Any?) {
        // only the index is recorded
        entries.add(SourceMapEntry(index, null, null))
    }

    fun findMatch(index: Int, sourceInfo: SourceInfo, invalidationKey: Any?): Boolean {
        when (val children = sourceInfo.children) {
            // A childless node matches whatever the key: with root → A and A.children null,
            // findMatch(5, root, k) leaves entries [5, 0].
            null -> {
                addEntry(index, sourceInfo, null)
                return true
            }
            else -> {
                for (i in children.indices) {
                    val child = children[i]
                    when (child) {
                        is LeafSourceInfo -> {
                            if (child === invalidationKey) {
                                addEntry(0, sourceInfo, child)
                                return true
                            }
                        }
                        is SourceInfo -> {
                            if (findMatch(index, child, invalidationKey)) {
                                addEntry(0, sourceInfo, child)
                                return true
                            }
                        }
                        else -> {
                            // Any other child type goes to Checks.fail; if that returns, the
                            // search reports false.
                            Checks.fail("Unexpected child source info $child")
                            return false
                        }
                    }
                }
                return false
            }
        }
    }
}
