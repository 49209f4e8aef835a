/*
 * Computes constructor lists for a Java class as a lazily run Function0, with caseIndex, fixed by
 * whichever constructor built the object, choosing the branch. Case 0 builds one descriptor per
 * entry of jClass.k() and adds one built from record components when jClass.q() holds. If the list
 * is still empty, case 0 falls back to a synthesized constructor, then returns the result of the
 * enhancement r.c as a list. Case 1 returns m.a.x.d(memberScope.n, m) as a set. Both branches read
 * only the memberScope and context given at construction.
 */
package unnamed

import java.util.ArrayList
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType
import kotlin.reflect.jvm.internal.impl.load.java.JavaDescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.UtilsKt
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributesKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaRecordComponent
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancement
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

class ConstructorsProvider : Function0<Any?> {
    override fun invoke(): Any? {
        val l = caseIndex
        val m = context
        // caseIndex is 0 or 1 from the two constructors; any value other than 0 takes the set
        // branch.
        when (l) {
            0 -> {
                // jClass supplies the Java-side members to walk, and ownerDescriptor is the class
                // descriptor that every constructor built below belongs to.
                val n = memberScope
                val jClass: JavaClass = n.o
                val b = n.b
                val ownerDescriptor: ClassDescriptor = n.n
                val collection = jClass.k()
                // Sized to the count of jClass.k() entries, since the loop turns each entry into
                // exactly one descriptor; the record and fallback constructors may add to it
                // later.
                val list = ArrayList<ClassConstructorDescriptor>(collection.size)
                for (constructor in collection) {
                    val annotations = LazyJavaAnnotationsKt.a(b, constructor)
                    val a: JavaResolverComponents = b.a
                    // Declared constructors pass false as the third argument, while both
                    // synthesized constructors below pass true; the last argument is derived from
                    // the constructor through a.j.a.
                    val descriptor = JavaClassConstructorDescriptor.V0(
                        ownerDescriptor, annotations, false,
                        a.j.a(constructor)
                    )
                    val size = ownerDescriptor.t().size
                    val lazy = b.c
                    // A child resolver context is made for each constructor, so its own type
                    // parameters resolve in a scope built on b, with the owner's type-parameter
                    // count passed as size.
                    val resolver = LazyJavaTypeParameterResolver(b, descriptor, constructor, size)
                    val context = LazyJavaResolverContext(a, resolver, lazy)
                    // Value parameters are resolved in that child context; the result's a goes
                    // into U0 and its b into P0 below.
                    val parameters = LazyJavaScope.u(context, descriptor, constructor.h())
                    val collection2 = ownerDescriptor.t()
                    val typeParameters = constructor.getTypeParameters()
                    val list2 = ArrayList<TypeParameterDescriptor>(IterableUtils.collectionSizeOrDefault(typeParameters, 10))
                    // Each constructor type parameter must resolve through context.b; if one does
                    // not, the !! throws a NullPointerException and the whole list is lost.
                    for (parameter in typeParameters) {
                        val descriptor = context.b.a(parameter as JavaTypeParameter)!!
                        list2.add(descriptor)
                    }
                    // Owner type parameters come first, then the constructor's own: owner <T> with
                    // constructor <U> gives [T, U].
                    val list3 = ListUtils.plus(collection2, list2)
                    // The Java visibility is mapped through UtilsKt.a before being stored together
                    // with the parameters and the combined type parameters.
                    descriptor.U0(parameters.a, UtilsKt.a(constructor.getVisibility()), list3)
                    descriptor.O0(false)
                    descriptor.P0(parameters.b)
                    descriptor.Q0(ownerDescriptor.s())
                    list.add(descriptor)
                }
                // The record-style constructor is built only when jClass.q() is true; its
                // annotations come from Annotations.Companion.a, the same value the fallback
                // constructor uses.
                val q = jClass.q()
                val a = Annotations.Companion.a
                if (q) {
                    val descriptor = JavaClassConstructorDescriptor.V0(
                        ownerDescriptor,
                        a, true,
                        b.a.j.a(jClass)
                    )
                    val list1 = jClass.j()
                    val list2 = ArrayList<ValueParameterDescriptorImpl>(list1.size)
                    // Record component types are resolved with COMMON usage and the boolean false,
                    // whereas the fallback path below passes true.
                    val attributes: JavaTypeAttributes = JavaTypeAttributesKt.a(TypeUsage.COMMON, false, null, 6)
                    val iterator = list1.iterator()
                    // i numbers the parameters in component order, so three components get indexes
                    // 0, 1 and 2.
                    var i = 0
                    while (iterator.hasNext()) {
                        val component = iterator.next() as JavaRecordComponent
                        val d: JavaTypeResolver = b.d
                        val a1: JavaResolverComponents = b.a
                        val type: KotlinType = d.d(component.getType(), attributes)
                        list2.add(
                            ValueParameterDescriptorImpl(
                                descriptor, null, i, a,
                                component.getName(), type, false, false, false, null,
                                a1.j.a(component)
                            )
                        )
                        i++
                    }
                    descriptor.P0(false)
                    // A visibility equal to JavaDescriptorVisibilities.b becomes
                    // JavaDescriptorVisibilities.c, and any other owner visibility is kept; the
                    // fallback constructor applies the same rule.
                    var visibility: DescriptorVisibility = ownerDescriptor.getVisibility()
                    if (visibility == JavaDescriptorVisibilities.b) {
                        visibility = JavaDescriptorVisibilities.c
                    }
                    descriptor.T0(list2, visibility)
                    descriptor.O0(false)
                    descriptor.Q0(ownerDescriptor.s())
                    val s = MethodSignatureMappingKt.a(descriptor, 2)
                    // the record constructor is only added when no declared constructor has the same signature
                    if (list.none { MethodSignatureMappingKt.a(it, 2) == s }) {
                        list.add(descriptor)
                    }
                }
                // Runs after the declared and record constructors are collected and before the
                // emptiness check below, so any entries it adds to list count toward that check.
                m.a.x.g(ownerDescriptor, list, m)
                val r: SignatureEnhancement = m.a.r
                var collection1: Collection<*> = list
                // Only an empty list gets a fallback; when jClass.o() is false, descriptor stays
                // null and listOfNullable turns it into an empty list.
                if (list.isEmpty()) {
                    val o1 = jClass.o()
                    jClass.A()
                    var descriptor: JavaClassConstructorDescriptor? = null
                    if (o1) {
                        val a1: JavaResolverComponents = b.a
                        val d: JavaTypeResolver = b.d
                        val desc = JavaClassConstructorDescriptor.V0(ownerDescriptor, a, true,
                            a1.j.a(jClass))
                        descriptor = desc
                        val list1: List<ValueParameterDescriptor>
                        if (o1) {
                            val collection2 = jClass.F()
                            val list2 = ArrayList<ValueParameterDescriptor>(collection2.size)
                            list1 = list2
                            val attributes: JavaTypeAttributes = JavaTypeAttributesKt.a(TypeUsage.COMMON, true, null, 6)
                            val list3 = ArrayList<JavaMethod>()
                            val list4 = ArrayList<JavaMethod>()
                            // Methods of jClass.F() are split: those named JvmAnnotationNames.b go
                            // to list3, and all others keep their order in list4.
                            for (o2 in collection2) {
                                if ((o2 as JavaMethod).getName() == JvmAnnotationNames.b) {
                                    list3.add(o2)
                                } else {
                                    list4.add(o2)
                                }
                            }
                            // Only the first matching method becomes a parameter; any further
                            // matches are dropped.
                            val method = ListUtils.firstOrNull(list3) as JavaMethod?
                            if (method != null) {
                                val type: ReflectJavaType = method.i()
                                val pair: Pair<KotlinType, KotlinType?>
                                // For an array type, the pair holds the resolved array type and
                                // its resolved element type D(); otherwise the second slot is
                                // null. Both are handed to memberScope.v at index 0.
                                if (type is JavaArrayType) {
                                    pair = Pair(
                                        d.c(type, attributes, true),
                                        d.d((type as JavaArrayType).D(), attributes)
                                    )
                                } else {
                                    pair = Pair(d.d(type, attributes), null)
                                }
                                memberScope.v(
                                    list2,
                                    desc,
                                    0,
                                    method,
                                    pair.first,
                                    pair.second
                                )
                            }
                            // The other methods' indexes shift by one when a matching method took
                            // slot 0: with [match, x, y], x gets 1 and y gets 2; with no match, x
                            // gets 0 and y gets 1.
                            val i = if (method != null) 1 else 0
                            var i1 = 0
                            for (method1 in list4) {
                                memberScope.v(
                                    list2, desc, i1 + i,
                                    method1, d.d(method1.i(), attributes), null
                                )
                                i1++
                            }
                        } else {
                            list1 = Collections.emptyList()
                        }
                        desc.P0(false)
                        var visibility: DescriptorVisibility = ownerDescriptor.getVisibility()
                        if (visibility == JavaDescriptorVisibilities.b) {
                            visibility = JavaDescriptorVisibilities.c
                        }
                        desc.T0(list1, visibility)
                        // The fallback passes true to O0, where declared and record constructors
                        // pass false.
                        desc.O0(true)
                        desc.Q0(ownerDescriptor.s())
                    }
                    collection1 = ArrayUtils.listOfNullable(descriptor)
                }
                // Every list built here, empty or not, goes through the enhancement r.c with
                // context m before being copied to a list.
                return ListUtils.toList(r.c(m, collection1))
            }
            else -> {
                val v = LazyJavaClassMemberScope.v
                // Case 1 ignores jClass and the built constructors and returns a set, so
                // duplicates from m.a.x.d collapse.
                return ListUtils.toSet(m.a.x.d(memberScope.n, m))
            }
        }
    }

    /**
     * The (memberScope, context) parameter order selects case 0; the reversed order in the next
     * constructor selects case 1.
     */
    constructor(
        memberScope: LazyJavaClassMemberScope,
        context: LazyJavaResolverContext
    ) {
        caseIndex = 0
        this.memberScope = memberScope
        this.context = context
    }

    constructor(
        context: LazyJavaResolverContext,
        memberScope: LazyJavaClassMemberScope
    ) {
        caseIndex = 1
        this.context = context
        this.memberScope = memberScope
    }

    @JvmField
    val caseIndex: Int
    @JvmField
    val context: LazyJavaResolverContext
    @JvmField
    val memberScope: LazyJavaClassMemberScope
}
