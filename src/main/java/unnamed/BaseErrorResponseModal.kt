/*
 * Serializable error envelope holding a status, a summary and a nested ErrorModal. Each property
 * has a default, so JSON that omits one still decodes, and equality, hashing and the text form all
 * cover the same three properties.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class BaseErrorResponseModal(
    val status: String = "",
    val summary: String = "",
    val data: ErrorModal = ErrorModal()
){
    public companion object{
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseErrorResponseModal) return false

        if (status != other.status) return false
        if (summary != other.summary) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Folds the three hashes with the multiplier 31, in the same order that equals compares them,
     * so objects that are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "BaseErrorResponseModal(status=$status, summary=$summary, data=$data)"
    }
}
