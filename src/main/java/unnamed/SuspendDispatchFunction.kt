/*
 * Serves as a bound function reference whose case index chooses the behavior, casting the receiver
 * and both arguments to the types that case expects. Cases 2 and 3 react to focus changes on UI
 * nodes. Cases 0, 1, 4, 7 and 8 forward or compute directly. Cases 5, 6, 9 and the last branch
 * follow the suspend convention: the second argument is the caller's continuation, and the result
 * is a value or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.CoroutineStart

import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineStart as StartMode

import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSettingsRepositoryProtocol
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.room.withTransaction
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import androidx.room.RoomDatabase
import androidx.compose.ui.focus.FocusState

class SuspendDispatchFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val caseIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?>, SuspendFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> (this.receiver as ChartSeries).applyValue(first, second)
            1 -> (this.receiver as ChartSeries).applyChange(first, second)
            2 -> {
                val previous = first as FocusState
                val current = second as FocusState
                val node = this.receiver as FocusStateNode
                // Nothing happens for a detached node, or when direct focus is the same in both
                // states, so repeated callbacks with unchanged focus are ignored.
                if (node.isAttached) {
                    val focused = (current as FocusState2).isDirectlyActive()
                    if (focused != (previous as FocusState2).isDirectlyActive()) {
                        if (focused) {
                            val ref = Ref.ObjectRef<Any?>()
                            // The handle is read back from ref after observeReads runs the thunk.
                            // It is acquired and stored so that losing focus releases that same
                            // handle.
                            NetworkUtils.observeReads(node, DispatchingThunk2(26, ref, node))
                            val handle = ref.element as PinnedHandle?
                            handle?.acquire()
                            node.focusHandle = handle
                        } else {
                            // Releasing and then clearing the field matches each acquire with
                            // exactly one release.
                            node.focusHandle?.release()
                            node.focusHandle = null
                        }
                    }
                }
                Unit
            }
            3 -> {
                val previous = first as FocusState
                val current = second as FocusState
                val node = this.receiver as FocusableNode
                if (node.isAttached) {
                    val focused = (current as FocusState2).isDirectlyActive()
                    if (focused != (previous as FocusState2).isDirectlyActive()) {
                        // The focus callback runs before any pinning, bounds or interaction
                        // updates.
                        node.onFocusChange?.invoke(focused)
                        if (focused) {
                            // UNDISPATCHED runs the block on the current thread until its first
                            // suspension.
                            node.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = BackgroundTaskLambda(node, null, 9))
                            val ref = Ref.ObjectRef<Any?>()
                            NetworkUtils.observeReads(node, DispatchingThunk2(28, ref, node))
                            val handle = ref.element as PinnedHandle?
                            handle?.acquire()
                            node.pinnedHandle = handle
                            val boundsNode = node.focusedBoundsNode
                            // On gaining focus, bounds are reported only if the bounds node is
                            // attached; on losing focus they are reported unconditionally.
                            if (boundsNode != null && boundsNode.node.isAttached) {
                                node.notifyFocusedBounds()
                            }
                        } else {
                            node.pinnedHandle?.release()
                            node.pinnedHandle = null
                            node.notifyFocusedBounds()
                        }
                        LayoutNodeUtils.requireLayoutNode(node).invalidateSemantics()
                        val source = node.interactionSource
                        if (source != null) {
                            // Any previous focus interaction is wrapped in RequestDelegate and
                            // emitted before a new one is emitted and stored, so at most one stays
                            // recorded. Losing focus emits the wrapper and clears the field.
                            val interaction = node.focusedInteraction
                            if (focused) {
                                if (interaction != null) {
                                    node.emitWithFallback(source, RequestDelegate(interaction))
                                    node.focusedInteraction = null
                                }
                                val focus = DefaultAv3()
                                node.emitWithFallback(source, focus)
                                node.focusedInteraction = focus
                            } else if (interaction != null) {
                                node.emitWithFallback(source, RequestDelegate(interaction))
                                node.focusedInteraction = null
                            }
                        }
                    }
                }
                Unit
            }
            4 -> {
                val descriptor = first as SerialDescriptor
                val index = (second as Number).toInt()
                val marker = this.receiver as JsonElementMarker
                // An element is an unmarked null only when it is required and its descriptor is
                // nullable. The flag is stored on the marker and also returned.
                val unmarkedNull = (!descriptor.isElementOptional(index)) && descriptor.getElementDescriptor(index).isNullable
                marker.isUnmarkedNull = unmarkedNull
                unmarkedNull
            }
            // The block runs inside a Room transaction started uninterceptedly on the caller's
            // continuation. The result is therefore the transaction's value or
            // COROUTINE_SUSPENDED.
            5 -> {
                val block = first as Function1<*, *>
                val continuation = second as Continuation<*>
                val db = this.receiver as RoomDatabase
                (suspend { db.withTransaction(block as suspend () -> Any?) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
            }
            // Behaves the same as case 5.
            6 -> {
                val block = first as Function1<*, *>
                val continuation = second as Continuation<*>
                val db = this.receiver as RoomDatabase
                (suspend { db.withTransaction(block as suspend () -> Any?) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
            }
            7 -> {
                val type = first as KotlinType
                val otherType = second as KotlinType
                // The receiver is only cast. The result is true only when checker.d holds for
                // (type, otherType) but not for the reversed pair.
                this.receiver as TypeIntersector
                val checker = NewKotlinTypeChecker.Companion.b
                (checker.d(type, otherType)) && (!checker.d(otherType, type))
            }
            8 -> {
                val type = first as KotlinType
                val otherType = second as KotlinType
                val checker: NewKotlinTypeCheckerImpl = this.receiver as NewKotlinTypeCheckerImpl
                checker.b(type, otherType)
            }
            9 -> {
                // The result of saveThemeMode, including COROUTINE_SUSPENDED, is returned
                // unchanged.
                val mode = first as ZDSettingsThemeMode
                val continuation = second as Continuation<*>
                (this.receiver as ZDSettingsRepositoryProtocol).saveThemeMode(mode, continuation)
            }
            else -> {
                val longValue = (first as Number).toLong()
                val continuation = second as Continuation<*>
                // The id is wrapped with 1 in a ZDWorkspaceReportQuery and run through
                // DBUtil.performSuspending. Any completed result becomes Unit, while
                // COROUTINE_SUSPENDED passes through so the caller still suspends.
                var result = DBUtil.performSuspending((this.receiver as ReportRepository2).database.roomDatabase, false, true, ZDWorkspaceReportQuery(longValue, 1), continuation)
                if (result !== COROUTINE_SUSPENDED) {
                    result = Unit
                }
                if (result === COROUTINE_SUSPENDED) result else Unit
            }
        }
    }
}
