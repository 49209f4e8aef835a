/*
 * Builds a character trie from the given strings, then merges single-child chains so one edge can
 * carry several characters. It uses the trie to find the longest listed string starting at a given
 * index. Construction rejects empty and duplicate strings. fetch walks the edges and remembers the
 * last terminal position it passed. It then offers the matched text to root.trySet and returns
 * either the end index or an IndexedFactory at the start index.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StringTrie :
    RequestFetcher {
    @JvmField
    val root: FieldAssigner
    @JvmField
    val name: String
    @JvmField
    val trie: TrieNode

    constructor(collection: Collection<String>, root: FieldAssigner, name: String) {
        this.root = root
        this.name = name
        this.trie = TrieNode()

        for (string in collection) {
            val length = string.length
            // An empty string would mark the root terminal, which fetch would then accept as a
            // zero-length match.
            if (length <= 0) {
                Failures.requireFailed("Found an empty string in $name");
                throw NullPointerException()
            }

            var current = trie
            for (i in 0 until length) {
                val ch0 = string[i]

                // Children stay sorted by key. On a miss, -index - 1 is the insertion point: with
                // [a, c], inserting b gives -2, so b goes at position 1.
                val index = current.children.binarySearchBy(ch0.toString()) { it.first }
                current = if (index < 0) {
                    TrieNode().also { childNode ->
                        current.children.add(-index - 1, ch0.toString() to childNode)
                    }
                } else {
                    current.children[index].second
                }

            }
            // Reaching an already terminal node means the same string appeared twice.
            if (current.isTerminal) {
                Failures.requireFailed("The string '$string' was passed several times");
                throw NullPointerException()
            }

            current.isTerminal = true;
        }
        sortAndCompress(trie)
    }

    companion object {
        @JvmStatic
        fun sortAndCompress(node: TrieNode) {
            var children = node.children
            for (entry in children) {
                var (k1, v1) = entry
                sortAndCompress(v1)
            }

            var newChildren = ArrayList<Pair<String, TrieNode>>()

            for (entry in children) {
                var (k1, v1) = entry
                var isStoredString = v1.isTerminal
                var c2 = v1.children


                // Terminal nodes and branching nodes keep their own edge, so no stored string
                // loses its end mark.
                if (isStoredString || c2.size != 1) {
                    newChildren.add(k1 to v1);
                    continue;
                }


                var c3 = c2.single()
                var (k2, v2) = c3

                var newKey = k1 + k2;

                newChildren.add(newKey to v2)
            }

            children.clear();
            // Sibling keys still begin with distinct characters after merging, so at most one
            // child can match at any position.
            children.addAll(newChildren.sortedWith(compareBy { it.first }))
        }
    }

    override fun fetch(
        at: TimeComponents,
        target: String,
        startIndex: Int
    ): Any {
        val endIndex = Ref.IntRef()
        endIndex.element = startIndex
        var foundString: Int? = null
        var current = trie

        // Using <= lets a string ending exactly at target.length still be recorded as terminal.
        while (endIndex.element <= target.length) {
            // If a string ends here, we remember it but we must keep
            // matching to find the longest match possible
            if (current.isTerminal) foundString = endIndex.element

            var foundChild = false

            for (entry in current.children) {
                var (k1, v1) = entry
                if (target.startsWith(k1, endIndex.element)) {
                    // Follow this transition
                    current = v1
                    endIndex.element += k1.length
                    foundChild = true
                    break;
                }
            }

            if (foundChild.not()) break; // We found the longest match. Return what we have so far

        }

        if (foundString != null) {
            val matchString = target.subSequence(startIndex, foundString!!)
                .toString();
            // A null conflict means the value was accepted. For example, with may stored, target
            // xmay from index 1 returns 4.
            val conflict = root.trySet(at, matchString);
            if (conflict == null) {
                return foundString
            }
            return IndexedFactory(
                BatchApplyLambda(
                    conflict, matchString, root, 1
                ), startIndex
            );
        } else {

            // No match: return the error result
            return IndexedFactory(
                ExpectedValueMessage(
                    this,
                    target,
                    startIndex,
                    endIndex
                ), startIndex
            )
        }
    }


}
