/*
 * Pairs an optional filter definition key with its FilterState2 value; equality, hashing and text
 * form use exactly these two fields.
 */
package unnamed

public data class UpdateDraft(
    public val key: ZDDashboardFilterDefinitionKey?,
    public val value: FilterState2
) : BaseStateHolder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDraft) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // A null key contributes 0 to the hash.
        var result = key?.hashCode() ?: 0
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateDraft(key=$key, value=$value)"
    }

}
