/*
 * Keeps wildcard criteria strings for each field position, together with a separate whole-field
 * flag for that position. Both live in parallel arrays of the length given at construction, and
 * every pos must index into them. A position's list is created on its first insert and is reset to
 * null only by deleteAllCriteriaInPos.
 */
package com.zoho.zdcore.zdtable.pivot

class WildCardCriteriaNode(length: Int) {

    val criteriaArray: Array<MutableList<String>?> = arrayOfNulls(length)
    /**
     * Null and false both mean no whole-field criterion; only an explicit true counts.
     */
    val wholeFieldCriteria: Array<Boolean?> = arrayOfNulls(length)

    fun insertCriteriaIntoPos(criteria: String, pos: Int) {
        if (criteriaArray[pos] == null) criteriaArray[pos] = mutableListOf()
        // Repeated inserts are ignored, so each string appears at most once per position.
        if (!hasCriteriaInPos(criteria, pos)) criteriaArray[pos]?.add(criteria)
    }

    fun hasCriteriaInPos(criteria: String, pos: Int): Boolean {
        return criteriaArray[pos]?.contains(criteria) ?: false
    }

    fun hasAnyCriteriaInPos(pos: Int): Boolean {
        return criteriaArray[pos]?.isNotEmpty() ?: false
    }

    fun hasAnyCriteria(): Boolean {
        return hasAnyCriteriaIncludingWholeFieldCritOrNot(true)
    }

    fun hasAnyCriteriaExcludingWholeFieldCriteria(): Boolean {
        return hasAnyCriteriaIncludingWholeFieldCritOrNot(false)
    }

    private fun hasAnyCriteriaIncludingWholeFieldCritOrNot(includeWholeFieldCriteria: Boolean): Boolean {
        var hasAnyCriteria = false
        val itr = criteriaArray.size
        for (i in 0 until itr) {
            // With lists that are all empty but a true flag at index 2, hasAnyCriteria returns
            // true and the excluding variant returns false.
            if (criteriaArray[i]?.isNotEmpty() == true || (includeWholeFieldCriteria && true == wholeFieldCriteria[i])) {
                hasAnyCriteria = true
                break
            }
        }
        return hasAnyCriteria
    }

    fun deleteCriteriaIntoPos(criteria: String, pos: Int) {
        if (hasCriteriaInPos(criteria, pos))
            criteriaArray[pos]?.remove(criteria)
    }

    fun deleteAllCriteriaInPos(pos: Int, onRemoveCallBack: (criteriaStr: String) -> Unit) {
        // A null slot skips the callback; otherwise each string is passed in list order before the
        // slot is cleared.
        criteriaArray[pos]?.let {
            it.forEachIndexed { _, critStr ->
                onRemoveCallBack((critStr))
            }
            criteriaArray[pos] = null
        }
    }

    fun hasFieldInWholeCriteria(pos: Int) = true == wholeFieldCriteria[pos]

    fun setFieldInWholeCriteria(pos: Int) {
        wholeFieldCriteria[pos] = true
    }

    fun removeFieldInWholeCriteria(pos: Int) {
        wholeFieldCriteria[pos] = false
    }

}
