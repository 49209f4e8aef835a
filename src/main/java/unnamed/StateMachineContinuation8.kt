/*
 * Resumes GalleryCatalogueFetcher.fetchGalleryCatalogue: invokeSuspend keeps the resumed value in
 * result, sets bit 31 of flags with Integer.MIN_VALUE, and calls the owner's fetchGalleryCatalogue
 * again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class StateMachineContinuation8(@JvmField val owner: GalleryCatalogueFetcher, impl: ContinuationImpl) : ContinuationImpl(impl) {

    @JvmField var result: Any? = null
    @JvmField var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        flags = flags or Integer.MIN_VALUE
        return owner.fetchGalleryCatalogue(this)
    }
}
