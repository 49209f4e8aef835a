/*
 * Computes enter/exit animation values for a shared ExpansionState. Kind 0, built from three state
 * delegates, runs on a DrawScope3. It sets the alpha, one scale for both axes and the transform
 * origin, taking each from its state (default 1 or Center) and adjusting it by a transitionState
 * override while holder is visible. It writes the results back to holder. Kind 1, built from
 * transition data, maps an EnterExitState to a TransformOrigin. In PostExit it falls back to
 * holder.size, the origin kind 0 last wrote.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.LongSaturatedMathKt
import kotlin.time.MonotonicTimeSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class EnterExitScaleLambda private constructor(@JvmField val kind: Int, @JvmField val holder: ExpansionState, @JvmField val scaleState: Any?, @JvmField val sizeState: Any?, @JvmField val offsetState: Any?) : Lambda<Any?>(1), Function1<Any, Any?> {
    /**
     * Kind 1: scaleState is the origin for Visible, sizeState the enter data and offsetState the
     * exit data.
     */
    constructor(
        du: TransformOrigin?,
        ji: EnterTransitionData,
        ol: ExitTransitionData,
        zw: ExpansionState
        ) : this(1, zw ,du,ji,ol) {

    }
    /**
     * Kind 0: the three delegates feed alpha, scale and transform origin, in that order.
     */
    constructor(
        zw: ExpansionState,
        ou: SnapshotStateDelegate?,
        ou1: SnapshotStateDelegate?,
        ou2: SnapshotStateDelegate?
    ) : this(0, zw ,ou,ou1,ou2) {

    }
    override operator fun invoke(obj: Any): Any? {
        when (this.kind) {
            0 -> {
                val aa: Canvas2 = obj as Canvas2
                // Alpha is the value in scaleState (1 when absent) times alphaOverride when holder
                // is visible and alphaOverridden is true; for example, 0.5 with an override of 0.4
                // gives 0.2.
                val floatValue: Float =
                    (this.scaleState as State<*>?)?.let { (it.value as Number).toFloat() } ?: 1.0f
                val transitionState: TransitionState =
                    this.holder.transitionState
                val f2 = floatValue * (if (this.holder.isVisible() && ((transitionState.alphaOverridden as MutableState<*>).value as Boolean)) {
                    (transitionState.alphaOverride as ParcelableFloatState).value
                } else {
                    1.0f
                })
                // The alpha is stored in holder.scaleX, but only while holder is visible.
                if (this.holder.isVisible()) {
                    this.holder.scaleX = f2
                }
                val yd: DrawScope3 = aa as DrawScope3
                yd.setAlpha(f2)
                // Scale comes from sizeState, times scaleOverride under the same visibility and
                // override test; for example, 0.8 × 1.5 = 1.2.
                val f3 = (this.sizeState as State<*>?)?.let { (it.value as Number).toFloat() } ?: 1.0f
                val flag2 = this.holder.isVisible() && ((transitionState.scaleOverridden as MutableState<*>).value as Boolean)
                val f4 = f3 * (if (flag2) (transitionState.scaleOverride as ParcelableFloatState).value else 1.0f)
                if (this.holder.isVisible()) {
                    this.holder.scaleY = f4
                    if (flag2) {
                        (transitionState.scaleOverride as ParcelableFloatState).value
                    }
                    // While a scale override is active, each call adds f4 as a sample to
                    // holder.job, which is created on first use.
                    if (flag2) {
                        if (holder.job == null) {
                            holder.job = Animatable3(false)
                        }
                        val j: Animatable3? = holder.job
                        if (j != null) {
                            val timeSource = TimeSourceHolder.source
                            val d : Long = holder.startTime
                            val a: Long = MonotonicTimeSource.a()
                            // Long.MAX_VALUE and Long.MIN_VALUE both make (1 or (d - 1)) equal
                            // Long.MAX_VALUE, because MIN_VALUE - 1 wraps to MAX_VALUE. Those
                            // values build the interval from d alone; any other startTime is
                            // combined with the current monotonic reading in nanoseconds.
                            val interval  = Duration.j(if ((1L or (d - 1L)) == Long.MAX_VALUE) {
                                Duration.p(LongSaturatedMathKt.a(d))
                            } else {
                                LongSaturatedMathKt.b(a, d, DurationUnit.NANOSECONDS)
                            })
                            j.addSample(f4, interval)
                        }
                    }
                }
                // The same value goes to both axes, so the scaling stays uniform.
                yd.setScaleX(f4)
                yd.setScaleY(f4)
                // The origin comes from offsetState or TransformOrigin.Center. When holder is
                // visible and originOverridden is true, originOverride replaces it outright rather
                // than multiplying it.
                var a: Long = (this.offsetState as State<*>?)?.let { (it.value as TransformOrigin).packedValue }
                    ?: TransformOrigin.Center
                val flag3 = this.holder.isVisible() && ((transitionState.originOverridden as MutableState<*>).value as Boolean)
                if (flag3) {
                    a = ((transitionState.originOverride as MutableState<*>).value as TransformOrigin).packedValue
                }
                // Saved in holder.size for kind 1's PostExit fallback.
                if (this.holder.isVisible()) {
                    this.holder.size = a
                }
                yd.setTransformOrigin(a)
                return Unit
            }
            else -> {
                val ph: EnterExitState = obj as EnterExitState
                var du: TransformOrigin? = null
                val ol: ExitTransitionData =  offsetState as ExitTransitionData
                // Visible keeps the stored origin. PreEnter prefers the enter scale origin, then
                // the exit one. PostExit uses the exit scale origin or holder.size.
                when (ph) {
                    EnterExitState.Visible -> {
                        du = scaleState as TransformOrigin?
                    }
                    EnterExitState.PreEnter -> {
                        val d = ((sizeState as EnterTransitionData) as ProviderHolder).provider.scale
                        if (d != null) {
                            du = TransformOrigin(d.transformOrigin)
                        } else {
                            val d1 = (ol as ExitTransitionHolder).provider.scale
                            if (d1 != null) {
                                du = TransformOrigin(d1.transformOrigin)
                            }
                        }
                    }
                    EnterExitState.PostExit -> {
                        val d = (ol as ExitTransitionHolder).provider.scale
                        val l1 = d?.transformOrigin ?: holder.size
                        du = TransformOrigin(l1)
                    }
                    else -> {
                        // Any other state goes to ErrorReporter2.fail and returns null rather than
                        // an origin.
                        ErrorReporter2.fail()
                        return null
                    }
                }
                // A null origin, for example PreEnter with neither transition scaling, becomes
                // Center.
                val l1 = du?.packedValue ?: TransformOrigin.Center
                return TransformOrigin(l1)
            }
        }
   }
}
