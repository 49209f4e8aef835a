/*
 * Acts as a two-argument function whose behavior is fixed by the case index given at construction,
 * and the companion holds one shared instance per case. Cases 0 to 3 rewrite one vertical anchor
 * on a ConstraintBuilder. Case 4 builds a spring spec, and case 5 compares enter/exit states. Case
 * 6 writes navigation controller state into a Bundle, and every other index turns a Path2 into a
 * PathKey. Each call casts its untyped arguments to the types its case expects, so a mismatched
 * argument fails with ClassCastException.
 */
package unnamed

import androidx.constraintlayout.core.state.State.Constraint as ConstraintSide
import android.os.Bundle
import android.os.Parcelable
import kotlin.jvm.internal.Lambda

class LambdaDispatcher3(private val caseIndex: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any index outside 0 to 6 falls to the last branch, including the index of ROUTE_LABEL.
        return when (caseIndex) {
            // Cases 0 to 3 share one pattern. Each clears the paired anchor on the same side,
            // records BASELINE_TO_BASELINE as the last anchor and drops any baseline target. It
            // then sets the requested anchor to the second argument and returns the same builder.
            // Here topToBottom is cleared before topToTop takes the target.
            0 -> {
                val reference = first as ConstraintBuilder
                reference.setTopToBottom(null)
                reference.lastAnchor = ConstraintSide.BASELINE_TO_BASELINE
                reference.baselineToBaseline = null
                reference.setTopToTop(second)
                reference
            }

            // Mirrors case 0: topToTop is cleared and topToBottom takes the target.
            1 -> {
                val reference = first as ConstraintBuilder
                reference.setTopToTop(null)
                reference.lastAnchor = ConstraintSide.BASELINE_TO_BASELINE
                reference.baselineToBaseline = null
                reference.setTopToBottom(second)
                reference
            }

            // bottomToBottom is cleared and bottomToTop takes the target.
            2 -> {
                val reference = first as ConstraintBuilder
                reference.setBottomToBottom(null)
                reference.lastAnchor = ConstraintSide.BASELINE_TO_BASELINE
                reference.baselineToBaseline = null
                reference.setBottomToTop(second)
                reference
            }

            // bottomToTop is cleared and bottomToBottom takes the target.
            3 -> {
                val reference = first as ConstraintBuilder
                reference.setBottomToTop(null)
                reference.lastAnchor = ConstraintSide.BASELINE_TO_BASELINE
                reference.baselineToBaseline = null
                reference.setBottomToBottom(second)
                reference
            }

            // Both arguments are unboxed and the cache is read, but none of them affects the
            // result, so every call returns a spring with the same fixed parameters.
            4 -> {
                (first as PackedSize).packedValue
                (second as PackedSize).packedValue
                AnimationCache.cache
                FragmentLifecycleCallbacks.spring(0.0f, 400.0f, PackedSize(4294967297L), 1)
            }

            5 -> {
                val initial = first as EnterExitState
                val target = second as EnterExitState
                // True only when both states are the same and equal PostExit; e.g. (PostExit,
                // PostExit) gives true, while (Visible, PostExit) gives false.
                initial == target && target == EnterExitState.PostExit
            }

            // The SaverScope is only cast, and everything saved comes from the holder. The Bundle
            // is created lazily, so this case returns null when there is nothing to save.
            6 -> {
                first as SaverScope
                val holder = second as ViewStateHolder
                val backStackStates = holder.backStackStates
                val destinationIds = holder.destinationIds
                val backStack = holder.backStack
                val navigatorStateNames = ArrayList<String>()
                val navigatorState = Bundle()
                // A navigator's name is recorded only when its onSaveState returns non-null, which
                // keeps the names list matched to the nested bundles.
                for ((name, navigator) in holder.nodeHolder.navigators.toMap()) {
                    val savedState = (navigator as NavigatorBase).onSaveState()
                    if (savedState != null) {
                        navigatorStateNames.add(name as String)
                        navigatorState.putBundle(name, savedState)
                    }
                }

                var state: Bundle? = null
                if (navigatorStateNames.isNotEmpty()) {
                    state = Bundle()
                    // The names list is stored inside the navigator bundle, which is then nested
                    // under its own key in the outer state.
                    navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", navigatorStateNames)
                    state.putBundle("android-support-nav:controller:navigatorState", navigatorState)
                }

                if (backStack.isNotEmpty()) {
                    if (state == null) {
                        state = Bundle()
                    }
                    // Entries are written in back-stack iteration order, each converted to a
                    // NavBackStackEntryState parcelable.
                    val entries = arrayOfNulls<Parcelable>(backStack.size)
                    var index = 0
                    for (entry in backStack) {
                        entries[index] = NavBackStackEntryState(entry as BackStackEntry)
                        index++
                    }
                    state.putParcelableArray("android-support-nav:controller:backStack", entries)
                }

                if (destinationIds.isNotEmpty()) {
                    if (state == null) {
                        state = Bundle()
                    }
                    // Keys and values go into two parallel lists at the same index; e.g. {5 to
                    // "a", 9 to null} gives ids [5, 9] and values ["a", null].
                    val ids = IntArray(destinationIds.size)
                    val idValues = ArrayList<String?>()
                    var index = 0
                    for ((key, value) in destinationIds) {
                        ids[index] = (key as Number).toInt()
                        idValues.add(value as String?)
                        index++
                    }
                    state.putIntArray("android-support-nav:controller:backStackDestIds", ids)
                    state.putStringArrayList("android-support-nav:controller:backStackIds", idValues)
                }

                if (backStackStates.isNotEmpty()) {
                    if (state == null) {
                        state = Bundle()
                    }
                    // Each saved stack is stored under the shared prefix plus its id. The list of
                    // ids is then written under its own key, so every per-id key can be located.
                    val stateIds = ArrayList<String>()
                    for ((key, value) in backStackStates) {
                        val stateId = key as String
                        val savedEntries = value as ArrayDeque<*>
                        stateIds.add(stateId)
                        val states = arrayOfNulls<Parcelable>(savedEntries.size)
                        var index = 0
                        for (element in savedEntries) {
                            val next = index + 1
                            // index goes negative only if the count overflows Int, and that case
                            // throws before anything is written.
                            if (index < 0) {
                                ArrayUtils.throwIndexOverflow()
                            }
                            states[index] = element as NavBackStackEntryState
                            index = next
                        }
                        state.putParcelableArray(
                            TextUtils2.concatTwoStrings(
                                "android-support-nav:controller:backStackStates:",
                                stateId
                            ), states
                        )
                    }
                    state.putStringArrayList("android-support-nav:controller:backStackStates", stateIds)
                }

                // The flag is written only when true, so a false value adds no key.
                if (holder.deepLinkHandled) {
                    if (state == null) {
                        state = Bundle()
                    }
                    state.putBoolean("android-support-nav:controller:deepLinkHandled", holder.deepLinkHandled)
                }

                state
            }

            else -> {
                // The path's bytes are decoded as UTF-8, rebuilt through
                // TabLayoutHelper.fromString with the flag true, and decoded again. The CacheStore
                // argument is cast but unused.
                val path = first as Path2
                second as CacheStore
                val normalized = TabLayoutHelper.fromString(path.bytes.utf8(), true).bytes.utf8()
                PathKey(normalized)
            }
        }
    }

    /**
     * Holds one shared instance for each case index from 0 to 7.
     */
    companion object {
        @JvmField
        val SET_START_THEN_END = LambdaDispatcher3(0)

        @JvmField
        val SET_END_THEN_START = LambdaDispatcher3(1)

        @JvmField
        val SET_TOP_THEN_BOTTOM = LambdaDispatcher3(2)

        @JvmField
        val SET_BOTTOM_THEN_TOP = LambdaDispatcher3(3)

        @JvmField
        val SPRING_SPEC_PROVIDER = LambdaDispatcher3(4)

        @JvmField
        val IS_POST_EXIT_CHECK = LambdaDispatcher3(5)

        @JvmField
        val SAVE_NAV_STATE = LambdaDispatcher3(6)

        @JvmField
        val ROUTE_LABEL = LambdaDispatcher3(7)
    }
}
