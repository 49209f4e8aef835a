/*
 * Holds a reusable property reference that reads ClassId.outerClassId, a nullable value.
 */
package unnamed

import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.name.ClassId

internal object OuterClassIdProperty2 {

    val OUTER_CLASS_ID: KProperty1<ClassId, ClassId?> = ClassId::outerClassId
}
