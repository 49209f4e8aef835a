/*
 * Handles pointer gestures: it waits for all pointers to lift, reports drags to start, drag, stop
 * and cancel callbacks, and moves a text selection while a pointer drags. Each handler reads the
 * first pointer change of the event it is given, then passes that pointer's id to
 * ConstantsHolder.drag with a per-move action and a callback object. When drag returns true, the
 * handler consumes every change in the scope's current event that has a position change, and then
 * reports a stop. Cancellation and errors still reach the callback or finish() before the
 * exception is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal abstract class DragGestureHandler {
    companion object {
        /**
         * Reads Main-pass events until every change in one event has changedToUp, then returns
         * that event; an event with no changes counts as all up and returns at once.
         */
        suspend fun processDragLoop(l: DataProvider): TouchEventState {
            while (true) {
                val p1: TouchEventState = (l as GestureScopeImpl).awaitEvent(EventPass.Main)

                var allUp = true
                for (change in p1.changes) {
                    if (!DrawInsets.changedToUp(change)) {
                        allUp = false
                        break
                    }
                }

                if (allUp) {
                    return p1
                }
            }
        }

        suspend fun handleDragEnd(
            c: DataProvider,
            m: CallbackHolder2,
            p2: TouchEventState,
            gestureType: Int
        ) {
            try {
                val pointer = ListUtils.first(p2.changes) as CacheStore2

                val pointerId = pointer.id
                val pos = pointer.position
                // A gestureType above 2 picks MULTI_CLICK, so 3 gives MULTI_CLICK while 1 or 2
                // give DOUBLE_CLICK.
                val touchSlop = if (gestureType > 2) DispatchHelper.MULTI_CLICK else DispatchHelper.DOUBLE_CLICK

                m.onStart(pos, touchSlop)

                val totalDrag = Ref.LongRef()
                // both packed halves are NaN: no drag offset recorded yet
                totalDrag.element = 9205357640488583168L

                // A null result, when the settings' timeout elapses, is treated as
                // SwipeAction.Timeout, so it goes on to drag tracking like Drag does.
                val velocityResult =
                    (c as GestureScopeImpl).runWithTimeoutOrNull(c.settings().timeoutMillis(), PointerDragLambda(pointerId, totalDrag, null)) as SwipeAction? ?: SwipeAction.Timeout

                if (velocityResult == SwipeAction.Cancel) {
                    m.onCancel()
                } else if (velocityResult == SwipeAction.Up) {
                    m.onStop()
                } else {
                    if (velocityResult == SwipeAction.Drag) {
                        // Only the Drag outcome reports the offset gathered in totalDrag; on
                        // Timeout onDrag is skipped.
                        val velocity = totalDrag.element
                        m.onDrag(velocity)
                    }

                    val action = DragCallbackLambda(m, 2)

                    // A true result means tracking finished normally: moved changes are consumed
                    // and onStop runs; false reports onCancel.
                    val postUpResult = ConstantsHolder.drag(c, pointerId, action) as Boolean

                    if (postUpResult) {
                        val changes = c.node.currentEvent.changes

                        for (i in 0 until changes.size) {
                            val touchEventTouchEventState = changes[i] as CacheStore2

                            if (DrawInsets.hasPositionChange(touchEventTouchEventState)) {
                                touchEventTouchEventState.consume()
                            }
                        }

                        m.onStop()
                    } else {
                        m.onCancel()
                    }
                }

            } catch (ex: CancellationException) {
                // The callback learns the gesture ended before the cancellation is rethrown, so
                // the coroutine still cancels.
                m.onCancel()
                throw ex
            }
        }

        suspend fun handleDragStop(
            l: DataProvider,
            m: TabResult,
            kk: ClickState,
            p3: TouchEventState
        ) {
            val change = p3.changes[0] as CacheStore2
            val dragged: Boolean

            val metaState = p3.metaState
            // Bit 0 of metaState picks a selection that extends from the current value; otherwise
            // the click count chooses the granularity.
            if ((metaState and 1) != 0) {
                val startPos = change.position

                val cb = m.controller as ShareAccessCallback
                val stateCallback = cb.layoutState

                // Returns before any selection change when the layout reference or its target is
                // missing or the controller is disabled.
                if (stateCallback == null || stateCallback.get() == null || !cb.isEnabled()) {
                    return
                }

                cb.dragIndex = -1

                val selectState = cb.toolbarHandle

                selectState?.let { FocusRequesterHandle.release(it) }

                // The selection is moved to the press point at single-click granularity, with
                // false passed where the other branch passes true.
                m.updateSelection(cb.value(), startPos, false, DispatchHelper.SINGLE_CLICK)

                dragged = try {
                    change.consume()
                    val processResult = change.id

                    // Each move updates the selection and consumes that move only while the
                    // controller is enabled, its text is non-empty and the layout is still held.
                    val action = { moved: Any? ->
                        val drag = moved as CacheStore2
                        if (cb.isEnabled() && cb.value().annotated.text.length != 0 && cb.layoutState?.get() != null) {
                            m.updateSelection(cb.value(), drag.position, false, DispatchHelper.SINGLE_CLICK)
                            drag.consume()
                        }
                    }

                    ConstantsHolder.drag(l, processResult, action) as Boolean
                } catch (e: Throwable) {
                    m.finish()
                    throw e
                }

            } else {
                val touchGestureType = kk.clickCount

                // clickCount 1 gives SINGLE_CLICK, 2 gives DOUBLE_CLICK, and any other count, 0 or
                // 3 and up, gives MULTI_CLICK.
                val gestureTouchSlop = if (touchGestureType != 1) {
                    if (touchGestureType != 2) DispatchHelper.MULTI_CLICK else DispatchHelper.DOUBLE_CLICK
                } else {
                    DispatchHelper.SINGLE_CLICK
                }

                val startPos = change.position

                val cb = m.controller as ShareAccessCallback

                if (!cb.isEnabled() || cb.value().annotated.text.length == 0 || cb.layoutState?.get() == null) {
                    return
                }

                cb.toolbarHandle?.let { FocusRequesterHandle.release(it) }

                // dragStart is stored before being read back as the start point for
                // updateSelection.
                cb.dragStart = startPos
                cb.dragIndex = -1
                cb.setDragging(true)

                val page = cb.value()
                val dragStart = cb.dragStart

                val result = m.updateSelection(page, dragStart, true, gestureTouchSlop)

                // Double and higher clicks flag multiClick and keep the returned range as the
                // anchor.
                if (touchGestureType >= 2) {
                    m.multiClick = true
                    m.anchor = SelectionMath(result)
                }

                dragged = try {
                    val flag = Ref.BooleanRef()
                    // The flag starts true only for double or multi click; dragged needs both a
                    // true drag result and the flag still true afterwards.
                    flag.element = gestureTouchSlop != DispatchHelper.SINGLE_CLICK

                    val processResult = change.id

                    val action = SwitchLambda(m, gestureTouchSlop, flag, 10)

                    ConstantsHolder.drag(l, processResult, action) as Boolean && flag.element
                } catch (e: Throwable) {
                    m.finish()
                    throw e
                }
            }

            // After either branch's drag, finish runs once on both the normal path and when
            // consumption throws.
            try {
                if (dragged) {
                    val changes = (l as GestureScopeImpl).node.currentEvent.changes
                    for (i in 0 until changes.size) {
                        val pointer = changes[i] as CacheStore2
                        if (DrawInsets.hasPositionChange(pointer)) {
                            pointer.consume()
                        }
                    }
                }
            } catch (e: Throwable) {
                m.finish()
                throw e
            }
            m.finish()
        }

        suspend fun checkDragThreshold(
            l: DataProvider,
            m: CallbackHolder2,
            p2: TouchEventState
        ) {
            try {
                val p1 = ListUtils.first(p2.changes) as CacheStore2

                // If awaitMove yields null, the method returns without calling any callback.
                val moved = ConstantsHolder.awaitMove(l, p1.id) as CacheStore2? ?: return

                val pos = moved.position

                val threshold = ConstantsHolder.slopFor((l as GestureScopeImpl).settings(), p1.type)

                // The drag starts only when the moved point lies closer than the slop for this
                // pointer type: with slop 8, a 5-pixel move starts it and a 10-pixel move returns
                // silently.
                if (OffsetMath.distance(OffsetMath.minus(p1.position, pos)) < threshold) {
                    val type = TouchSelectionAdjustment.INSTANCE

                    m.onStart(pos, type)

                    val pointer = moved.id
                    val filter = DragCallbackLambda(m, 1)

                    if (ConstantsHolder.drag(l, pointer, filter) as Boolean) {
                        val changes = l.node.currentEvent.changes

                        for (i in 0 until changes.size) {
                            val change = changes[i] as CacheStore2

                            if (DrawInsets.hasPositionChange(change)) {
                                change.consume()
                            }
                        }

                        m.onStop()
                    } else {
                        m.onCancel()
                    }
                }
            } catch (ex: CancellationException) {
                m.onCancel()
                throw ex
            }
        }
    }
}
