/*
 * Implements a single callable object that stands in for many unrelated small functions. The Int
 * kind given at construction picks one branch of invoke, and primary and secondary hold the two
 * captured values, which that branch casts back to its own types. The branches cover several jobs:
 * annotation and type-qualifier checks for Java signatures, lookups of classes and enum entries in
 * reflection scopes, cleanup of connections, frame awaiters, HTTP calls and pending continuations,
 * key handlers for focus and text selection, mention insertion, adapters from a list index to an
 * item, and constraint-layout placement. The same object also acts as an OkHttp Callback, with
 * secondary as the continuation it resumes. All three fields are fixed at construction, so an
 * instance always runs the same branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.CancellationSignal
import android.view.InputDevice
import android.view.KeyEvent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.key.type

import java.io.IOException
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import androidx.compose.runtime.State

// One class serving many small functions; "kind" selects which one invoke() runs.
class DispatchingLambda4 : Function1<Any, Any?>, Callback
{
    // Accepts any kind, but primary and secondary must have the types that kind's branch casts to.
    // A mismatch is not caught here and surfaces later as a ClassCastException inside invoke.
    constructor(kind: Int, primary: Any?, secondary: Any?)
    {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Fixes kind at 12 and stores the constructor and the projection list, so invoke sees only
    // those two values. The attributes and nullable arguments are not kept in any field.
    constructor(typeConstructor: TypeConstructor, arguments: List<TypeProjection>, attributes: TypeAttributes, nullable: Boolean)
    {
        this.kind = 12
        this.primary = typeConstructor
        this.secondary = arguments
    }

    // p1 is the single argument, and its expected type depends on kind, as do the result and its
    // type (a Boolean, a descriptor, a list, null or Unit). Passing an argument of the wrong type
    // throws ClassCastException from the cast at the top of the branch.
    override fun invoke(p1: Any): Any?
    {
        when (kind)
        {
            // Kind 0 decides whether an annotation applies to the type. The result is true in
            // three cases: a PossiblyExternalAnnotationDescriptor whose b() holds; a
            // LazyJavaAnnotationDescriptor with h set or with TYPE_PARAMETER_BOUNDS applicability;
            // or a non-null type passing KotlinBuiltIns.F whose annotation, resolved through
            // StandardNames.FqNames.t, lists "TYPE". For example, a target list of ["FIELD",
            // "TYPE"] gives true and ["FIELD"] gives false.
            0 ->
            {
                val parts = this.primary as JavaSignatureParts
                val typeWithQualifiers = this.secondary as TypeWithQualifiers
                val type = typeWithQualifiers.type
                val context = parts.resolverContext
                val it = p1 as AnnotationDescriptor
                var result = false
                // When this first test passes, none of the later checks run, and the branch
                // returns true through result.
                if (it is PossiblyExternalAnnotationDescriptor && it.b())
                {
                    result = true
                }
                else
                {
                    if (it is LazyJavaAnnotationDescriptor)
                    {
                        // Returns at once, so the type and target checks below are skipped for
                        // these annotations.
                        if (it.h || parts.applicabilityType == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS)
                        {
                            return true
                        }
                    }

                    // A null type, or one failing F, leaves result false without looking at the
                    // annotation's targets.
                    if (type != null && KotlinBuiltIns.F(type as KotlinType))
                    {
                        val annotationTypeQualifierResolver = context.a.q;
                        val annotationDescriptor =
                            annotationTypeQualifierResolver.c(it, StandardNames.FqNames.t)

                        var targetsType = false
                        // A null lookup means no target list was found, so targetsType stays
                        // false.
                        if (annotationDescriptor != null)
                        {
                            val imListOf =
                                annotationTypeQualifierResolver.a(annotationDescriptor, false)

                            if (imListOf.isNotEmpty())
                            {
                                for (imElement in imListOf)
                                {
                                    // The match is exact and case-sensitive, and every element is
                                    // cast to String, so an element of any other type throws here.
                                    if ((imElement as String) == "TYPE")
                                    {
                                        targetsType = true
                                        break
                                    }
                                }
                            }
                        }

                        if (targetsType)
                        {
                            result = true
                        }
                    }
                }

                return result
            }

            // Kind 1 returns the qualifiers for the type position given as p1. A non-null entry in
            // info.a at that index wins; otherwise the branch uses the captured array, and any
            // index outside it falls back to JavaTypeQualifiers.e. For example, with an array of
            // size 2, no info entry, and index 5, the result is e.
            1 ->
            {
                val info = this.primary as TypeEnhancementInfo?
                val qualifiers = this.secondary as Array<JavaTypeQualifiers>
                val it = (p1 as Number).toInt()
                if (info != null)
                {
                    val javaTypeQualifiers = info.a[it]
                    if (javaTypeQualifiers != null)
                    {
                        return javaTypeQualifiers
                    }
                }

                // The bounds check covers negative indices as well as those past the end, so
                // lookups never throw here.
                if (it >= 0 && it < qualifiers.size)
                {
                    return qualifiers[it]
                }
                else
                {
                    return JavaTypeQualifiers.e
                }
            }

            // Kind 2 expands a type into one TypeWithQualifiers per pair of type parameter and
            // type argument, walked in lockstep. It returns null when the type is null, when t()
            // finds no constructor, or when both parts.h() and context.G(a) hold. The walk stops
            // at the shorter list: 2 parameters and 3 arguments give 2 children.
            2 ->
            {
                val parts = this.primary as AbstractSignatureParts
                val context = this.secondary as TypeSystemContext
                val parent = p1 as TypeWithQualifiers
                var result: Any? = null
                val a = parent.type
                if (!parts.h() || a == null || !context.G(a))
                {
                    if (a != null)
                    {
                        val constructor = context.t(a)
                        if (constructor != null)
                        {
                            val arguments = context.a0(constructor)
                            val typeArguments = context.R(a)
                            val argumentsIterator = arguments.iterator()
                            val typeArgumentsIterator = typeArguments.iterator()
                            // This value only sets the initial capacity; the loop below decides
                            // how many children are actually added.
                            val counts = minOf(IterableHelpers.sizeOrDefault(arguments, 10), IterableHelpers.sizeOrDefault(typeArguments, 10))
                            val newSignatureParts = ArrayList<TypeWithQualifiers>(counts)

                            while (argumentsIterator.hasNext() && typeArgumentsIterator.hasNext())
                            {
                                val parameter = argumentsIterator.next() as TypeParameterMarker?
                                val typeArgument = typeArgumentsIterator.next() as TypeArgumentMarker
                                val kotlinType = context.n0(typeArgument)
                                val containerContext = parent.qualifiers

                                // When n0 yields no type, the child gets a null type and the
                                // parent's qualifiers unchanged. In this case and below, a null
                                // parameter makes the !! throw NullPointerException.
                                if (kotlinType == null)
                                {
                                    newSignatureParts.add(TypeWithQualifiers(null, containerContext, parameter!!))
                                    continue
                                }

                                // Otherwise the child's qualifiers come from passing the parent's
                                // qualifiers and parts.c(kotlinType) to parts.b().b.
                                val containerQualifiers =
                                    parts.b().b(containerContext, parts.c(kotlinType))
                                newSignatureParts.add(TypeWithQualifiers(kotlinType, containerQualifiers, parameter!!))
                            }

                            result = newSignatureParts
                        }
                    }
                }

                return result
            }

            // Kind 3 runs on failure and ignores the Throwable. Under registry.lock it sets
            // closed, closes the connection of every live holder, drops that holder's reference to
            // it, and then empties the holder list. After leaving the lock it clears the collector
            // scope's current value and releases its signal.
            3 ->
            {
                val e = p1 as Throwable
                val registry = this.primary as ConnectionRegistry
                synchronized(registry.lock)
                {
                    registry.closed = true;
                    val connections = registry.holders.content;
                    val connectionsSize = registry.holders.size;
                    // The loop is bounded by the stored size rather than the length of the content
                    // array, so spare slots past size are never read.
                    for (i in 0 until connectionsSize)
                    {
                        val reference = (connections[i]) as WeakEntry<ConnectionHolder>;
                        val holder = reference.get();
                        // A weak entry whose holder has been collected returns null and is
                        // skipped; there is nothing to close for it.
                        if (holder != null)
                        {
                            val connection = holder.connection;
                            if (connection != null)
                            {
                                connection.closeConnection();
                                holder.connection = null;
                            }
                        }
                    }

                    registry.holders.clear();
                }

                val collector = this.secondary as ViewScopeCollector
                collector.scope.current.set(null);
                collector.scope.signal.release();
                return Unit
            }

            // Kind 4 ignores the Throwable and removes the captured awaiter from the clock's list
            // while holding the clock's lock. If the awaiter is not in the list, nothing changes.
            4 ->
            {
                val e = p1 as Throwable
                val clock = this.primary as FrameAwaiterClock
                val awaiter = this.secondary as FrameAwaiter;
                synchronized(clock.lock)
                {
                    clock.awaiters.remove(awaiter);
                }

                return Unit
            }

            // Kind 5 ignores the Throwable and unregisters the captured awaiter as a frame
            // callback on the clock's choreographer.
            5 ->
            {
                val e = p1 as Throwable
                val clock = this.primary as ChoreographerClock
                clock.choreographer.removeFrameCallback(this.secondary as FrameAwaiter)
                return Unit
            }

            // Kind 6 never consumes the key event, because it always returns false. Its only
            // effect is to set the captured state to false whenever the condition is not
            // satisfied.
            6 ->
            {
                val it = (p1 as KeyInput).nativeEvent
                val state = this.secondary as State<Boolean>
                val condition = this.primary as FocusCondition
                if (!condition.isSatisfied())
                {
                    state.setValue(false)
                }

                return false
            }

            // Kind 7 cancels the captured call and swallows any Throwable from cancel, so this
            // cleanup never throws.
            7 ->
            {
                val e = p1 as Throwable
                val call = this.primary as Call
                try
                {
                    call.cancel();
                }
                catch (ignored: Throwable)
                {
                }

                return Unit
            }

            // Kind 8 consumes the back key only when the handle state is Selection and
            // KeyEvents.typeOf returns 1. In that case it deselects with null and returns true;
            // every other event returns false and is left unhandled.
            8 ->
            {
                val it = (p1 as KeyInput).nativeEvent

                val editorState = this.primary as EditorState
                val selection = this.secondary as SelectionController
                if (editorState.handleState() == HandleState.Selection && it.keyCode == KeyEvent.KEYCODE_BACK && KeyEvents.typeOf(it) == 1)
                {
                    selection.deselect(null);
                    return true
                }

                return false
            }

            // Kind 9 ignores the Throwable. It first cancels the signal if one was captured, then
            // completes the handle with null, so a null signal still leads to completion.
            9 ->
            {
                val e = p1 as Throwable;
                val signal = this.primary as CancellationSignal?;
                signal?.cancel();
                val completion = this.secondary as CompletionHandle;
                completion.complete(null);
                return Unit
            }

            // Kind 10 builds a synthetic descriptor for the enum entry named by p1, owned by the
            // captured class. Its annotations come from a DispatchingFunction of kind 3 that
            // captures the class and the entry's proto.
            10 ->
            {
                val entryData = this.primary as EnumEntryData;
                val classDescriptor = this.secondary as DeserializedClassDescriptor
                val w = classDescriptor.w
                val name = p1 as Name
                // A name missing from entryProtos yields null rather than an exception.
                val classProto = entryData.entryProtos[name] as ProtoBuf.EnumEntry? ?: return null
                return EnumEntrySyntheticClassDescriptor.I0(
                    w.a.a, classDescriptor, name, entryData.memberNames,
                    DeserializedAnnotations(w.a.a, DispatchingFunction(3, classDescriptor, classProto)), SourceElement.h_2
                )
            }

            // Kind 11 creates a TrackedSnapshot with a fresh id and the two captured observer
            // functions. Because of the post-increment, if nextId is 7 this snapshot gets id 7 and
            // nextId becomes 8. Holding the lock keeps two concurrent callers from receiving the
            // same id.
            11 ->
            {
                val invalid = p1 as SnapshotInvalidations
                var id = 0L;
                synchronized(SnapshotIds.lock)
                {
                    id = SnapshotIds.nextId++;
                }

                val readObserver = this.primary as (Any?) -> Any?;
                val writeObserver = this.secondary as (Any?) -> Any?;
                return TrackedSnapshot(id, invalid, readObserver, writeObserver)
            }

            // Kind 12 calls KotlinTypeFactory.b with the refiner passed in and the captured
            // constructor and arguments. The branch returns null.
            12 ->
            {
                val typeConstructor = this.primary as TypeConstructor
                val arguments = this.secondary as List<TypeProjection>;
                KotlinTypeFactory.b(typeConstructor, p1 as KotlinTypeRefiner, arguments)
                return null
            }

            // Kind 13 ignores the Throwable and removes the captured continuation from the pending
            // list under the registry's lock. Removal is by equality, and a continuation that is
            // not in the list is a no-op.
            13 ->
            {
                val e = p1 as Throwable
                val registry = this.primary as PendingCallRegistry
                val continuation = this.secondary as ResumableContinuation<Response>
                synchronized(registry.lock)
                {
                    (registry.pending as ArrayList<Any?>).remove(continuation)
                }

                return Unit
            }

            // Kind 14 resolves the nested class named by p1, trying three sources in order. If the
            // set from scope.r contains the name, it asks the Java class finder; if the set from
            // scope.s contains it, it collects generated classes through context.a.x; otherwise it
            // looks for a field in the map from scope.t. The result stays null when no source
            // produces a class.
            14 ->
            {
                val scope = primary as LazyJavaClassMemberScope;
                val context = secondary as LazyJavaResolverContext;
                val name = p1 as Name;
                var result: ClassDescriptor? = null;
                if ((scope.r.invoke() as Set<*>).contains(name))
                {
                    val javaClass = context.a.b.a(JavaClassFinder.Request(DescriptorUtilsKt.f(scope.n).d(name), scope.o, 2));
                    if (javaClass != null)
                    {
                        // The new descriptor is also handed to context.a.s.a before it is
                        // returned.
                        result = LazyJavaClassDescriptor(context, scope.n, javaClass, null);
                        context.a.s.a(result);
                    }
                } else if ((scope.s.invoke() as Set<*>).contains(name))
                {
                    val imListBuilder = mutableListOf<Any?>();
                    context.a.x.a(scope.n, name, imListBuilder, context);
                    val imList = imListBuilder.toList();
                    val size = imList.size;
                    // Zero generated classes leaves the result null and one is returned as is. Two
                    // or more, such as two generated classes with the same name, go to
                    // Diagnostics.failWith with the whole list.
                    if (size != 0)
                    {
                        if (size == 1)
                        {
                            result = CollectionHelpers.single(imList) as ClassDescriptor?
                        } else
                        {
                            Diagnostics.failWith(
                                imList,
                                "Multiple classes with same name are generated: "
                            )
                        }
                    }

                } else
                {
                    // Only names found in neither set reach this field lookup, and a name with no
                    // matching field gives null.
                    val field = (scope.t.invoke() as Map<*, *>)[name] as JavaField?;
                    if (field != null)
                    {
                        val lazyNames = context.a.a.b(ScopeFunction(scope, 2));
                        result = EnumEntrySyntheticClassDescriptor.I0(
                            context.a.a,
                            scope.n,
                            name,
                            lazyNames,
                            LazyJavaAnnotationsKt.a(context, field),
                            context.a.j.a(field)
                        );
                    }

                }

                return result
            }

            // Kind 15 returns the captured function alone when its name equals p1. For any other
            // name it returns the concatenation of scope.N(name) and scope.O(name).
            15 ->
            {
                val function = this.primary as SimpleFunctionDescriptor;
                val scope = this.secondary as LazyJavaClassMemberScope
                val name = p1 as Name;
                val descriptors = if (function.name == name) listOf(function) else CollectionHelpers.plus(scope.N(name), scope.O(name));
                return descriptors;
            }

            // Kind 16 looks up the class for the request. It first looks for a Kotlin binary
            // class, by the request's Java element when present or by ClassId otherwise. A class
            // header of kind CLASS is deserialized and returned if found; other header kinds give
            // null; when nothing is found, it falls back to a Java class, which it wraps only if
            // that class lies in this package.
            16 ->
            {
                val scope = this.primary as LazyJavaPackageScope
                val context = this.secondary as LazyJavaResolverContext
                val request = p1 as ClassLookupRequest;
                var reflectClass: ReflectKotlinClass? = null
                val packageFqName = scope.o.p
                val className = request.name
                var classElement: JavaClass? = request.classElement
                val classId = ClassId(packageFqName, className)
                var result: ClassDescriptor? = null
                var kotlinClassOrNotFound: Any? = null
                val components = context.a
                val kotlinClass = if (classElement != null) components.c.b(
                    classElement,
                    scope.w()
                ) else components.c.a(classId, scope.w())
                reflectClass = kotlinClass?.a
                val classId2: ClassId? = if (reflectClass != null)
                {
                    ReflectClassUtilKt.a(reflectClass.a);
                } else
                {
                    null
                };

                // The do-while(false) loop runs exactly once and serves as a block that break@r4
                // can leave. Every break ends at the final return result.
                r4@ do
                {
                    // When classId2 exists and either g() or c holds, the branch exits with a null
                    // result before any classification.
                    if (classId2 != null && (classId2.g() || classId2.c))
                    {
                        break@r4;
                    }

                    // NotFound is the default, so a missing binary class, or a CLASS whose
                    // deserialization yields nothing, takes the Java fallback path.
                    kotlinClassOrNotFound = LazyJavaPackageScope.KotlinClassLookupResult.NotFound.d;
                    if (reflectClass != null)
                    {
                        if (reflectClass.b.a == KotlinClassHeader.Kind.CLASS)
                        {
                            val deserializedDescriptorResolver = scope.b.a.d
                            val classData = deserializedDescriptorResolver.f(reflectClass)
                            val classDescriptor =
                                classData?.let {
                                    deserializedDescriptorResolver.c().t.b.invoke(
                                        ClassKey(ReflectClassUtilKt.a(reflectClass!!.a), it)
                                    ) as ClassDescriptor?;
                                }

                            if (classDescriptor != null)
                            {
                                kotlinClassOrNotFound =
                                    LazyJavaPackageScope.KotlinClassLookupResult.Found(
                                        classDescriptor
                                    );
                            }
                        } else
                        {
                            kotlinClassOrNotFound =
                                LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass.d;
                        }

                    }

                    if (kotlinClassOrNotFound is LazyJavaPackageScope.KotlinClassLookupResult.Found)
                    {
                        result = (kotlinClassOrNotFound as LazyJavaPackageScope.KotlinClassLookupResult.Found).d;
                        break@r4
                    } else if (kotlinClassOrNotFound is LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass)
                    {
                        // A synthetic class stops the search, and the branch returns null.
                        break@r4
                    } else if (kotlinClassOrNotFound is LazyJavaPackageScope.KotlinClassLookupResult.NotFound)
                    {
                        // The Java class finder is asked only when the request did not already
                        // carry a class element.
                        if (classElement == null)
                        {
                            classElement = components.b.a(JavaClassFinder.Request(classId, null, 4));
                        }

                        if (LightClassOriginKind.BINARY == null)
                        {
                            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(classElement).append("\nClassId: ").append(classId)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            val finder = components.c
                            val version = scope.w()
                            val foundClass = finder.b(classElement!!, version)
                            val message = builder.append(foundClass?.a)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(KotlinClassFinderKt.a(components.c, classId, scope.w())).append('\n').toString()
                            throw IllegalStateException(message)
                        }

                        // A class is created only when c() returns a name whose a.c() is false and
                        // whose b() equals scope.o.p, the value used above as the ClassId package.
                        if (classElement != null)
                        {
                            val fqName = classElement.c()
                            if (fqName != null)
                            {
                                if (!fqName.a.c() && fqName.b() == scope.o.p)
                                {
                                    result = LazyJavaClassDescriptor(context, scope.o, classElement, null);
                                    components.s.a(result);
                                    break@r4
                                }
                            }
                        }

                        // The fallback failed, either because there is no Java class or because it
                        // does not match the package, so the branch returns null directly.
                        return null
                    } else
                    {
                        // Found, SyntheticClass and NotFound are the only results handled; any
                        // other value reaching here raises.
                        UnreachableBranch.raise();
                    }
                } while (false)

                return result

            }

            // Kind 17 passes the captured overridden member first and the argument second to
            // strategy.c. Swapping the two would change which member is treated as overridden.
            17 ->
            {
                val descriptor = p1 as CallableMemberDescriptor
                val strategy = this.primary as NonReportingOverrideStrategy
                val overridden = this.secondary as CallableMemberDescriptor
                strategy.c(overridden, descriptor);
                return Unit
            }

            // Kind 18 handles D-pad navigation. It acts only on KeyDown events from a non-null
            // device that supports the D-pad source, that is not virtual or comes from HDMI, and
            // whose source is not the keyboard. The four arrow keys return the result of
            // moveFocus; the center key shows the keyboard if a controller exists and always
            // consumes the event. Any other key returns false.
            18 ->
            {
                val it = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent;
                val focus = primary as androidx.compose.ui.focus.FocusManager;
                var result: Boolean = false;
                val device = it.device;
                // For example, a virtual device sending from the HDMI source passes this test,
                // while a virtual device sending from any other source does not.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && (!device.isVirtual || it.source == InputDevice.SOURCE_HDMI) && (p1 as androidx.compose.ui.input.key.KeyEvent).type == androidx.compose.ui.input.key.KeyEventType.KeyDown && (it.source != InputDevice.SOURCE_KEYBOARD))
                {
                    if (it.keyCode == KeyEvent.KEYCODE_DPAD_UP)
                    {
                        result = focus.moveFocus(androidx.compose.ui.focus.FocusDirection.Up);
                    } else if (it.keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                    {
                        result = focus.moveFocus(androidx.compose.ui.focus.FocusDirection.Down);
                    } else if (it.keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                    {
                        result = focus.moveFocus(androidx.compose.ui.focus.FocusDirection.Left);
                    } else if (it.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    {
                        result = focus.moveFocus(androidx.compose.ui.focus.FocusDirection.Right);
                    } else if (it.keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                    {
                        // secondary is cast only on this path, so arrow keys work whatever value
                        // was captured as secondary.
                        val editorState = secondary as androidx.compose.foundation.text.LegacyTextFieldState;
                        val keyboard = editorState.keyboardController;
                        if (keyboard != null)
                        {
                            keyboard.show();
                        }
                        result = true;
                    }
                }

                return result
            }

            // Kind 19 reads the list item at the index given as p1 and returns the mapper's result
            // for it. An index outside the list throws IndexOutOfBoundsException.
            19 ->
            {
                val index = (p1 as Number).toInt()
                return (primary as ItemMapper<Any?>).invoke((secondary as List<*>)[index])
            }

            // Kind 20 applies the captured suggestion; the argument is only type-checked. It
            // clears the suggestion list, records "@" plus the handle in both maps of the store,
            // and then replaces the text. If findIndex gives 2 for "hi @jo" and the handle is
            // "Jon", the new text is "hi @Jon" (length 7) and the selection is 6 to 6.
            20 ->
            {
                p1 as MentionSuggestion
                val composer = primary as MentionComposer;
                val suggestion = secondary as MentionSuggestion;

                composer.setSuggestions(emptyList());

                val mentionIndex = composer.mentionIndex
                val mention = StringHelpers.concat("@", suggestion.handle)
                val store = mentionIndex.store
                // Both maps use the same key, lowercased with Locale.ROOT so that the result does
                // not depend on the device language.
                store.idsByMention.put(mention.lowercase(Locale.ROOT), suggestion.id)
                store.suggestionsByMention.put(mention.lowercase(Locale.ROOT), suggestion)
                val spaceIndex = TextHelpers.findIndex(composer.currentState().value.text, " ", 0, 6)
                val newValue: TextInputValue
                // An index of 0 or below, including when no space is found, replaces the whole
                // text with the mention alone.
                if (spaceIndex > 0)
                {
                    val newText = composer.currentState().value.text.substring(0, spaceIndex + 1) + mention
                    val cursor = newText.length - 1
                    val selection = TextRanges.of(cursor, cursor)
                    newValue = TextInputValue(4, newText, selection)
                } else
                {
                    newValue = TextInputValue(6, mention, 0L)
                }
                composer.textValue.setValue(newValue);

                return Unit
            }

            // Kind 21 works like kind 19, but the captured list must be an ArrayList; an index out
            // of range throws.
            21 ->
            {
                val index = (p1 as Number).toInt()
                return (primary as ItemTransformer<Any?>).invoke((secondary as ArrayList<*>)[index])
            }

            // Kind 22 sends the event's payload to the first function, then runs the second. The
            // callback runs only if delivering the payload did not throw.
            22 ->
            {
                var event = p1 as ReporterEventWrapper;
                (primary as Function1<Any?, Unit>).invoke(event.payload);
                (secondary as Function0<Unit>).invoke()
                return Unit
            }
            // Kind 23 checks only the argument's type and ignores it otherwise. The captured event
            // is the one delivered.
            23 ->
            {
                p1 as ReporterEventWrapper;
                (primary as Function1<Any?, Unit>).invoke(secondary as BaseReporterEvent);
                return Unit
            }

            // Kind 24 passes both the index and the item at that index to the mapper.
            24 ->
            {
                val index = (p1 as Number).toInt()
                return (primary as IndexedMapper).invoke(index, (secondary as List<*>)[index])
            }

            // Kind 25 places an element next to the captured neighbour according to
            // spec.alignment. Center and Left both start at the neighbour's end, with 4dp and no
            // gap respectively. Right sits between the parent's start and the neighbour's start.
            // Top sits 2dp below the neighbour and Bottom 2dp above it. Center, Top and Bottom use
            // the collapsed dimension state; Left and Right use the expanded one. Any other
            // alignment leaves the constraints unchanged.
            25 ->
            {
                val chain = p1 as androidx.constraintlayout.compose.ConstrainScope;
                val expandedState = ConstraintSetState.Expanded
                val collapsedState = ConstraintSetState.Collapsed
                val neighbour = secondary as androidx.constraintlayout.compose.ConstrainedLayoutReference;
                val neighbourEnd = neighbour.end;

                val end = chain.end;
                val start = chain.start;
                val bottom = chain.bottom;
                val top = chain.top;
                val parent = chain.parent;
                val spec = primary as AlignmentSpec;
                when (spec.alignment)
                {
                    Alignment4.Center ->
                    {
                        start.linkTo(neighbourEnd, 4.0.dp)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        chain.applyDimension(NotificationHelper(collapsedState, 15))
                    }
                    Alignment4.Left -> {
                        start.linkTo(neighbourEnd)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        chain.applyDimension(NotificationHelper(expandedState, 15))
                    }
                    Alignment4.Right -> {
                        start.linkTo(parent.start)
                        end.linkTo(neighbour.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        chain.applyDimension(NotificationHelper(expandedState, 15))
                    }
                    Alignment4.Top -> {
                        top.linkTo(neighbour.bottom, 2.0.dp)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        chain.applyDimension(NotificationHelper(collapsedState, 15))
                    }
                    Alignment4.Bottom -> {
                        top.linkTo(parent.top)
                        bottom.linkTo(neighbour.top, 2.0.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        chain.applyDimension(NotificationHelper(collapsedState, 15))
                    }
                    else -> {}
                }
                return Unit
            }
            // Kind 26 and the else branch run the same code: they call the callback with the index
            // and the list item at that index. Any kind above 26 ends up here.
            26 ->
            {
                val index = (p1 as Number).toInt()
                return (primary as IndexedCallback).invoke(index, (secondary as List<*>)[index])
            }
            else ->
            {
                val index = (p1 as Number).toInt()
                return (primary as IndexedCallback).invoke(index, (secondary as List<*>)[index])
            }
        }

    }

    // OkHttp onFailure
    override fun onFailure(call: Call, e: IOException)
    {
        // A canceled call does not resume the continuation at all. Any other failure resumes it
        // with the IOException, so secondary must be the continuation for any instance used as a
        // Callback.
        if (!call.isCanceled())
        {
            (secondary as ResumableContinuation<Response>).resumeWithException(e);
        }
    }

    // OkHttp onResponse
    override fun onResponse(call: Call, response: Response)
    {
        (secondary as ResumableContinuation<Response>).resume(response);
    }

    // Set once at construction and used to choose the invoke branch. Values 0 to 26 have their own
    // branches, and any other value shares the one for 26.
    val kind: Int;

    // Its type depends on kind. It may be null only where the branch uses a nullable cast, as
    // kinds 1 and 9 do.
    val primary: Any?;
    // Also serves as the continuation that onResponse and onFailure resume when the instance is
    // used as an OkHttp Callback.
    val secondary: Any?;

}
