/*
 * Keeps pivot criteria in a prefix tree: each node holds one criteria segment, and isEnd and
 * isExpanded mark where a stored path ends and whether that end is expanded. The companion builds
 * the tree from PivotCritProp strings split on "-N-", "-P-" and "-V-". Paths rooted at the first
 * y-axis field become child chains through put. Other criteria go to a WildCardCriteriaNode held
 * on the root. Removal runs upward, because a node that empties can ask its parent to drop it.
 * expandOrCollapseEntireField clears one field level and reports each removed path through
 * callbacks.
 */
package com.zoho.zdcore.zdtable.pivot

import com.zoho.zdcore.zdtable.modal.PivotCritProp

class CriteriaNode(val criteria: String = "") {

    /**
     * Null only on the root, which stops both getCompleteCriteria and removeFromParent.
     */
    private var parentObj: CriteriaNode? = null
    private val childrenObj = mutableMapOf<String, CriteriaNode>()
    /**
     * Counter read by getChildCount instead of the map size; put raises it for new keys, and
     * removeChild and the hide branch of addNewExpandCriteria lower it.
     */
    private var childCount = 0
    var isEnd = false
    var isExpanded = false
    var wildCardCriteria: WildCardCriteriaNode? = null

    constructor(
        criteria: String = "",
        parentObj: CriteriaNode?
    ) : this(criteria) {
        this.parentObj = parentObj
    }

    fun getChildCount(): Int {
        return childCount
    }

    /**
     * Depth-first search where curPos is the depth of this node's children; with root→"A"→"B" and
     * B final, (1, 0) skips A, recurses into A at depth 1 and finds B.
     */
    fun hasAnySelfCriteriaInPos(pos: Int, curPos: Int, criteria: String? = null): Boolean {
        return if (curPos > pos) {
            false
        } else {
            childrenObj.forEach { (_, criteriaNode) ->
                if (pos == curPos && criteriaNode.isFinal() && (criteria == null || criteriaNode.criteria == criteria)) {
                    return true
                }
                if (curPos < pos) {
                    if (criteriaNode.hasAnySelfCriteriaInPos(pos, curPos + 1, criteria)) {
                        return true
                    }
                }
            }
            false
        }
    }

    /**
     * Same walk as hasAnySelfCriteriaInPos, but it returns the first match in insertion order,
     * since mutableMapOf keeps that order.
     */
    fun getAnySelfCriteriaInPos(pos: Int, curPos: Int, criteria: String? = null): CriteriaNode? {
        if (curPos > pos) {
            return null
        } else {
            childrenObj.forEach { (_, criteriaNode) ->
                if (pos == curPos && criteriaNode.isFinal() && (criteria == null || criteriaNode.criteria == criteria)) {
                    return criteriaNode
                }
                if (curPos < pos) {
                    val criteriaNodeRes =
                        criteriaNode.getAnySelfCriteriaInPos(pos, curPos + 1, criteria)
                    if (criteriaNodeRes != null) {
                        return criteriaNodeRes
                    }
                }
            }
        }
        return null
    }

    fun has(key: String): Boolean {
        return childrenObj.containsKey(key)
    }

    fun get(key: String): CriteriaNode? {
        return childrenObj[key]
    }

    /**
     * An existing key is reused without touching childCount, and the returned child lets callers
     * chain puts down a path.
     */
    fun put(key: String): CriteriaNode {
        if (!has(key)) {
            childCount++
            val criteriaNode = CriteriaNode(key, this)
            childrenObj[key] = criteriaNode
        }
        return get(key)!!
    }

    fun isFinal(): Boolean {
        return isEnd
    }

    fun isExpandedFinal(): Boolean {
        return isFinal() && isExpanded
    }

    fun setFinal() {
        isEnd = true
    }

    fun removeExpanded() {
        isExpanded = false
    }

    fun setExpandedFinal() {
        setFinal()
        isExpanded = true
    }

    fun removeFinal() {
        isEnd = false
        if (isExpanded) {
            removeExpanded()
        }
    }

    fun removeFromParent() {
        parentObj?.removeChild(criteria)
    }

    /**
     * Only a final node with no children detaches from its parent; removeFinal then clears isEnd
     * and isExpanded in every case.
     */
    fun remove() {
        if (isFinal() && getChildCount() == 0) {
            removeFromParent()
        }
        removeFinal()
    }

    /**
     * The decrement happens only for a present key. A non-root node that is then non-final and
     * childless passes the request upward, so empty non-final ancestors are pruned until one is
     * final, still has children, or is the root.
     */
    fun removeChild(key: String) {
        if (has(key)) {
            childCount--
        }
        if (!isFinal() && getChildCount() == 0 && parentObj != null) {
            removeFromParent()
        } else {
            childrenObj.remove(key)
        }
    }

    /**
     * The root's own criteria is left out, so root→"A"→"B" yields ["A","B"].
     */
    fun getCompleteCriteria(): List<String> {
        val completeCriteria = mutableListOf<String>()

        parentObj?.let {
            completeCriteria.addAll(it.getCompleteCriteria())
            completeCriteria.add(criteria)
        }

        return completeCriteria
    }

    fun removeIfInParticularPos(
        criteria: String?,
        posToRemove: Int,
        onRemoveCallBack: (criteriaArr: List<String>) -> Unit,
        isRemoveAll: Boolean = false
    ) {
        // Iterate over a snapshot, removing a child can modify childrenObj
        for ((_, criteriaNode) in childrenObj.entries.toList()) {
            if (isRemoveAll || criteria == this.criteria) {
                // The path is read after removal, and parentObj stays set, so the callback still
                // gets the full root-to-child path.
                criteriaNode.remove()
                onRemoveCallBack(
                    criteriaNode.getCompleteCriteria()
                )
                if (!isRemoveAll) {
                    break
                }
            }
        }
    }

    fun removeAllInParticularPos(pos: Int, onRemoveCallBack: (criteriaArr: List<String>) -> Unit) {
        // Removes every direct child of this node and reports each one's path.
        removeIfInParticularPos(null, pos, onRemoveCallBack, true)
    }

    companion object {
        fun createExpandCollapseCriteriaNode(
            pvCritPropInfoMap: List<PivotCritProp>,
            yAxisInsMap: List<String>
        )
                : CriteriaNode? {

            // The root is created lazily, so the result is null when no entry has expCollapse -1,
            // -2, 1 or 2; colSize -2 becomes isExpanded.
            var baseCriteriaObj: CriteriaNode? = null
            pvCritPropInfoMap.forEach { pvCritPropInfo ->
                if (pvCritPropInfo.expCollapse == -1 || pvCritPropInfo.expCollapse == -2 || pvCritPropInfo.expCollapse == 1 || pvCritPropInfo.expCollapse == 2) {
                    if (baseCriteriaObj == null) {
                        baseCriteriaObj = CriteriaNode()
                    }
                    addNewExpandCriteria(
                        pvCritPropInfo.criteria,
                        (pvCritPropInfo.colSize == -2),
                        baseCriteriaObj!!,
                        yAxisInsMap,
                        false
                    )
                }
            }

            return baseCriteriaObj
        }

        fun addNewExpandCriteria(
            criteria: String,
            isExpanded: Boolean,
            baseCriteria: CriteriaNode,
            yAxisInsMap: List<String>,
            isHideColumns: Boolean
        ): CriteriaNode {
            var baseCriteriaInner = baseCriteria
            // "F1-P-a-N-F2-P-b" splits into "F1-P-a" and "F2-P-b", and the first gives field "F1"
            // and value "a"; the first segment must contain "-P-" and yAxisInsMap must be
            // non-empty, or the indexing throws.
            val yAxisInsCriteriaArr = criteria.split("-N-")
            val yAxisInsCriteria = yAxisInsCriteriaArr[0].split("-P-")
            val isStartingSelfCriteria = yAxisInsCriteria[1].indexOf("-V-") == 0
            if (!isStartingSelfCriteria && yAxisInsCriteria[0] == yAxisInsMap[0]) {
                yAxisInsCriteriaArr.forEach { yAxisCriteria ->
                    val ytext = yAxisCriteria.substring(yAxisCriteria.indexOf("-P-") + 3)
                    if (ytext != "&hyp;NA&hyp;") baseCriteriaInner = baseCriteriaInner.put(ytext)
                }
                // Expanded and not hiding sets expanded-final, expanded while hiding clears the
                // flags, and anything else only sets final.
                if (!isHideColumns && isExpanded) {
                    baseCriteriaInner.setExpandedFinal()
                } else if (isHideColumns && isExpanded) {
                    baseCriteriaInner.removeFinal()
                } else {
                    baseCriteriaInner.setFinal()
                }
            } else {
                if (baseCriteria.wildCardCriteria == null) {
                    // The wildcard store lives on the root passed in, sized to the number of
                    // y-axis fields.
                    baseCriteria.wildCardCriteria =
                        WildCardCriteriaNode(yAxisInsMap.size)
                }
                // The result is -1 when the field is not listed in yAxisInsMap.
                val yAxisInsPos = yAxisInsMap.indexOf(yAxisInsCriteria[0])

                if (!isStartingSelfCriteria || isHideColumns) {
                    if ((isExpanded && isHideColumns)) {
                        var removetTextCriteriaKey: String? = null
                        // The root's direct child whose criteria equals the text after the first
                        // "-V-" is located so it can be dropped from the map and the counter.
                        baseCriteriaInner.childrenObj.forEach { (key, childBaseCriteriaObj) ->
                            val linkedCriteria = childBaseCriteriaObj.criteria
                            criteria.substring(criteria.indexOf("-V-") + 3).run {
                                if (linkedCriteria == this) {
                                    removetTextCriteriaKey = key
                                }
                            }
                        }

                        removetTextCriteriaKey?.let { if (baseCriteriaInner.childrenObj.remove(it) != null) baseCriteriaInner.childCount-- }
                    }

                    // For a "-NA-" field, the "-V-" text becomes a direct child of the root, and
                    // it is unmarked only when an expanded criteria is being hidden.
                    if (yAxisInsCriteria[0] == "-NA-") {
                        val linkedTextCriteriaKey =
                            criteria.substring(criteria.indexOf("-V-") + 3).run {

                                baseCriteriaInner.put(this)
                            }
                        if (isHideColumns && isExpanded) {
                            linkedTextCriteriaKey.removeFinal()
                        } else {
                            linkedTextCriteriaKey.setFinal()
                        }
                    }

                    // With three fields, position 2 is inserted only when hiding, while positions
                    // -1, 0 and 1 always are.
                    if (isHideColumns || yAxisInsPos < yAxisInsMap.size - 1) {
                        baseCriteriaInner.wildCardCriteria?.insertCriteriaIntoPos(
                            yAxisInsCriteria[1], yAxisInsPos
                        )
                    }
                } else {
                    // A value starting with "-V-", when not hiding, marks the whole field position
                    // in the wildcard store instead.
                    baseCriteriaInner.wildCardCriteria?.setFieldInWholeCriteria(yAxisInsPos)
                }
            }
            return baseCriteriaInner
        }

        fun expandOrCollapseEntireField(
            baseCriteriaObject: CriteriaNode?,
            isExpand: Boolean,
            isViewExpanded: Boolean,
            fieldPos: Int,
            onRemoveCallBack: (criteriaArr: List<String>) -> Unit,
            onWildCardRemoveCallBack: (criteria: String) -> Unit
        ) {
            // When the action matches the view state, the whole-field mark is removed; otherwise
            // it is set. Both branches first delete that position's wildcard entries and then all
            // of the root's direct children, and a null root does nothing.
            if ((isViewExpanded && isExpand) || (!isViewExpanded && !isExpand)) {
                baseCriteriaObject?.let {
                    if (it.wildCardCriteria != null) {
                        it.wildCardCriteria?.deleteAllCriteriaInPos(fieldPos, onWildCardRemoveCallBack)
                        it.wildCardCriteria?.removeFieldInWholeCriteria(fieldPos)
                    }
                    it.removeAllInParticularPos(fieldPos, onRemoveCallBack)
                }
            } else {
                baseCriteriaObject?.let {
                    if (it.wildCardCriteria != null) {
                        it.wildCardCriteria?.deleteAllCriteriaInPos(fieldPos, onWildCardRemoveCallBack)
                        it.wildCardCriteria?.setFieldInWholeCriteria(fieldPos)
                    }
                    it.removeAllInParticularPos(fieldPos, onRemoveCallBack)
                }
            }
        }
    }
}
