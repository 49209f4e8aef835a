/*
 * Holds a numbered stage with a title, a description and a success flag, serializable through
 * kotlinx.serialization, with value equality over all four fields and a matching hash.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class AgentThinkingStage private constructor(
    public val stageNumber: Int,
    public val stageTitle: String,
    public val stageDesc: String,
    public val isSuccess: Boolean = false,
) {
    // Stages built in code count as successful; a missing value on decoding is false.
    public constructor(stageNumber: Int, stageTitle: String, stageDesc: String) : this(stageNumber, stageTitle, stageDesc, true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgentThinkingStage) return false
        if (stageNumber != other.stageNumber) return false
        if (stageTitle != other.stageTitle) return false
        if (stageDesc != other.stageDesc) return false
        if (isSuccess != other.isSuccess) return false
        return true
    }

    /**
     * Combines the same four fields that equals compares. It starts from stageNumber times 31 and
     * passes each string through TextUtils2.hashStringMixed with 31, so equal stages hash equally.
     */
    override fun hashCode(): Int {
        val hash_var = stageNumber.hashCode() * 31
        val scaledCondition = TextUtils2.hashStringMixed(hash_var, 31, stageTitle)
        val codeUnit = TextUtils2.hashStringMixed(scaledCondition, 31, stageDesc)

        return codeUnit + isSuccess.hashCode()
    }

    override fun toString(): String {
        val stageNumber = this.stageNumber
        val stageTitle = this.stageTitle

        val stageDesc = this.stageDesc

        // The printed name is ZDAgentThinkingStage rather than the class name.
        return "ZDAgentThinkingStage(stageNumber=" + stageNumber + ", stageTitle=" + stageTitle + ", stageDesc=" + stageDesc + ", isSuccess=" + this.isSuccess + ")"
    }

    public companion object
}
