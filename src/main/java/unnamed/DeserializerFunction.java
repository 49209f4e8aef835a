/*
 * A function object whose behaviour is fixed by $arity at construction. Arity 0 turns a name-table
 * index into a class descriptor, and 1 turns an index into a type alias descriptor or null. Any
 * other value pulls an abbreviated type from a ProtoBuf.Type, either inline or from the type
 * table. All three branches read from the TypeDeserializer's context a, which supplies the name
 * resolver b, the components a and the type table d.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public final class DeserializerFunction implements Function1 {
    public final int $arity;
    public final TypeDeserializer $this_typeSignatureDeserializer;

    public DeserializerFunction(TypeDeserializer typeDeserializer, int i) {
        this.$arity = i;
        this.$this_typeSignatureDeserializer = typeDeserializer;
    }

    @Override
    public final Object invoke(Object p0) {
        int arity = this.$arity;
        TypeDeserializer deserializer = this.$this_typeSignatureDeserializer;
        // Cases 0 and 1 need p0 to be a Number, and the default case needs a ProtoBuf.Type; any
        // other input throws ClassCastException at the cast.
        switch (arity) {
            case 0:
                int fqNameIndex = ((Number) p0).intValue();
                DeserializationContext context = deserializer.a;
                ClassId classId = NameResolverUtilKt.a(context.b, fqNameIndex);
                DeserializationComponents components = context.a;
                // Local classes are resolved through the class deserializer, others through the module
                return classId.c
                        ? (ClassDescriptor) components.t.b.invoke(new ClassLookupKey(classId, null))
                        : FindClassInModuleKt.b(components.b, classId);

            case 1:
                int aliasIndex = ((Number) p0).intValue();
                TypeDeserializer typeDeserializer = deserializer;
                DeserializationContext aliasContext = typeDeserializer.a;
                ClassId aliasId = NameResolverUtilKt.a(aliasContext.b, aliasIndex);
                // When aliasId.c is set, no module lookup happens and the result is null.
                if (!aliasId.c) {
                    ModuleDescriptor module = aliasContext.a.b;
                    // getClass() throws NullPointerException here if the module is null, before
                    // any lookup is tried.
                    module.getClass();
                    ClassifierDescriptor classifier = FindClassInModuleKt.b(module, aliasId);
                    // A classifier that exists but is not a type alias, or a missing one, also
                    // gives null.
                    return classifier instanceof TypeAliasDescriptor ? (TypeAliasDescriptor) classifier : null;
                } else {
                    return null;
                }

            default:
                ProtoBuf.Type type = (ProtoBuf.Type) p0;
                type.getClass();
                TypeTable typeTable = deserializer.a.d;
                Object abbreviated;
                // The inline type x is checked first, so with n = 768 both bits 256 and 512 are
                // set and x is returned without touching the type table.
                if ((type.n & 256) == 256) {
                    abbreviated = type.x;
                } else {
                    // Only when bit 256 is clear and bit 512 is set is the index y resolved
                    // through the type table; with neither bit set the result is null.
                    abbreviated = (type.n & 512) == 512
                            ? (typeTable.a(type.y))
                            : null;
                }
                return abbreviated;
        }
    }
}
