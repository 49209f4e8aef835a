/*
 * Recognizes a tap-like gesture on two separate tracks: indirect input in onPointerEvent, held in
 * pendingCandidate, and pointer input in onPointerPostEvent, held in pendingPointer. On the Main
 * pass a down is consumed and stored. Later events either cancel the wait (consumption, slop or
 * leaving bounds) or, once every change has lifted, consume the release and report recognition. On
 * the Final pass, a change consumed by another handler cancels the wait. gestureState moves
 * between idle, waiting and recognized, and resetRecognition returns either track to idle.
 */
package unnamed

import android.view.KeyEvent
import kotlin.math.abs
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

open class GestureRecognizer constructor(
    onGesture: InteractionEmitter,
    orientation: ValueConverter,
    reverseScrolling: Boolean,
    isSingleScroll: Boolean,
    load: String,
    role: androidx.compose.ui.semantics.Role,
    onClick: Function0<*>
) : ClickableNodeBase(
    onGesture,
    orientation,
    reverseScrolling,
    isSingleScroll,
    load,
    role,
    onClick
) {
    /**
     * Down of the pointer track that is waiting for its release; non-null means a press is in
     * progress.
     */
    @JvmField
    var pendingPointer: PointerInputChange? = null

    /**
     * Down of the indirect track that is waiting for its release; resetRecognition(true) clears
     * it.
     */
    @JvmField
    var pendingCandidate: IndirectPointerInputChange? = null

    final override fun onPointerEvent(
        event: IndirectInputEvent,
        pass: PointerEventPass,
    ) {
        val changes = event.changes
        this.ensureInitialized()

        // The state node is delegated at most once; the null check stops a later event from adding
        // a second one.
        if (this.isStateTracked && this.gestureStateNode == null) {
            val stateNode = GestureStateNode(this)
            this.delegate(stateNode)
            this.gestureStateNode = stateNode
        }

        if (pass == PointerEventPass.Main) {
            // With no candidate, only a new down can start recognition. The first down in the list
            // is taken and any others are ignored.
            if (pendingCandidate == null) {
                val size: Int = changes.size
                var i: Int = 0
                while (i < size) {
                    if (IndirectChangeUtils.changedToDown(changes[i])) {
                        val change = changes[i]
                        change.isConsumed = true
                        pendingCandidate = change
                        if (this.isStateTracked) {
                            this.gestureState = "waiting"
                            this.onIndirectWaiting(change)
                        }
                        return
                    }
                    ++i
                }
                return
            }
            var index: Int = 0
            val size: Int = changes.size
            while (index < size) {
                val change = changes[index]
                // A change released without being consumed counts as a finished press. The first
                // change that is not such a release means the gesture is still going, so the slop
                // check runs and the method returns without recognizing.
                if (!change.isConsumed && change.previousPressed && !change.pressed) {
                    ++index
                    continue
                }
                val touchSlop =
                    (NodeLocals.currentValueOf(this, androidx.compose.ui.platform.LocalViewConfiguration) as TouchConfiguration).touchSlop
                var i1: Int = 0
                while (i1 < size) {
                    val other = changes[i1]
                    // Example: with the candidate at (10, 10), a change at (20, 10) and touchSlop
                    // 8, the distance is 10 > 8, so recognition is cancelled. A change at (15, 10)
                    // is 5 away and keeps it waiting.
                    val movedBeyondSlop = abs(
                        OffsetUtils.getDistance(
                            OffsetUtils.minus(
                                other.position,
                                pendingCandidate!!.position
                            )
                        )
                    ) > touchSlop
                    if (other.isConsumed || movedBeyondSlop) {
                        this.resetRecognition(true)
                        return
                    }
                    ++i1
                }
                return
            }
            // Reached only when every change is an unconsumed release. The state and callback
            // updates depend on isStateTracked, but the candidate is cleared either way.
            changes[0].isConsumed = true
            if (this.isStateTracked) {
                this.gestureState = "recognized"
                onRecognized(pendingCandidate!!.position, true)
                notifyStateChanged()
            }
            pendingCandidate = null
            return
        }

        if (pass == PointerEventPass.Final) {
            if (pendingCandidate != null) {
                val size: Int = changes.size
                var index: Int = 0
                while (index < size) {
                    val change = changes[index]
                    // Compared by identity: any consumed change other than the stored down means
                    // another handler took the input.
                    if (change.isConsumed && change !== pendingCandidate) {
                        this.resetRecognition(true)
                        break
                    }
                    ++index
                }
            }
            // recognized is set in the Main pass and reset here in the Final pass of the same
            // event, so it is visible only between those two passes.
            if (this.gestureState == "recognized") {
                this.gestureState = "idle"
            }
        }
    }

    final override fun onPointerPostEvent(
        event: TouchEventState,
        pass: PointerEventPass,
        bounds: Long
    ) {
        // super runs first, so the base class handles the event before this track's state changes.
        super.onPointerPostEvent(event, pass, bounds)
        if (pass == PointerEventPass.Main) {
            if (pendingPointer != null) {
                val pointers = event.pointers
                val size = pointers.size
                var i: Int = 0
                while (i < size) {
                    // While any pointer is still down the gesture stays pending. If some pointer
                    // is consumed or lies outside bounds extended by getExtendedTouchPadding, the
                    // pointer track is reset instead.
                    if (!PointerChangeUtils.changedToUp(pointers[i])) {
                        val touchPadding = getExtendedTouchPadding(bounds)
                        val size1 = pointers.size
                        var j = 0

                        while (j < size1) {
                            val change = pointers[j]
                            if (!change.isConsumed && !PointerChangeUtils.isOutOfBounds(change, bounds, touchPadding)) {
                                ++j
                            } else {
                                this.resetRecognition(false)
                                return
                            }
                        }

                        return
                    }

                    ++i
                }
                // Every pointer went up, so the release is marked consumed before recognition is
                // reported.
                pointers[0].consume()
                if (this.isStateTracked) {
                    gestureState = "recognized"
                    onRecognized(this.pendingPointer!!.position, false)
                    notifyStateChanged()
                }
                this.pendingPointer = null
                return
            }
            // Starts the pointer track; only the first pointer is stored, even when several go
            // down together.
            if (PointerEventUtils.isChangedToDown(event, true)) {
                val change = event.pointers[0]
                change.consume()
                pendingPointer = change
                if (this.isStateTracked) {
                    this.gestureState = "waiting"
                    onWaiting(change)
                }
                return
            }
        } else {

            if (pass == PointerEventPass.Final) {
                if (this.pendingPointer != null) {
                    val list = event.pointers
                    val size = list.size
                    var index = 0

                    while (index < size) {
                        val change = list[index]
                        if (change.isConsumed && change !== this.pendingPointer) {
                            this.resetRecognition(false)
                            break
                        }
                        ++index
                    }
                }

                if (gestureState == "recognized") {
                    this.gestureState = "idle"
                }
            }
        }
    }

    /**
     * Cancels only the pointer track; a pending indirect candidate stays. The press is cancelled
     * through the emitter before it is cleared, so collectors see a cancel for the press they
     * received.
     */
    final override fun cancelRecognition() {
        val source = this.emitter
        val press = this.pressInteraction
        if (source != null && press != null) {
            source.tryEmit(PressCancelEvent(press))
        }

        this.pressInteraction = null
        this.resetRecognition(false)
    }

    /**
     * Returning false means key events are never consumed in the pre pass; the post pass only
     * notifies a state change.
     */
    final override fun onKeyPreEvent(event: KeyEvent): Boolean {
        return false
    }

    final override fun onKeyPostEvent(event: KeyEvent) {
        notifyStateChanged()
    }

    /**
     * Resets only the indirect track; pendingPointer keeps its value.
     */
    final override fun onReset() {
        this.resetRecognition(true)
    }

    /**
     * isInternal selects the track: true clears pendingCandidate and false clears pendingPointer.
     * onCancelled runs even when nothing was pending.
     */
    fun resetRecognition(isInternal: Boolean) {
        if (isInternal) {
            this.pendingCandidate = null
        } else {
            this.pendingPointer = null
        }

        this.onCancelled(isInternal)
        this.gestureState = "idle"
    }
}
