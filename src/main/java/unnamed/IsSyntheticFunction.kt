/*
 * A Kotlin function reference whose invoke casts its argument to java.lang.reflect.Member and
 * returns isSynthetic as a boxed Boolean; the companion holds one shared instance.
 */
package unnamed

import java.lang.reflect.Member
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [Member.isSynthetic].
 */
class IsSyntheticFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Any argument that is not a Member fails with ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        val member = o as Member
        return member.isSynthetic
    }

    companion object {
        @JvmField
        val INSTANCE = IsSyntheticFunction(1, Member::class.java, "isSynthetic", "isSynthetic()Z", 0)
    }
}
