/*
 * Packs many small reflection helpers into one function type: each instance keeps an integer id,
 * and invoke dispatches on it to one branch that casts the argument to the type it expects and
 * returns a value, a rendered string or a message. The companion builds one shared instance per
 * id, so callers pass these fields wherever a (Any?) -> Any? is wanted. An argument of the wrong
 * type makes the cast throw ClassCastException. Ids 12 to 14 are checks that return null when they
 * pass and a message string when they fail.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitClassReceiver
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.util.OperatorNameConventions

/**
 * The id is fixed at construction and selects the branch in invoke; any value outside 0..28,
 * negatives included, takes the else branch.
 */
class KotlinReflectMapper(val id: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (id) {
        0 -> ReflectClassUtilKt.b(o as Class<*>)
        // After the cast in the first template part, o is smart-cast, so the second call also
        // receives it as a PropertyDescriptor; the two renderings are joined with " | ".
        1 -> "${DescriptorRenderer.c.y(o as PropertyDescriptor)} | ${RuntimeTypeMapper.b(o).a()}"
        2 -> "${DescriptorRenderer.c.y(o as FunctionDescriptor)} | ${RuntimeTypeMapper.c(o).a()}"
        // Ids 3, 9 and 10 only convert the number to Int and discard it, returning null; a
        // non-Number argument throws instead.
        3 -> {
            (o as Number).toInt()
            null
        }
        // Ids 4 and 6 return opposite booleans from the same H() call on a JavaMember.
        4 -> !((o as JavaMember).H())
        5 -> o as SimpleFunctionDescriptor
        6 -> (o as JavaMember).H()
        7 -> (o as MemberScope).d() as Collection<*>
        // The safe cast yields null when b() is not a ClassDescriptor, instead of throwing.
        8 -> (o as KotlinType).K0().b() as? ClassDescriptor
        9 -> {
            (o as Number).toInt()
            null
        }
        10 -> {
            (o as Number).toInt()
            null
        }
        // Ignores its argument entirely.
        11 -> true
        12 -> {
            val descriptor = o as FunctionDescriptor
            // A function with no parameters gives a null lastParameter and so fails the check too,
            // as does a last parameter for which DescriptorUtilsKt.a holds or whose h0() is
            // non-null.
            val lastParameter = ListUtils.lastOrNull(descriptor.h()) as ValueParameterDescriptor?
            if (lastParameter == null || DescriptorUtilsKt.a(lastParameter) || lastParameter.h0() != null)
                "last parameter should not have a default value or be a vararg"
            else
                null
        }
        13 -> {
            val descriptor = o as FunctionDescriptor
            val container = descriptor.containingDeclaration
            // Three alternatives are tried in order, stopping at the first true: the declaring
            // class passes KotlinBuiltIns.b with FqNames.a, some overridden descriptor from o() is
            // declared in such a class, or the run block accepts the function.
            if (container is ClassDescriptor && KotlinBuiltIns.b(container, StandardNames.FqNames.a) ||
                descriptor.o().any { overridden ->
                    val overriddenContainer = overridden.containingDeclaration
                    overriddenContainer is ClassDescriptor &&
                        KotlinBuiltIns.b(overriddenContainer, StandardNames.FqNames.a)
                } ||
                run {
                    // A typed equals(other) declared inside a value class.
                    val type = (descriptor.containingDeclaration as? ClassDescriptor)
                        ?.takeIf { InlineClassesUtilsKt.e(it) }
                        ?.s()
                        ?.let { TypeUtilsKt.j(it) }
                        ?: return@run false
                    // A container rejected by InlineClassesUtilsKt.e or a missing return type ends
                    // the block with false through return@run rather than throwing.
                    val returnType = descriptor.returnType ?: return@run false
                    // All six conditions must hold: the name equals OperatorNameConventions.d, the
                    // return type passes B or E, there is exactly one parameter whose j-mapped
                    // type equals the container's, o0() is empty and i0() is null.
                    descriptor.name == OperatorNameConventions.d
                        && (KotlinBuiltIns.B(returnType, StandardNames.FqNames.h) ||
                            KotlinBuiltIns.E(returnType))
                        && descriptor.h().size == 1
                        && TypeUtilsKt.j(descriptor.h()[0].type) == type
                        && descriptor.o0().isEmpty()
                        && descriptor.i0() == null
                }
            )
                null
            else
                "must override ''equals()'' in Any" + buildString {
                    // The extra hint is added only when the containing declaration passes
                    // InlineClassesUtilsKt.e; the doubled single quotes are literal characters of
                    // the message.
                    if (InlineClassesUtilsKt.e(descriptor.containingDeclaration))
                        append(
                            " or define ''equals(other: " +
                                DescriptorRenderer.b.Z(
                                    TypeUtilsKt.j((descriptor.containingDeclaration as ClassDescriptor).s()),
                                ) + "): Boolean''",
                        )
                }
        }
        14 -> {
            val descriptor = o as FunctionDescriptor
            // Uses b0() and falls back to i0(); when both are null, isSupertype is false and the
            // message is returned.
            val receiver = descriptor.b0() ?: descriptor.i0()
            // Passes when the return type satisfies KotlinTypeChecker.a.d against the receiver's
            // type or, for an implicit class receiver, against the type alias looked up below.
            val isSupertype = receiver != null && (
                descriptor.returnType?.let { KotlinTypeChecker.a.d(it, receiver.type) } == true ||
                    receiver.value.let { value ->
                        if (value !is ImplicitClassReceiver) return@let false
                        // Each step below bails out with false: a class failing H(), no class id,
                        // or a lookup result that is not a TypeAliasDescriptor.
                        val classDescriptor = value.l
                        if (!classDescriptor.H()) return@let false
                        val classId = DescriptorUtilsKt.f(classDescriptor) ?: return@let false
                        val alias = FindClassInModuleKt.b(DescriptorUtils.d(classDescriptor), classId)
                            as? TypeAliasDescriptor
                        alias != null &&
                            descriptor.returnType?.let { returnType -> KotlinTypeChecker.a.d(returnType, alias.S()) } == true
                    }
                )
            if (!isSupertype) "receiver must be a supertype of the return type" else null
        }
        15 -> (o as PackageFragmentDescriptor).c()
        // A null argument renders as "(raw) null".
        16 -> "(raw) $o"
        // Null when the owner type is absent or is not itself parameterized.
        17 -> (o as ParameterizedType).ownerType as? ParameterizedType
        18 -> kotlin.collections.c.T0((o as ParameterizedType).actualTypeArguments)
        // Java's Class.getSimpleName returns an empty string for anonymous classes, so this is
        // true for them.
        19 -> (o as Class<*>).simpleName.isEmpty()
        // Null when Name.l rejects the simple name; otherwise the name is passed to Name.k.
        20 -> (o as Class<*>).simpleName.takeIf { Name.l(it) }?.let(Name::k)
        21 -> ReflectionObjectRenderer.a.Z((o as ValueParameterDescriptor).type)
        // Same code as id 21.
        22 -> ReflectionObjectRenderer.a.Z((o as ValueParameterDescriptor).type)
        23 -> (o as KotlinBuiltIns).s(PrimitiveType.BOOLEAN)
        24 -> (o as KotlinBuiltIns).s(PrimitiveType.INT)
        25 -> (o as KotlinBuiltIns).w()
        // Same call as id 0.
        26 -> ReflectClassUtilKt.b(o as Class<*>)
        // A false argument maps to the default wrapper; otherwise o must be an Int, e.g. 5 gives
        // Wrapper(ValueConversions.fromInt(5)), while true or null makes the cast throw.
        27 -> if (o == false) Wrapper(Wrapper.DEFAULT_VALUE) else Wrapper(ValueConversions.fromInt(o as Int))
        28 -> (o as String).let {
            // Strings longer than one character are wrapped, so "java/lang/String" becomes
            // "Ljava/lang/String;", while a single character such as "I" and the empty string pass
            // through unchanged.
            if (it.length > 1) "L$it;" else it
        }
        else -> (o as CallableMemberDescriptor).i0().type
    }

    /**
     * Each field's constructor argument must match its branch in invoke, since the id is the only
     * link between a field name and the code it runs.
     */
    companion object {
        @JvmField val javaClassToKotlin = KotlinReflectMapper(0)
        @JvmField val propertyDescriptorToString = KotlinReflectMapper(1)
        @JvmField val functionDescriptorToString = KotlinReflectMapper(2)
        /**
         * These three instances behave identically.
         */
        @JvmField val discardNumberA = KotlinReflectMapper(3)
        @JvmField val nonStaticMember = KotlinReflectMapper(4)
        @JvmField val identitySimpleFunction = KotlinReflectMapper(5)
        @JvmField val staticMember = KotlinReflectMapper(6)
        @JvmField val memberScopeToCollection = KotlinReflectMapper(7)
        @JvmField val kotlinTypeToClass = KotlinReflectMapper(8)
        @JvmField val discardNumberB = KotlinReflectMapper(9)
        @JvmField val discardNumberC = KotlinReflectMapper(10)
        @JvmField val alwaysTrueName = KotlinReflectMapper(11)
        @JvmField val lastParameterCheck = KotlinReflectMapper(12)

        @JvmField val equalsOverrideCheck = KotlinReflectMapper(13)

        @JvmField val receiverTypeCheck: KotlinReflectMapper = KotlinReflectMapper(14)

        @JvmField val packageFragmentName = KotlinReflectMapper(15)
        @JvmField val rawTypePrefix = KotlinReflectMapper(16)
        @JvmField val parameterizedOwnerType = KotlinReflectMapper(17)
        @JvmField val actualTypeArguments = KotlinReflectMapper(18)
        @JvmField val isAnonymousClass = KotlinReflectMapper(19)
        @JvmField val simpleNameOf = KotlinReflectMapper(20)

        @JvmField val typeRendererA = KotlinReflectMapper(21)

        @JvmField val typeRendererB: KotlinReflectMapper = KotlinReflectMapper(22)

        @JvmField val booleanSimpleType = KotlinReflectMapper(23)

        @JvmField val intSimpleType: KotlinReflectMapper = KotlinReflectMapper(24)

        @JvmField val unitSimpleType: KotlinReflectMapper = KotlinReflectMapper(25)

        /**
         * Behaves the same as javaClassToKotlin.
         */
        @JvmField val javaClassToKotlinB: KotlinReflectMapper = KotlinReflectMapper(26)

        @JvmField val boxedInt: KotlinReflectMapper = KotlinReflectMapper(27)

        @JvmField val descriptorSignature: KotlinReflectMapper = KotlinReflectMapper(28)
        /**
         * Id 29 has no branch of its own, so this instance runs the else branch, which requires a
         * CallableMemberDescriptor.
         */
        @JvmField val returnTypeOfDescriptor: KotlinReflectMapper = KotlinReflectMapper(29)
    }
}
