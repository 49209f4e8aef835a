/*
 * Value key that pairs a ClassId with a list of ints. Two requests match only when both parts are
 * equal, and the hash combines both parts so that it agrees with that rule.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassRequest(val classId: ClassId, val typeParameters: List<Int>) {

    override fun equals(other: Any?): Boolean {
        var result = true
        if (this !== other) {
            if (other !is ClassRequest) {
                result = false
            } else {
                result = this.classId == other.classId && this.typeParameters == other.typeParameters
            }
        }
        return result
    }

    override fun hashCode(): Int {
        var i: Int = this.classId.hashCode() * 31
        return (i + this.typeParameters.hashCode())
    }

    override fun toString(): String {
        // The label says typeParametersCount, but the whole list is appended. Example:
        // typeParameters [0, 2] prints as typeParametersCount=[0, 2].
        var sb: StringBuilder = StringBuilder().append("ClassRequest").append("(classId=").append(this.classId).append(", typeParametersCount=").append(this.typeParameters).append(")")
        return sb.toString()
    }
}
