/*
 * Drives a tree of animated transitions: each node owns animations, child transitions and timing
 * state, and most operations recurse from a node into its children. Content calls setTargetState
 * during composition to record a new target. updateTime advances play time. seek, updateTarget,
 * updateFraction, startAnimations and advanceAnimations move animations directly to a time, a
 * target pair, a fraction or seek progress. finish clears the timing and pushes currentState into
 * the host. Shared values sit in Compose state objects, so reads made during composition are
 * tracked.
 */
package unnamed

import androidx.compose.runtime.Composer as ComposeContextImpl
import androidx.compose.runtime.Composer
import kotlin.math.roundToLong
import androidx.compose.runtime.MutableState

class TransitionState(
    val host: TransitionHost,
    val parent: TransitionState?,
    val label: String
) {
    /**
     * Holds the state being moved to. It starts equal to host.currentState, and setTargetState and
     * updateTarget overwrite it while the host is given the state being left.
     */
    val currentState: MutableState<Any?> = androidx.compose.runtime.mutableStateOf(host.currentState)
    val pendingState: MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
    /**
     * Holds the from and to pair for the current change. It starts as host.currentState twice and
     * is replaced by setTargetState and updateTarget.
     */
    val segment: MutableState<TransitionSegment> =
        androidx.compose.runtime.mutableStateOf(TransitionSegmentImpl(host.currentState, host.currentState))

    val playTimeNanos: LongValueState = LongValueState(0L)
    /**
     * Long.MIN_VALUE means no start time is recorded yet. seek and updateTime record the first
     * time they see, and finish and updateTarget put the sentinel back.
     */
    val startTimeNanos: LongValueState = LongValueState(Long.MIN_VALUE)

    val isRunning: MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)

    fun setRunning(running: Boolean) {
        isRunning.value = running
    }

    val ownAnimations: MutableSearchList<TransitionAnimation> =
        MutableSearchList<TransitionAnimation>()

    val childTransitions: MutableSearchList<TransitionState> =
        MutableSearchList<TransitionState>()

    /**
     * Set by updateTarget. While it is true, Content skips setTargetState, and a parent's
     * updateTarget recurses into this node.
     */
    val seekRequired: MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)

    val derivedState = androidx.compose.runtime.derivedStateOf(LazyHelper(this, 1))

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so every field above
     * is already set when host.attach receives this node.
     */
    init {
        host.attach(this)
    }

    /**
     * On each run, sets the target to o unless seek mode is active, then launches an effect when
     * the derived state built from LazyHelper(this, 0) reads true.
     */
    fun Content(o: Any?, composer: Composer, i: Int) {
        val comp = composer as ComposeContextImpl
        comp.startRestartGroup(-1493585151)
        // When bits 1–2 of i are clear, o is checked against the previous composition, using
        // changedInstance if bit 3 is set, and 4 is added if it changed or 2 if not. Bits 4–5 get
        // the same treatment for this, with 32 and 16.
        val changed = if ((i and 6) == 0) {
            val isChanged = if ((i and 8) == 0) comp.changed(o) else comp.changedInstance(o)
            (if (isChanged) 4 else 2) or i
        } else i
        val changed2 = changed or (if ((i and 0x30) == 0) {
            if (comp.changed(this)) 32 else 16
        } else 0)

        // The second argument is false only when changed2 masked by 0x13 equals 0x12: o is
        // reported unchanged (2), this is reported unchanged (16) and bit 0 is clear.
        if (comp.shouldExecute(changed2 and 1, (changed2 and 0x13) != 0x12)) {
            // Each branch opens a replace group with its own key, so slots remembered in one
            // branch are not reused by the other.
            if (!seekRequired2) {
                comp.startReplaceGroup(466062241)
                setTargetState(o)
                val key1 = changed2 and 0x70
                val invalid = key1 == 32
                var value = comp.rememberedValue()
                // The derived state is rebuilt when key1 is 32, meaning this was reported changed,
                // or when nothing is remembered yet.
                if (invalid || value === Composer.Empty) {
                    value = androidx.compose.runtime.derivedStateOf(LazyHelper(this, 0))
                    comp.updateRememberedValue(value)
                }
                val needsSeek = (value as ReadableState<*>).value as Boolean
                if (needsSeek) {
                    comp.startReplaceGroup(466470356)
                    var remembered = comp.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = ComposeEffect.rememberScope(comp)
                        comp.updateRememberedValue(remembered)
                    }
                    val coroutineScope = remembered as CoroutineScope2
                    // The effect lambda is rebuilt whenever the scope instance or this changes, so
                    // it captures the current pair.
                    val invalid2 = comp.changedInstance(coroutineScope) or (key1 == 32)
                    var effect = comp.rememberedValue()
                    if (invalid2 || effect === Composer.Empty) {
                        effect = MultiCaseLambda2(4, coroutineScope, this)
                        comp.updateRememberedValue(effect)
                    }
                    val callback = effect as Function1<Any?, Unit>
                    ComposeEffect.launchEffect(coroutineScope, this, callback, comp)
                    comp.end(false)
                } else {
                    comp.startReplaceGroup(467712929)
                    comp.end(false)
                }
                comp.end(false)
            } else {
                comp.startReplaceGroup(467722849)
                comp.end(false)
            }
        } else {
            comp.skipToGroupEnd()
        }

        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.block = RecomposeLambda(this, o, i, 19)
        }
    }

    /**
     * Returns the longest duration among own animations and, recursively, all descendants, or 0
     * when there are none. For example, own durations of 200 and 350 plus a child reporting 500
     * give 500.
     */
    val maxDuration: Long
        get() {
            var duration = 0L
            for (i in ownAnimations.indices) {
                val anim = ownAnimations[i] as TransitionAnimation
                duration = maxOf(duration, anim.durationState.getLongValue())
            }
            for (i in childTransitions.indices) {
                val tr = childTransitions[i] as TransitionState
                duration = maxOf(duration, tr.maxDuration)
            }
            return duration
        }

    /**
     * Follows parent links to the root and returns its play time; only the root's playTimeNanos is
     * written by updateTime and finish.
     */
    val rootPlayTimeNanos: Long
        get() {
            val par = parent
            return par?.rootPlayTimeNanos ?: playTimeNanos.getLongValue()
        }

    val segment2: TransitionSegment
        get() = segment.value

    val seekRequired2: Boolean
        get() = seekRequired.value

    /**
     * Undoes what startAnimations set, across the whole subtree.
     */
    fun resetAnimations() {
        for (i in ownAnimations.indices) {
            val anim = ownAnimations[i] as TransitionAnimation
            anim.initialValueAnimation = null
            anim.seekingState = null
            anim.useOnlyInitialValue = false
        }
        for (i in childTransitions.indices) {
            val tr = childTransitions[i] as TransitionState
            tr.resetAnimations()
        }
    }

    fun hasPendingAnimation(): Boolean {
        for (i in ownAnimations.indices) {
            val anim = ownAnimations[i] as TransitionAnimation
            if (anim.seekingState != null) return true
        }
        for (i in childTransitions.indices) {
            val tr = childTransitions[i] as TransitionState
            if (tr.hasPendingAnimation()) return true
        }
        return false
    }

    /**
     * Sets each unfinished animation to its value and velocity at l, or at its own full duration
     * when seekToEnd is true. The node finishes once every animation and every changed child is
     * done. l is used as the play time as it stands, not relative to startTimeNanos.
     */
    fun seek(l: Long, seekToEnd: Boolean) {
        if (startTimeNanos.getLongValue() == Long.MIN_VALUE) {
            startTimeNanos.setLongValue(l)
            (host.runningState as MutableState<Boolean>).value = true
        } else if (!(host.runningState as MutableState<Boolean>).value) {
            (host.runningState as MutableState<Boolean>).value = true
        }
        setRunning(false)
        var allFinished = true
        for (i in ownAnimations.indices) {
            val anim = ownAnimations[i] as TransitionAnimation
            val finishedState = anim.finishedState
            val finished = anim.finishedState
            if (!(finishedState.value as Boolean)) {
                val playTime = if (seekToEnd) anim.currentAnimation().durationNanos() else l
                anim.applyValue(anim.currentAnimation().valueAtNanos(playTime))
                anim.velocityVector = anim.currentAnimation().velocityAtNanos(playTime)
                if (anim.currentAnimation().isFinishedAtNanos(playTime)) finished.value = true
            }
            if (!(finished.value as Boolean)) allFinished = false
        }
        // Only children whose currentState still differs from their host's are seeked, and any
        // child still differing afterwards keeps this node from finishing.
        for (i in childTransitions.indices) {
            val tr = childTransitions[i] as TransitionState
            if (tr.currentState.value != tr.host.currentState) {
                tr.seek(l, seekToEnd)
            }
            if (tr.currentState.value != tr.host.currentState) allFinished = false
        }
        // For example, with seekToEnd, two 300 ms animations are each sampled at 300 ms; if both
        // report finished and no child lags, finish runs.
        if (allFinished) finish()
    }

    /**
     * Resets the start sentinel, copies currentState into a mutable host, clears the host's
     * running flag and repeats this for every child. Play time is zeroed only on the root, because
     * children read it through rootPlayTimeNanos.
     */
    fun finish() {
        startTimeNanos.setLongValue(Long.MIN_VALUE)
        if (host is MutableTransitionHost) {
            host.updateCurrentState(currentState.value)
        }
        if (parent == null) playTimeNanos.setLongValue(0L)
        (host.runningState as MutableState<Boolean>).value = false
        for (i in childTransitions.indices) {
            val tr = childTransitions[i] as TransitionState
            tr.finish()
        }
    }

    fun updateFraction(fraction: Float) {
        for (i in ownAnimations.indices) {
            val anim = ownAnimations[i] as TransitionAnimation
            // -4 snaps to the initial value, -5 to the target value
            if (fraction == -4f || fraction == -5f) {
                // A pending seek is settled first: the current animation starts from the
                // initial-value animation's target, and the seek bookkeeping is cleared.
                val prev = anim.initialValueAnimation
                if (prev != null) {
                    anim.currentAnimation().setInitialValue(prev.targetValue)
                    anim.seekingState = null
                    anim.initialValueAnimation = null
                }
                // Both ends are then set to the chosen value, so the animation stays at one value,
                // and durationState is refreshed from it.
                val snapValue = if (fraction == -4f) anim.currentAnimation().initialValue else anim.currentAnimation().targetValue
                anim.currentAnimation().setInitialValue(snapValue)
                anim.currentAnimation().setTargetValue(snapValue)
                anim.applyValue(snapValue)
                val b = anim.currentAnimation().durationNanos()
                anim.durationState.setLongValue(b)
            } else {
                // Any other fraction is only stored here. advanceAnimations tests this value for
                // -2, which is also what setTargetState writes.
                anim.resetValueState.setFloatValue(fraction)
            }
        }
        for (i in childTransitions.indices) {
            val tr = childTransitions[i] as TransitionState
            tr.updateFraction(fraction)
        }
    }

    /**
     * Puts this node in seek mode between host state o and target o2 and stops the clock. If the
     * node is already seeking between the same pair, only its children and animations are
     * refreshed.
     */
    fun updateTarget(o: Any?, o2: Any?) {
        startTimeNanos.setLongValue(Long.MIN_VALUE)
        (host.runningState as MutableState<Boolean>).value = false
        if (!seekRequired2 || host.currentState != o || currentState.value != o2) {
            if (host.currentState != o && host is MutableTransitionHost) {
                host.updateCurrentState(o)
            }
            currentState.value = o2
            seekRequired.value = true
            segment.value = TransitionSegmentImpl(o, o2)
        }
        // These children keep their own pair unchanged, so they only recurse and reset their
        // animations' play time to 0.
        for (i in childTransitions.indices) {
            val tr = childTransitions[i] as TransitionState
            if (tr.seekRequired2) {
                tr.updateTarget(tr.host.currentState, tr.currentState.value)
            }
        }
        for (i in ownAnimations.indices) {
            val anim = ownAnimations[i] as TransitionAnimation
            anim.updatePlayTime(0L)
        }
    }

    /**
     * Records the first time seen as the start, stores l as the play time on the root only, and
     * advances own animations to l. Children are updated only while their currentState differs
     * from their host's.
     */
    fun updateTime(l: Long) {
        if (startTimeNanos.getLongValue() == Long.MIN_VALUE) startTimeNanos.setLongValue(l)
        if (parent == null) playTimeNanos.setLongValue(l)
        setRunning(false)
        for (i in ownAnimations.indices) {
            val anim = ownAnimations[i] as TransitionAnimation
            anim.updatePlayTime(l)
        }
        for (i in childTransitions.indices) {
            val tr = childTransitions[i] as TransitionState
            if (tr.currentState.value != tr.host.currentState) {
                tr.updateTime(l)
            }
        }
    }

    /**
     * Freezes every animation in the subtree at its last value. If an animation's ends differ, the
     * old animation is kept in initialValueAnimation with seeking state p. Each animation is then
     * replaced by one running from the last value to itself, carrying a new velocity vector.
     */
    fun startAnimations(p: SeekingState) {
        for (i in ownAnimations.indices) {
            val anim = ownAnimations[i] as TransitionAnimation
            val valueState = anim.valueState
            if (anim.currentAnimation().targetValue != anim.currentAnimation().initialValue) {
                anim.initialValueAnimation = anim.currentAnimation()
                anim.seekingState = p
            }
            val lastValue = valueState.value
            val createdAnim = TargetValueAnimation(
                anim.animationSpec,
                anim.typeConverter,
                lastValue, lastValue,
                anim.velocityVector.newVector()
            )
            anim.animationState.value = createdAnim
            val b = anim.currentAnimation().durationNanos()
            anim.durationState.setLongValue(b)
            anim.useOnlyInitialValue = true
        }
        for (i in childTransitions.indices) {
            val tr = childTransitions[i] as TransitionState
            tr.startAnimations(p)
        }
    }

    /**
     * Samples each stored initial animation at the seek fraction and moves the current animation's
     * start to that value; when the animation is frozen, its target moves there too.
     */
    fun advanceAnimations() {
        for (i in ownAnimations.indices) {
            val anim = ownAnimations[i] as TransitionAnimation
            val seekingState = anim.seekingState
            if (seekingState != null) {
                val initialAnimation = anim.initialValueAnimation
                if (initialAnimation != null) {
                    // For example, durationNanos 300_000_000 with fraction 0.5 gives frame
                    // 150_000_000.
                    val frame = (seekingState.durationNanos.toDouble() * seekingState.fraction).roundToLong()
                    val value = initialAnimation.valueAtNanos(frame)
                    if (anim.useOnlyInitialValue) anim.currentAnimation().setTargetValue(value)
                    anim.currentAnimation().setInitialValue(value)
                    val b = anim.currentAnimation().durationNanos()
                    anim.durationState.setLongValue(b)

                    // The sampled value is applied directly after setTargetState (-2) or while the
                    // animation is frozen; otherwise the animation is replayed at its stored play
                    // time from the new start.
                    if (anim.resetValueState.getFloatValue() == -2.0f || anim.useOnlyInitialValue) {
                        anim.applyValue(value)
                    } else {
                        val playTimeNanos = anim.playTimeState.getLongValue()
                        anim.updatePlayTime(playTimeNanos)
                    }

                    // Bookkeeping is dropped once frame reaches the duration. Any animation short
                    // of it sets isComplete to false on the shared seeking state, so a single
                    // unfinished animation keeps the seek incomplete.
                    if (frame >= seekingState.durationNanos) {
                        anim.seekingState = null
                        anim.initialValueAnimation = null
                    } else {
                        seekingState.isComplete = false
                    }
                }
            }
        }
        for (i in childTransitions.indices) {
            val tr = childTransitions[i] as TransitionState
            tr.advanceAnimations()
        }
    }

    /**
     * Does nothing when target equals currentState. Otherwise the segment runs from the old target
     * to the new one and the host is moved to the old target. isRunning is set only if no start
     * time is recorded, and every own animation gets -2 in resetValueState.
     */
    fun setTargetState(target: Any?) {
        if (currentState.value != target) {
            segment.value = TransitionSegmentImpl(currentState.value, target)
            if (host.currentState != currentState.value) {
                host.updateCurrentState(currentState.value)
            }
            currentState.value = target
            if (startTimeNanos.getLongValue() == Long.MIN_VALUE) setRunning(true)
            for (i in ownAnimations.indices) {
                val anim = ownAnimations[i] as TransitionAnimation
                anim.resetValueState.setFloatValue(-2.0f)
            }
        }
    }

    /**
     * Lists own animations only, each followed by a comma; with no animations, only the prefix is
     * returned.
     */
    override fun toString(): String {
        var answer = "Transition animation values: "
        for (i in ownAnimations.indices) {
            val anim = ownAnimations[i] as TransitionAnimation
            answer += "$anim, "
        }
        return answer
    }
}
