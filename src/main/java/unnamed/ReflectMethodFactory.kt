/*
 * Singleton function that wraps each Method in a new ReflectJavaMethod, usable directly with map.
 */
package unnamed

import java.lang.reflect.Method

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod

object ReflectMethodFactory : (Method) -> ReflectJavaMethod {
    override fun invoke(method: Method): ReflectJavaMethod = ReflectJavaMethod(method)
}
