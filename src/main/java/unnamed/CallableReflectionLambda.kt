/*
 * Computes one derived part of a KCallableImpl on demand, chosen by the integer kind. Kind 0
 * returns UtilKt.d of callable.v(), 1 the ordered KParameter list, 2 the return KType, 3 the type
 * parameters, 4 a prefilled argument array, 5 a Boolean over the parameter types, and any other
 * kind a Java return Type. Kind 2 passes a new instance with kind 6 to its KTypeImpl as the source
 * of that Java type.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.reflect.KParameter
import kotlin.reflect.TypesJVMKt
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.`KCallableImpl$_parameters$lambda$5$$inlined$sortBy$1`
import kotlin.reflect.jvm.internal.KParameterImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.UtilKt
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaCallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt

/**
 * Lazily computed parts of a [KCallableImpl]; [kind] selects which value [invoke] returns.
 */
class CallableReflectionLambda(
    private val callable: KCallableImpl<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val callable = this.callable
        when (kind) {
            0 -> return UtilKt.d(callable.v())
            1 -> {
                val descriptor = callable.v()
                val list = ArrayList<KParameter>()
                var index: Int
                // When y() is false, receivers come first: an instance receiver from UtilKt.g
                // takes index 0 and an extension receiver takes the next index. When y() is true,
                // numbering starts at the first value parameter.
                if (!callable.y()) {
                    val instanceReceiver = UtilKt.g(descriptor)
                    if (instanceReceiver != null) {
                        list.add(KParameterImpl(callable, 0, KParameter.Kind.INSTANCE, ReceiverParameterProvider(instanceReceiver, 0)))
                        index = 1
                    } else {
                        index = 0
                    }
                    val extensionReceiver = descriptor.i0()
                    if (extensionReceiver != null) {
                        list.add(KParameterImpl(callable, index, KParameter.Kind.EXTENSION_RECEIVER,
                                ReceiverParameterProvider(extensionReceiver, 1)))
                        index++
                    }
                } else {
                    index = 0
                }
                // Value parameters continue the running index, so both receivers plus two value
                // parameters give indices 0, 1, 2 and 3. Each ValueParameterProvider still gets
                // its own zero-based position.
                val size = descriptor.h().size
                var valueIndex = 0
                while (valueIndex < size) {
                    list.add(KParameterImpl(callable, index, KParameter.Kind.VALUE, ValueParameterProvider(valueIndex, 0, descriptor)))
                    valueIndex++
                    index++
                }
                // The list is re-sorted with the imported comparator only when x() holds, the
                // descriptor is a JavaCallableMemberDescriptor and there are at least two entries;
                // otherwise declaration order stays.
                if (callable.x() && descriptor is JavaCallableMemberDescriptor && list.size > 1) {
                    list.sortWith(`KCallableImpl$_parameters$lambda$5$$inlined$sortBy$1`())
                }
                list.trimToSize()
                return list
            }
            // The !! throws a NullPointerException when the descriptor has no return type.
            2 -> return KTypeImpl(callable.v().returnType!!, CallableReflectionLambda(callable, 6))
            // Yields one KTypeParameterImpl per type parameter in declaration order, or an empty
            // list when there are none.
            3 -> return callable.v().typeParameters.map { KTypeParameterImpl(callable, it) }
            4 -> {
                val parameters = callable.parameters
                val size = parameters.size
                // A suspend callable reserves one extra slot after its declared parameters.
                val parameterSlots = (if (callable.isSuspend) 1 else 0) + size
                var valueCount: Int
                if (callable.q.value as Boolean) {
                    valueCount = 0
                    for (parameter in parameters) {
                        valueCount += if (parameter.f() == KParameter.Kind.VALUE) callable.w(parameter) else 0
                    }
                } else {
                    valueCount = parameters.count { it.f() == KParameter.Kind.VALUE }
                }
                // one mask word for every 32 value parameters
                val maskSize = (valueCount + 31) / 32
                // The layout is parameter slots, then mask words, then one trailing element. For
                // example, three non-suspend parameters, two of them VALUE, give 3 + 1 + 1 = 5
                // elements, while 33 VALUE parameters would need (33 + 31) / 32 = 2 mask words.
                val arguments = arrayOfNulls<Any>(parameterSlots + maskSize + 1)
                for (parameter in parameters) {
                    // A parameter for which r() holds and whose type is not an inline class gets
                    // UtilKt.e of its Java type, with TypesJVMKt.b used when a() yields null. The
                    // continue skips the b() check.
                    if (parameter.r()) {
                        UtilKt.a
                        val kotlinType = (parameter.type as KTypeImpl).l
                        var isInlineClass = false
                        if (kotlinType != null) {
                            InlineClassesUtilsKt.a
                            val classifier = kotlinType.K0().b()
                            isInlineClass = if (classifier != null) InlineClassesUtilsKt.b(classifier) else false
                        }
                        if (!isInlineClass) {
                            val parameterType = parameter.type as KTypeImpl
                            var javaType: Type? = parameterType.a()
                            if (javaType == null) {
                                javaType = parameterType.a()
                                if (javaType == null) {
                                    javaType = TypesJVMKt.b(parameterType, false)
                                }
                            }
                            arguments[parameter.index] = UtilKt.e(javaType)
                            continue
                        }
                    }
                    // Slots that pass neither test stay null.
                    if (parameter.b()) {
                        arguments[parameter.index] = KCallableImpl.m(parameter.type)
                    }
                }
                // Every mask word starts as the Int 0, and the trailing element stays null.
                for (maskIndex in 0 until maskSize) {
                    arguments[parameterSlots + maskIndex] = 0
                }
                return arguments
            }
            5 -> {
                val parameters = callable.parameters
                // Returns false for an empty parameter list and stops at the first parameter whose
                // non-null l is accepted by InlineClassesUtilsKt.f.
                return parameters.any {
                    UtilKt.a
                    val kotlinType = (it.type as KTypeImpl).l
                    kotlinType != null && InlineClassesUtilsKt.f(kotlinType)
                }
            }
            else -> {
                var type: Type? = null
                // For a suspend callable, the type is read from its last Java parameter when that
                // parameter is a Continuation whose chosen type argument is a wildcard; the value
                // c1 picks from the lower bounds is used.
                if (callable.isSuspend) {
                    val continuationType = callable.s().a().lastOrNull() as? ParameterizedType
                    if (continuationType != null && continuationType.rawType == Continuation::class.java) {
                        val argument = kotlin.collections.c.w1(continuationType.actualTypeArguments) as? WildcardType
                        if (argument != null) {
                            val lowerBounds = argument.lowerBounds
                            if (lowerBounds != null) {
                                type = kotlin.collections.c.c1(lowerBounds) as Type?
                            }
                        }
                    }
                }
                // Non-suspend callables, and suspend ones where any step of that match fails, fall
                // back to the return type of s().
                return type ?: callable.s().returnType
            }
        }
    }
}
