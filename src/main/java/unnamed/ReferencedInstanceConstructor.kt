/*
 * Exposes `ReferencedInstance`'s no-argument constructor as a `Function0`. `INSTANCE` is the
 * shared reference that callers use.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// Constructor reference that creates a new ReferencedInstance.
class ReferencedInstanceConstructor(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), Function0<Any?> {

    override fun invoke(): Any? {
        return ReferencedInstance()
    }

    companion object {
        /**
         * Arity 0, together with the `<init>` name and signature, describes the constructor to
         * reflection.
         */
        @JvmField
        val INSTANCE = ReferencedInstanceConstructor(0, ReferencedInstance::class.java, "<init>", "<init>()V", 0)
    }
}
