/*
 * One Function0 class serving four jobs in Kotlin reflection's property deserialization, picked by
 * a fixed index. Indices 2 and 3 load a ConstantValue for the property through the
 * annotation-and-constant loader. Indices 0 and 1 load nothing themselves; each builds a storage.c
 * from the storage manager around a new instance with index 2 or 3 and the same three captured
 * objects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class PropertyDeserializationLambda implements Function0 {
    /**
     * Index 0 pairs with 2 and 1 pairs with 3. Any index above 2, or any negative index, runs the
     * default branch.
     */
    public final int index;
    public final MemberDeserializer deserializer;
    public final ProtoBuf.Property property;
    public final DeserializedPropertyDescriptor propertyDescriptor;

    public PropertyDeserializationLambda(MemberDeserializer memberDeserializer, ProtoBuf.Property property, DeserializedPropertyDescriptor propertyDescriptor, int i) {
        this.index = i;
        this.deserializer = memberDeserializer;
        this.property = property;
        this.propertyDescriptor = propertyDescriptor;
    }
    
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeserializedPropertyDescriptor propertyDescriptor = this.propertyDescriptor;
        ProtoBuf.Property property = this.property;
        MemberDeserializer memberDeserializer = this.deserializer;
        // The three fields are copied to locals once, and the inner lambdas built below receive
        // the same deserializer, property and descriptor.
        switch (this.index) {
            case 0: {
                LockBasedStorageManager storageManager = memberDeserializer.a.a.a;
                PropertyDeserializationLambda lambda = new PropertyDeserializationLambda(memberDeserializer, property, propertyDescriptor, 2);
                return new kotlin.reflect.jvm.internal.impl.storage.c(storageManager, lambda);
            }
            case 1: {
                LockBasedStorageManager storageManager = memberDeserializer.a.a.a;
                PropertyDeserializationLambda lambda = new PropertyDeserializationLambda(memberDeserializer, property, propertyDescriptor, 3);
                return new kotlin.reflect.jvm.internal.impl.storage.c(storageManager, lambda);
            }
            case 2: {
                DeserializationContext deserializationContext = memberDeserializer.a;
                // The container and the loader are looked up on every invoke, not at construction.
                ProtoContainer container = memberDeserializer.a(deserializationContext.c);
                AnnotationAndConstantLoader loader = deserializationContext.a.e;
                // The return type is read when invoke runs, so it reflects the descriptor's state
                // at that moment.
                KotlinType returnType = propertyDescriptor.getReturnType();
                // Case 2 and the default case differ only in calling loader.e or loader.k. A
                // result that is not a ConstantValue throws ClassCastException, while null passes
                // the cast.
                return (ConstantValue) loader.e(container, property, returnType);
            }
            default: {
                DeserializationContext deserializationContext = memberDeserializer.a;
                ProtoContainer container = memberDeserializer.a(deserializationContext.c);
                AnnotationAndConstantLoader loader = deserializationContext.a.e;
                KotlinType returnType = propertyDescriptor.getReturnType();
                return (ConstantValue) loader.k(container, property, returnType);
            }
        }
    }
}
