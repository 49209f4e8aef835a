/*
 * Gives a shared Function2 reference to MemberDeserializer.loadFunction. INSTANCE records arity 2,
 * the owner class, and the member's JVM signature for reflection.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

class LoadFunctionReference(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), Function2<Any?, Any?, Any?> {

    /**
     * p0 is the deserializer and p1 the proto function; any other types throw ClassCastException
     * at the casts. The loaded function descriptor is returned.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val deserializer = p0 as MemberDeserializer
        val function = p1 as ProtoBuf.Function
        return deserializer.loadFunction(function)
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference(
            2,
            MemberDeserializer::class.java,
            "loadFunction",
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            0,
        )
    }
}
