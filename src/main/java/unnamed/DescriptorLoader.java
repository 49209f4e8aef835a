/*
 * Turns serialized member metadata into Kotlin reflection descriptors, one Name per call. The
 * package data keeps raw protobuf bytes keyed by name, and invoke looks up the bytes for the
 * requested name and decodes them. The kind fixed at construction picks the member sort. 0 returns
 * a collection of function descriptors, 1 a collection of property descriptors, and any other
 * value a single type-alias descriptor or null. Function and property bytes are parsed as a
 * sequence of messages, while a type alias is a single message. All three paths use the member
 * scope from the same package data, and its deserialization context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.DelegatedDescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoEnumFlagsUtilsKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class DescriptorLoader implements kotlin.jvm.functions.Function1 {
    /**
     * 0 means functions, 1 means properties and anything else means type aliases. The value is
     * fixed per instance, so one loader serves one member sort.
     */
    public final int kind;
    /**
     * Supplies the per-name byte maps and the member scope whose deserializers do the decoding.
     */
    public final DeserializedPackageData scope;

    public DescriptorLoader(DeserializedPackageData scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        Object descriptor;
        int kind = this.kind;
        // Starts as the shared empty list, so on the function and property paths a name with no
        // stored bytes gives an empty result rather than null.
        Collection collection2 = kotlin.collections.EmptyList.l;
        DeserializedPackageData deserializedPackageData = this.scope;
        switch (kind) {
            case 0:
                Name name = (Name) obj;
                // getClass acts as a null check, so a null name throws NullPointerException before
                // any lookup.
                name.getClass();
                LinkedHashMap linkedHashMap = deserializedPackageData.functionBytes;
                kotlin.reflect.jvm.internal.impl.metadata.o parser = ProtoBuf.Function.G;
                parser.getClass();
                DeserializedMemberScope deserializedMemberScope = deserializedPackageData.memberScope;
                // A missing key leaves the empty default in place, and the loop below then builds
                // an empty list.
                byte[] bArr = (byte[]) linkedHashMap.get(name);
                if (bArr != null) {
                    java.io.ByteArrayInputStream inputStream = new java.io.ByteArrayInputStream(bArr);
                    // The generator reads successive ProtoBuf.Function messages from one stream.
                    // The sequence is collected into a Collection here, so all parsing finishes
                    // before any descriptor is built.
                    DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1 nextProto = new DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1(parser, inputStream, deserializedMemberScope);
                    collection2 = (Collection) kotlin.sequences.SequencesKt.b0(NodeTraversal.generateSequence(nextProto));
                }
                Collection collection3 = collection2;
                Iterable iterable = (Iterable) collection3;
                // Sized to the number of parsed messages; the filter below can leave it shorter.
                ArrayList arrayList = new ArrayList(collection3.size());
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    ProtoBuf.Function function = (ProtoBuf.Function) it.next();
                    MemberDeserializer memberDeserializer = deserializedMemberScope.b.i;
                    function.getClass();
                    DeserializedSimpleFunctionDescriptor functionDescriptor = memberDeserializer.e(function);
                    // A descriptor that the scope's r check rejects is set to null and then
                    // skipped, so the list never contains nulls.
                    if (!deserializedMemberScope.r(functionDescriptor)) {
                        functionDescriptor = null;
                    }
                    if (functionDescriptor != null) {
                        arrayList.add(functionDescriptor);
                    }
                }
                // The scope's j receives the filtered list and the name before the result is
                // formed, so any change it makes to the list reaches the returned value.
                deserializedMemberScope.j(arrayList, name);
                descriptor = (Collection) kotlin.reflect.jvm.internal.impl.utils.CollectionsKt.a(arrayList);
                break;
            case 1:
                Name name2 = (Name) obj;
                name2.getClass();
                LinkedHashMap linkedHashMap2 = deserializedPackageData.propertyBytes;
                kotlin.reflect.jvm.internal.impl.metadata.t parser2 = ProtoBuf.Property.G;
                parser2.getClass();
                DeserializedMemberScope deserializedMemberScope2 = deserializedPackageData.memberScope;
                // Same lookup as the function path, but over the property map with the
                // ProtoBuf.Property parser.
                byte[] bArr2 = (byte[]) linkedHashMap2.get(name2);
                if (bArr2 != null) {
                    java.io.ByteArrayInputStream inputStream2 = new java.io.ByteArrayInputStream(bArr2);
                    DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1 nextProto2 = new DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1(parser2, inputStream2, deserializedMemberScope2);
                    collection2 = (Collection) kotlin.sequences.SequencesKt.b0(NodeTraversal.generateSequence(nextProto2));
                }
                Collection collection4 = collection2;
                Iterable iterable2 = (Iterable) collection4;
                ArrayList arrayList2 = new ArrayList(collection4.size());
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    ProtoBuf.Property property = (ProtoBuf.Property) it2.next();
                    MemberDeserializer memberDeserializer2 = deserializedMemberScope2.b.i;
                    property.getClass();
                    // Unlike functions, every property descriptor is kept; there is no filter
                    // step.
                    arrayList2.add(memberDeserializer2.f(property));
                }
                // The scope's k receives the list and the name before the result is formed, so any
                // change it makes to the list is returned.
                deserializedMemberScope2.k(arrayList2, name2);
                descriptor = (Collection) kotlin.reflect.jvm.internal.impl.utils.CollectionsKt.a(arrayList2);
                break;
            default:
                Name name3 = (Name) obj;
                name3.getClass();
                // Type aliases work from the scope's deserialization context directly and call no
                // scope hook afterwards.
                DeserializationContext deserializationContext = deserializedPackageData.memberScope.b;
                byte[] bArr3 = (byte[]) deserializedPackageData.typeAliasBytes.get(name3);
                if (bArr3 != null) {
                    java.io.ByteArrayInputStream inputStream3 = new java.io.ByteArrayInputStream(bArr3);
                    ExtensionRegistryLite extensionRegistryLite = deserializationContext.a.p;
                    // Parsed as one message using the context's extension registry; a null parse
                    // falls through to the null result.
                    ProtoBuf.TypeAlias typeAlias = (ProtoBuf.TypeAlias) ProtoBuf.TypeAlias.A.a(inputStream3, extensionRegistryLite);
                    if (typeAlias != null) {
                        MemberDeserializer memberDeserializer3 = deserializationContext.i;
                        // The name resolver and type table come from the member deserializer's
                        // context, and the new descriptor is built against them.
                        DeserializationContext deserializationContext2 = memberDeserializer3.a;
                        NameResolver nameResolver = deserializationContext2.b;
                        TypeTable typeTable = deserializationContext2.d;
                        typeAlias.getClass();
                        List list = typeAlias.v;
                        list.getClass();
                        Iterable iterable3 = (Iterable) list;
                        // Capacity comes from the annotation list's size, or 10 if that size
                        // cannot be read.
                        ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        Iterator it3 = iterable3.iterator();
                        while (it3.hasNext()) {
                            ProtoBuf.Annotation annotation = (ProtoBuf.Annotation) it3.next();
                            AnnotationDeserializer annotationDeserializer = memberDeserializer3.b;
                            annotation.getClass();
                            arrayList3.add(annotationDeserializer.a(annotation, nameResolver));
                        }
                        Annotations annotations = Annotations.Companion.a(arrayList3);
                        // The ProtoBuf.Visibility read from the alias's o field is converted to
                        // the descriptor visibility passed to the constructor.
                        DelegatedDescriptorVisibility visibility = ProtoEnumFlagsUtilsKt.a((ProtoBuf.Visibility) Flags.d.c(typeAlias.o));
                        // Created before its types are known. The resolved type parameters,
                        // underlying type and expanded type are passed to I0 afterwards, once a
                        // type deserializer tied to this descriptor exists.
                        DeserializedTypeAliasDescriptor deserializedTypeAliasDescriptor = new DeserializedTypeAliasDescriptor(deserializationContext2.a.a, deserializationContext2.c, annotations, NameResolverUtilKt.b(nameResolver, typeAlias.p), visibility, typeAlias, deserializationContext2.b, typeTable, deserializationContext2.e, deserializationContext2.g);
                        List list2 = typeAlias.q;
                        list2.getClass();
                        // The type deserializer comes from a context derived from this descriptor
                        // and the alias's type-parameter protos, so both types below are read in
                        // that context.
                        TypeDeserializer typeDeserializer = DeserializationContext.b(deserializationContext2, deserializedTypeAliasDescriptor, list2).h;
                        List typeParameters = typeDeserializer.b();
                        SimpleType simpleType;
                        // Bits of n say where each type is stored. Bit 4 means the type is the
                        // message in r, and bit 8 means it is resolved from s through the type
                        // table. For example, n = 36 (32 + 4) takes r here and, for the expanded
                        // type below, the table entry for u.
                        if ((typeAlias.n & 4) == 4) {
                            ProtoBuf.Type type = typeAlias.r;
                            type.getClass();
                            simpleType = typeDeserializer.d(type, false);
                        } else if ((typeAlias.n & 8) == 8) {
                            simpleType = typeDeserializer.d(typeTable.a(typeAlias.s), false);
                        } else {
                            // Neither bit is set. The message goes to
                            // Preconditions.throwIllegalState, and if that call returns, the
                            // result is null.
                            Preconditions.throwIllegalState("No underlyingType in ProtoBuf.TypeAlias");
                            descriptor = null;
                            break;
                        }
                        ProtoBuf.Type type2;
                        // The expanded type follows the same scheme, with bit 16 for the message
                        // in t and bit 32 for the table entry from u.
                        if ((typeAlias.n & 16) == 16) {
                            type2 = typeAlias.t;
                            type2.getClass();
                        } else if ((typeAlias.n & 32) == 32) {
                            type2 = typeTable.a(typeAlias.u);
                        } else {
                            Preconditions.throwIllegalState("No expandedType in ProtoBuf.TypeAlias");
                            descriptor = null;
                            break;
                        }
                        deserializedTypeAliasDescriptor.I0(typeParameters, simpleType, typeDeserializer.d(type2, false));
                        descriptor = deserializedTypeAliasDescriptor;
                        break;
                    }
                }
                // Reached when the name has no stored bytes or the parse gives null.
                descriptor = null;
                break;
        }
        return descriptor;
    }
}
