/*
 * Answers animation queries for an AnimatedBackground's enter/exit transition: case 0 picks an
 * animation spec for a state pair, and the other case picks a BoxedIntValue for a single state.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TransitionLambda(@JvmField val owner: AnimatedBackground, @JvmField val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val l = caseIndex
        val m = owner
        when (l) {
            0 -> {
                val uu = o as PairMatcher
                val ph = EnterExitState.PreEnter
                val ph1 = EnterExitState.Visible
                val c: AnimationSpec2
                // Every branch returns AnimationSpecs.alphaSpec; the casts of the owner's enter
                // and exit throw ClassCastException if the owner holds other types.
                if (uu.matches(ph, ph1)) {
                    val b = (m.enter as ProviderHolder).provider
                    c = AnimationSpecs.alphaSpec
                } else if (uu.matches(ph1, EnterExitState.PostExit)) {
                    val c1 = (m.exit as ExitData).transitionData
                    c = AnimationSpecs.alphaSpec
                } else {
                    c = AnimationSpecs.alphaSpec
                }
                return c
            }
            else -> {
                val ph = o as EnterExitState
                val j: Long
                // PostExit takes owner.offsetHolder.value, Visible and PreEnter take
                // BoxedIntValue.DEFAULT, and any other value throws through
                // throwNoWhenBranchMatched.
                when (ph) {
                    EnterExitState.Visible -> {
                        val b = (m.enter as ProviderHolder).provider
                        val c = (m.exit as ExitData).transitionData
                        j = BoxedIntValue.DEFAULT
                    }
                    EnterExitState.PreEnter -> {
                        val b = (m.enter as ProviderHolder).provider
                        j = BoxedIntValue.DEFAULT
                    }
                    EnterExitState.PostExit -> {
                        val c = (m.exit as ExitData).transitionData
                        j = m.offsetHolder.value
                    }
                    else -> {
                        Preconditions.throwNoWhenBranchMatched()
                        return null
                    }
                }
                return BoxedIntValue(j)
            }
        }
    }
}
