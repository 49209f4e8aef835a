/*
 * Composable body object that works in one of two modes chosen by its constructor. Mode 0 emits a
 * layout node with top-start box alignment and renders the latest non-null content inside it. Mode
 * 1 shows either a small circular progress indicator or an action icon, depending on a loading
 * flag. Both modes drive the composer directly, opening and closing replace groups in matched
 * pairs and reading remembered values in slot order. The sequence of group, changed and
 * rememberedValue calls must therefore stay the same between recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment

import androidx.compose.runtime.internal.composableLambda

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * kind picks the invoke branch, sessionId is handed to the child composables, and adapter holds
 * either the content lambda or the ItemTransformer.
 */
class ComposeLambda private constructor(
    val kind: Int, val sessionId: Long,
    val adapter: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Mode 0: the Long is stored as sessionId, and content may be null.
     */
    constructor(elevation: Long, content: Function2<Composer, Int, Unit>?) : this(0, elevation, content)
    /**
     * Mode 1: the Long is stored as sessionId, and the transformer becomes the adapter.
     */
    constructor(elevation: Long, transformer: ItemTransformer) : this(1, elevation, transformer)

    /**
     * In mode 0, p2 is the composer. In mode 1, p1 is the loading flag, p2 the composer and p3 the
     * changed bitmask. Both paths return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Empty
        val modifier = androidx.compose.ui.Modifier
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                @Suppress("UNCHECKED_CAST")
                val content = adapter as Function2<Composer, Int, Unit>?
                val impl = composer as ComposerImpl
                // Non-null content is wrapped in a keyed composable lambda. The null path still
                // opens and closes an empty group, so both cases take one group slot.
                val lambda = if (content != null) {
                    impl.startReplaceGroup(1575390813)
                    val remembered = composableLambda(impl, -237350650, true, ColoredContent(sessionId, content))
                    impl.endReplaceGroup()
                    remembered
                } else {
                    impl.startReplaceGroup(1575618259)
                    impl.endReplaceGroup()
                    null
                }
                // The MutableState is created on first composition and reused afterwards, because
                // Empty comes back only when this slot has never been written.
                var stateHolder = impl.rememberedValue()
                if (stateHolder === empty) {
                    stateHolder = mutableStateOf(lambda)
                    impl.updateRememberedValue(stateHolder)
                }
                val state = stateHolder as MutableState<Any?>
                // Null content leaves the previously stored lambda in place, so the node keeps
                // showing the last content it received.
                if (lambda != null) {
                    state.value = lambda
                }
                // box layout node hosting the current content
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = ModifierFactory.materialize(impl, modifier)
                // Creates the layout node when inserting and reuses the existing node otherwise.
                // Every setter below must run between startNode and endNode.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(NodeFactories.layoutNode)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdater.set(composer, localMap, NodeSetters.SetResolvedCompositionLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                // The compound key hash is applied to the node only on insertion or when it
                // differs from the remembered one, which avoids redundant writes.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    impl.updateRememberedValue(keyHash)
                    impl.apply(keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                @Suppress("UNCHECKED_CAST")
                val value = state.value as Function2<Composer, Int, Any?>?
                if (value == null) {
                    impl.startReplaceGroup(-1538103400)
                } else {
                    impl.startReplaceGroup(-326710903)
                    value.invoke(composer, 0)
                }
                impl.endReplaceGroup()
                impl.endNode()
                return Unit
            }
            else -> {
                val loading = p1 as Boolean
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val transformer = adapter as ItemTransformer
                // When bits 1 and 2 of changed are clear, the caller did not know whether loading
                // changed, so the composer is asked: 4 marks it different and 2 marks it the same.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(loading)) 4 else 2
                }
                // Skipping is possible only when the masked bits equal 18, meaning bit 0 is clear
                // and bits 1 and 4 are set. Example: changed 0 with loading unchanged becomes 2,
                // and 2 and 0x13 gives 2, so parametersChanged is true.
                val parametersChanged = (changed and 0x13) != 18
                val flags = 1 and changed
                val impl = composer as ComposerImpl
                // When the composer allows skipping, the whole group is jumped over and no
                // children are emitted.
                if (impl.shouldExecute(parametersChanged, flags)) {
                    // Loading shows a circular progress indicator of size 16 with a 2.5f stroke,
                    // with sessionId passed right after the modifier.
                    if (loading) {
                        impl.startReplaceGroup(-499784343)
                        ProgressIndicators.circular(
                            SizeModifiers.size(modifier, 16.0f), this.sessionId, 2.5f, 0L, 0, 0.0f, impl, 390, 56
                        )
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-499540745)
                        val transformerChanged = impl.changed(transformer)
                        // changed(transformer) runs before rememberedValue on every pass, which
                        // keeps slot order stable. The action is rebuilt only on first composition
                        // or when the transformer changed.
                        var action = impl.rememberedValue()
                        if (transformerChanged || action === empty) {
                            action = TransformerAction(transformer)
                            impl.updateRememberedValue(action)
                        }
                        ActionIcons.actionIcon(action as TransformerAction, sessionId, impl, 0)
                        impl.endReplaceGroup()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
