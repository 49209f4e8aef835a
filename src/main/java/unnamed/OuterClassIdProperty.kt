/*
 * Property reference that casts its receiver to ClassId and returns that ClassId's outerClassId
 * value.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.name.ClassId

object OuterClassIdProperty : PropertyReference1Impl(
    ClassId::class.java,
    "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as ClassId).outerClassId
}
