/*
 * Adapts a reflection Field into a new ReflectJavaField, so the object can be passed wherever a
 * (Field) -> ReflectJavaField function is expected.
 */
package unnamed

import java.lang.reflect.Field
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField

object ReflectJavaFieldFactory : (Field) -> ReflectJavaField {

  override fun invoke(field: Field): ReflectJavaField {
    return ReflectJavaField(field)
  }
}
