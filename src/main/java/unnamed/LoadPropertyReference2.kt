/*
 * Wraps MemberDeserializer.loadProperty as a two-argument function object. The shared
 * loadPropertyReference casts its first argument to the deserializer and its second to a
 * ProtoBuf.Property, then returns whatever loadProperty returns.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

class LoadPropertyReference2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Arguments of the wrong type fail here with a ClassCastException before loadProperty is
        // reached.
        val deserializer = p1 as MemberDeserializer
        val property = p2 as ProtoBuf.Property
        return deserializer.loadProperty(property)
    }

    companion object {
        @JvmField
        val loadPropertyReference: LoadPropertyReference2 = LoadPropertyReference2(
            2,
            MemberDeserializer::class.java,
            "loadProperty",
            "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;",
            0
        )
    }
}
