/*
 * Keeps the current editing value, IME options and callbacks for a text field, and sends state
 * changes to the InputMethodManager reached through inputMethodManagerHolder. Start, show, hide
 * and stop requests are not sent straight away: sendInputCommand adds them to commandQueue and
 * schedules one runnable on executor, and a non-null pendingRunnable stops further scheduling. f
 * pushes each new value to connections held by weak references and, depending on what changed,
 * calls updateSelection, restartInput or updateExtractedText. e and f write
 * cursorAnchorController's fields under the same lock, its c object.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

/**
 * Bridges text field state and the platform input method manager.
 * */
class TextInputBridge(
    @JvmField val decorView: View,
    layoutOwner: hi,
    @JvmField val executor: th
): wt5 {
    /**
     * f later casts the holder's n to a Lazy of InputMethodManager and its m to the View passed to
     * that manager.
     */
    @JvmField val inputMethodManagerHolder: pr7 = pr7(decorView)
    /**
     * sendInputCommand schedules a new runnable only while this is null.
     */
    @JvmField var pendingRunnable: e1? = null
    @JvmField val cursorAnchorController: nl1 = nl1(layoutOwner, inputMethodManagerHolder)
    /**
     * The queue starts with a backing array of 16 slots.
     */
    @JvmField val commandQueue: u15 = u15(arrayOfNulls<al7>(16))

    /**
     * Created with LazyThreadSafetyMode.NONE, so there is no locking and the first access must not
     * race between threads.
     */
    @JvmField val baseInputConnection: Lazy<*> = lazy(LazyThreadSafetyMode.NONE, o26(this, 28))

    @JvmField var focusedRect: Rect? = null
    @JvmField var editorActive: Boolean = false
    @JvmField var value: vk7 = vk7(4, "", wl7.b)
    @JvmField var imeOptions: zo3 = zo3.g
    /**
     * d restores these same defaults when input stops.
     */
    @JvmField var onEditCommand: Function1<*, *> = xi3(18)
    @JvmField var onImeActionPerformed: Function1<*, *> = xi3(19)

    /**
     * The weak references let a connection be collected; a collected entry is skipped by get(),
     * but nothing here removes it from the list.
     */
    @JvmField val connections: ArrayList<WeakReference<c76>> = ArrayList()
    override fun a() {
        sendInputCommand(al7.StartInput)
    }

    override fun b() {
        sendInputCommand(al7.ShowKeyboard) }

    override fun c(
        editText: vk7,
        imeOptions: zo3,
        writticyCallback: bc4,
        hookModangle: hh1,
    ) {
        // The session fields are set before StartInput is queued, so the queued command finds them
        // already set.
        editorActive = true
        value = editText
        this.imeOptions = imeOptions
        onEditCommand = writticyCallback
        onImeActionPerformed = hookModangle
        sendInputCommand(al7.StartInput)
    }

    /**
     * value and imeOptions keep their last values; only the flag, the callbacks and focusedRect
     * are reset.
     */
    override fun d() {
        editorActive = false
        onEditCommand = xi3(18)
        onImeActionPerformed = xi3(19)
        focusedRect = null
        sendInputCommand(al7.StopInput) }

    override fun e(
        position: vk7,
        imeOptions: rb5,
        onEditCommand: jl7,
        onImeActionPerformed: n0,
        onSubmit: f76,
        onConfigurePointer: f76,
    ) {
        val controller = cursorAnchorController
        // The lock is the one f uses to clear these fields, so a reset cannot interleave with this
        // write.
        synchronized(controller.c) {
            controller.j = position
            controller.l = imeOptions
            controller.k = onEditCommand
            controller.m = onImeActionPerformed
            controller.n = onSubmit
            controller.o = onConfigurePointer
            // When either flag e or d on the controller is set, a() runs at once while the lock is
            // still held.
            if (controller.e || controller.d) {
                controller.a()
            }
        }
    }

    override fun f(
        oldValue: vk7?,
        newValue: vk7,
    ) {
        // This compares against the stored value, not oldValue, and must run before value is
        // overwritten.
        val selectionChanged = !wl7.b(value.b, newValue.b) || value.c != newValue.c

        value = newValue

        // Every connection still alive gets the new value, whatever branch follows.
        connections.forEach { weakCallback: WeakReference<c76> ->
            weakCallback.get()?.let { inputConnectionCallback ->
                inputConnectionCallback.d = newValue
            }
        }

        synchronized(cursorAnchorController.c) {
            cursorAnchorController.j = null
            cursorAnchorController.l = null
            cursorAnchorController.k = null
            cursorAnchorController.m = rl.B
            cursorAnchorController.n = null
            cursorAnchorController.o = null
        }

        // When oldValue equals newValue, the IME is told about a new selection only if it changed;
        // if nothing changed, the method ends without any call.
        if (oldValue == newValue) {
            if (selectionChanged) {
                ((inputMethodManagerHolder.n as Lazy<*>).value as InputMethodManager).updateSelection(
                    inputMethodManagerHolder.m as View,
                    wl7.f(newValue.b),
                    wl7.e(newValue.b),
                    value.c?.let { comp: wl7 -> wl7.f(comp.a) } ?: -1,
                    value.c?.let { comp: wl7 -> wl7.e(comp.a) } ?: -1
                )
                return
            }
        } else {
            // text changed, or composition changed with the same selection
            if (oldValue != null && (oldValue.a.m != newValue.a.m ||
                        wl7.b(oldValue.b, newValue.b) && oldValue.c != newValue.c)) {
                ((inputMethodManagerHolder.n as Lazy<*>).value as InputMethodManager)
                    .restartInput(inputMethodManagerHolder.m as View)
                return
            }

            connections.forEach { weakCallback: WeakReference<c76> ->
                weakCallback.get()?.let { inputConnectionCallback ->
                    val state = value
                    // Only connections with h set are updated; the extracted text is sent only
                    // when f is also set, with e as its token.
                    if (inputConnectionCallback.h) {
                        inputConnectionCallback.d = state
                        if (inputConnectionCallback.f) {
                            val token = inputConnectionCallback.e
                            val text: ExtractedText = jb3.T(state)
                            ((inputMethodManagerHolder.n as Lazy<*>).value as InputMethodManager)
                                .updateExtractedText(inputMethodManagerHolder.m as View, token, text)
                        }
                        val selection = state.b
                        val compositionStart = state.c?.let { comp: wl7 -> wl7.f(comp.a) } ?: -1
                        val compositionEnd = state.c?.let { comp: wl7 -> wl7.e(comp.a) } ?: -1
                        ((inputMethodManagerHolder.n as Lazy<*>).value as InputMethodManager).updateSelection(
                            inputMethodManagerHolder.m as View,
                            wl7.f(selection),
                            wl7.e(selection),
                            compositionStart,
                            compositionEnd
                        )
                    }
                }
            }
        }
    }

    override fun g() {
        sendInputCommand(al7.HideKeyboard)
    }

    override fun h(
        rect: f76,
    ) {
        // Float edges are rounded to the nearest integer, so 10.4 becomes 10 and 10.6 becomes 11.
        focusedRect = Rect(
            rect.a.roundToInt(),
            rect.b.roundToInt(),
            rect.c.roundToInt(),
            rect.d.roundToInt(),
        )

        // The decor view scrolls to the rectangle itself only when no connection is registered,
        // and it is given a copy of focusedRect.
        if (connections.isEmpty()) {
            focusedRect?.let { kt -> Rect(kt).also { decorView.requestRectangleOnScreen(it) } }
        }
    }

    fun sendInputCommand(
        signal: al7,
    ) {
        // The command is queued every time, even when a runnable is already scheduled, so it waits
        // for that runnable.
        commandQueue.b(signal)

        if (pendingRunnable == null) {
            val loop = e1(this, 28)

            executor.execute(loop)

            pendingRunnable = loop
        }
    }
}
