/*
 * Defers one of three computations, chosen by kind, until invoke is called, storing its inputs in
 * three untyped slots. Kind 0 builds a SupertypeResolver. Kind 1 maps a Kotlin supertype to its
 * Java reflection Type. Any other kind notifies a callback about a tracked node, but only when
 * that node has a handle.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.toJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

public class DeferredTask3(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Any? {
    /**
     * The arguments are stored in a different order from the parameter list: storageManager goes
     * to the first slot, loopChecker to the second and descriptor to the third. Kind 0 reads them
     * back by slot.
     */
    public constructor(descriptor: AbstractTypeParameterDescriptor, storageManager: StorageManager, loopChecker: SupertypeLoopChecker) : this(first = storageManager, second = loopChecker, third = descriptor, kind = 0)

    @Override
    override fun invoke(): Any? {
        when (kind) {
            0 -> return SupertypeResolver(third as AbstractTypeParameterDescriptor, first as StorageManager, second as SupertypeLoopChecker)
            1 -> {
                val type = first as KotlinType
                var kotlinType = type
                val data = second as KClassImpl<*>.Data
                val impl = third as KClassImpl<*>
                val descriptor = kotlinType.constructor.declarationDescriptor
                var superType: Type?
                if (descriptor is ClassDescriptor) {
                    val superJavaClass =
                        descriptor.toJavaClass() ?: run { throw KotlinReflectionInternalError("Unsupported superclass of $data: $descriptor") }
                    val jClass = impl.jClass
                    // If the supertype is the Java superclass, its generic form is used. Otherwise
                    // the index found in getInterfaces selects the matching entry of
                    // genericInterfaces, since Java reflection returns both arrays in declaration
                    // order.
                    superType = if (jClass.getSuperclass() == superJavaClass) {
                        jClass.genericSuperclass
                    } else {
                        val interfaces = jClass.getInterfaces()
                        val index = interfaces.indexOf(superJavaClass)
                        if (index >= 0)
                            jClass.genericInterfaces[index]
                        else
                            throw KotlinReflectionInternalError("No superclass of $data in Java reflection for $descriptor")
                    }
                } else {
                // When a supertype is not a class, it is reported and the result is null rather
                // than an exception.
                ErrorReporter.report(descriptor, "Supertype not a class: ")
                superType = null
                }
                return superType
            }
            else -> {
                val node = first as TrackedNode
                val handle = node.handle
                // Without a handle no event is built and the callback is skipped. Unit is returned
                // in both cases.
                if (handle != null) {
                    val callback = second as Function1<Any?, Any?>
                    val info = third as NodeInfo
                    callback.invoke(NodeEvent(node, info.key, handle))
                }
                return Unit
            }
        }
    }
}
