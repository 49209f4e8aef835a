/*
 * Wraps TypesJVMKt.typeToString as a Function1<Type, String> function reference. The shared
 * instance records arity 1, owner class, name and JVM signature for reflection, and invoke only
 * delegates to that function.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.TypesJVMKt

class TypeToStringReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Type, String> {

    override fun invoke(type: Type): String = TypesJVMKt.typeToString(type)

    companion object {
        @JvmField
        val instance = TypeToStringReference(
            1, TypesJVMKt::class.java, "typeToString",
            "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1
        )
    }
}
