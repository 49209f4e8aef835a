/*
 * Exposes ComposeUtils.uninterpolateNumber as a two-argument function object, with INSTANCE as the
 * shared copy.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class UninterpolateNumberFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Any Number works: an Int 3 and a Float 0.5f arrive as 3.0 and 0.5.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        ComposeUtils.uninterpolateNumber((p1 as Number).toDouble(), (p2 as Number).toDouble())

    companion object {
        @JvmField
        val INSTANCE = UninterpolateNumberFunction(
            2,
            ComposeUtils::class.java,
            "uninterpolateNumber",
            "uninterpolateNumber(DD)Lkotlin/jvm/functions/Function1;",
            1
        )
    }
}
