/*
 * Wraps a values list in a skill subtype whose equals, hashCode and toString depend on values
 * alone, so two instances holding equal lists compare equal and hash alike.
 */
package unnamed

class ZDAskZiaHelpSkill(
    public final override val values: List<*>
) : unnamed.AskZiaSkill() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other skill type is never equal to this one, even with an equal values list.
        if (other !is unnamed.ZDAskZiaHelpSkill) return false

        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        return values.hashCode()
    }

    override fun toString(): String {
        val sb = java.lang.StringBuilder()
        sb.append("ZDAskZiaHelpSkill")
        sb.append('(')
        sb.append("values=")
        sb.append(values)
        sb.append(')')
        return sb.toString()
    }

}
