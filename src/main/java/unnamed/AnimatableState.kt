/*
 * Holds an animated value together with its vector form, a running flag and per-dimension bounds,
 * and runs value changes through a CoroutineTaskRunner. animateInternal builds a Measurement3 from
 * the current value toward a target. It hands that animation, the stored vector and the last frame
 * time to SuspendAnimationBlock inside the runner. snapTo goes through the same runner, so the two
 * are queued through one path. stopInternal clears the vector and frame time, and clampValue
 * coerces values into the bounds chosen in init.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed
import androidx.compose.runtime.MutableState

class AnimatableState(initialValue: Any?, typeConverter: RouteRequest, visibilityThreshold: Any? = null) {
    val converter: RouteRequest = typeConverter
    val visibilityThreshold: Any? = visibilityThreshold
    val animationState: AnimationStateHolder = AnimationStateHolder(this.converter, initialValue)
    /**
     * Both flags are Compose MutableState, so code that reads isAnimating or the value inside
     * composition is recomposed when they change.
     */
    val isRunning: MutableState<Boolean> = StateFactory.createState(false)
    val valueState: MutableState<Any?> = StateFactory.createState(initialValue)
    val mutex: CoroutineTaskRunner = CoroutineTaskRunner()
    val defaultSpec: AnimationSpec2 = AnimationSpec2(this.visibilityThreshold, 3)
    val minBound: MotionVector
    val maxBound: MotionVector
    val lowerBound: MotionVector
    val upperBound: MotionVector

    companion object {
        @JvmStatic
        suspend fun animateInternal(
            state: AnimatableState,
            value: Any?,
            animationSpec: Converter = state.defaultSpec,
            target: ((Any?) -> Unit)? = null
        ): Any? {
            // The stored vector is turned into a value here and back into a MotionVector below, so
            // the animation receives it in the converter's own vector type.
            val startValue = state.converter.convertFromVector().invoke(state.animationState.vector)
            val currentValue = state.currentValue
            val converter = state.converter
            val animation = Measurement3(
                animationSpec,
                converter,
                currentValue,
                value,
                converter.convertToVector().invoke(startValue) as MotionVector
            )
            // Read before the task is queued; stopInternal sets it to Long.MIN_VALUE.
            val startTime = state.animationState.lastFrameTime
            return state.mutex.runTask(SuspendAnimationBlock(state, startValue, animation, startTime, target, null))
        }

        @JvmStatic
        fun stopInternal(state: AnimatableState) {
            val animationState = state.animationState
            animationState.vector.reset()
            animationState.lastFrameTime = Long.MIN_VALUE
            state.isRunning.value = false
        }

        // Keeps each component of the value inside the configured bounds
        @JvmStatic
        fun clampValue(state: AnimatableState, value: Any?): Any? {
            val converter = state.converter
            val upper = state.upperBound
            val lower = state.lowerBound
            // When both bounds are still the infinite defaults, no component can lie outside them,
            // so the vector conversion is skipped and value comes back as is.
            if (lower != state.minBound || upper != state.maxBound) {
                val raw = converter.convertToVector().invoke(value) as MotionVector
                val size = raw.size()
                var changed = false
                for (i in 0 until size) {
                    if (raw.get(i) < lower.get(i) || raw.get(i) > upper.get(i)) {
                        // For example, with bounds 0 and 1 a component of 1.5 becomes 1 and the
                        // vector is converted back; when every component is in range the original
                        // value is returned untouched.
                        raw.set(raw.get(i).coerceIn(lower.get(i), upper.get(i)), i)
                        changed = true
                    }
                }
                if (changed) {
                    return converter.convertFromVector().invoke(raw)
                }
            }
            return value
        }
    }

    init {
        // Infinite bounds matching the dimension of the animated vector
        val vectorValue2 = this.animationState.vector
        // Any vector that is not 1D, 2D or 3D falls through to the 4D bounds.
        if (vectorValue2 is FloatVector1D) {
            this.minBound = VectorBounds.MIN_1D
            this.maxBound = VectorBounds.MAX_1D
        } else if (vectorValue2 is FloatVector2D) {
            this.minBound = VectorBounds.MIN_2D
            this.maxBound = VectorBounds.MAX_2D
        } else if (vectorValue2 is FloatVector3D) {
            this.minBound = VectorBounds.MIN_3D
            this.maxBound = VectorBounds.MAX_3D
        } else {
            this.minBound = VectorBounds.MIN_4D
            this.maxBound = VectorBounds.MAX_4D
        }
        this.lowerBound = this.minBound
        this.upperBound = this.maxBound
    }

    val currentValue: Any?
        get() = this.animationState.currentState.value

    fun isAnimating(): Boolean {
        return this.isRunning.value
    }

    suspend fun snapTo(value: Any?) {
        this.mutex.runTask(SnapToBlock(this, value, null))
    }
}
