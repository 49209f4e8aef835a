/*
 * Emits one layout node from a composable lambda body, with caseIndex choosing a column, a
 * weighted padded box or a drawn box, and first and second serving as that case's inputs. Each
 * case runs the same steps in the same order. It first checks whether the group can be skipped,
 * then materializes the modifier and opens a reusable node. It creates or reuses that node and
 * pushes the measure policy, composition locals, compound key hash and modifier, then runs content
 * inside the node and closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.DefaultColumnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * first and second are untyped and cast separately in each case, so their runtime types must match
 * what the chosen caseIndex expects.
 */
class ColumnLambda(
    val first: Any?,
    val second: Any?,
    val content: ComposableLambda,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the drawn-box case, with the transition as first, the slot scope as second and
     * caseIndex set to 2.
     */
    constructor(state: androidx.compose.animation.core.Transition<*>, content: ComposableLambda, slot: SlotScope) : this(state, slot, content, 2)

    /**
     * Called by the composer with the changed flags as a Number; it returns Unit and does all its
     * work through the composer.
     */
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        val bits = changed as Number
        val dirty = bits.toInt()
        // True unless the low two bits of changed equal 2. For example, changed = 2 gives false,
        // so shouldExecute may allow a skip, while changed = 0 gives true and forces execution.
        val skipped = (dirty and 3) != 2
        val composerImpl = composer as Composer

        // caseIndex selects the layout: 0 a column, 1 a weighted padded box, otherwise a drawn box around the slot
        when (caseIndex) {
            0 -> {
                if (composerImpl.shouldExecute(skipped, dirty and 1)) {
                    // Padding comes before the width and scroll modifiers, so the 8dp vertical
                    // inset stays outside the scrolling area; first must be a Modifier and second
                    // a ScrollState.
                    val rowModifier = (first as Modifier2).padding(vertical = 8.0f.dp)
                        .width(IntrinsicSize.Max)
                        .verticalScroll(second as ScrollState)
                    // What columnMeasurePolicy gives for Arrangement.Top and Alignment.Start.
                    val rowMeasure = DefaultColumnMeasurePolicy
                    val rowDensity = composerImpl.compoundKeyHash.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowApplier = composerImpl.materialize(rowModifier)
                    // startReusableNode must come before createNode or useNode, and endNode closes
                    // the bracket after content runs.
                    composerImpl.startReusableNode()

                    // On insertion a new node is built from the shared factory; on recomposition
                    // the existing node is reused and only updated.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(NodeFactories.nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    NodeUpdater.set(composerImpl, rowMeasure, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, rowLocals, NodeSetters.setResolvedLocals)
                    val rowUpdate = NodeSetters.setCompositeKeyHash
                    // The key hash is pushed only when inserting or when the remembered value
                    // differs, so an unchanged hash causes no node update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowDensity) {
                        NodeUpdater.set(composerImpl, rowDensity, rowUpdate)
                    }
                    NodeUpdater.set(composerImpl, rowApplier, NodeSetters.setModifier)

                    val rowScope = ColumnScopeInstance
                    // Content runs while the node is open, with the column scope and changed value
                    // 6, so the children it emits attach to this node.
                    content.invoke(rowScope, composerImpl, 6)
                    composerImpl.endNode()
                } else {
                    // When skipping, the whole group is jumped over and the previous node and its
                    // children stay as they were.
                    composerImpl.skipToGroupEnd()
                }
            }

            1 -> {
                if (composerImpl.shouldExecute(skipped, dirty and 1)) {
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill true, taken from the row scope, makes the box take
                    // its share of the row's leftover width.
                    val leftSlot = RowScopeInstance.run { Modifier2.weight(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true) }
                    // Each side gets 12dp only when its matching input is non-null; for example,
                    // first set and second null gives start 12dp and end 0dp.
                    val inset = leftSlot.padding(
                        start = (if (first != null) 12.0f else 0.0f).dp,
                        end = (if (second != null) 12.0f else 0.0f).dp,
                    )
                    val leftMeasure = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val leftDensity = composerImpl.compoundKeyHash.hashCode()
                    val leftLocals = composerImpl.currentCompositionLocalMap
                    val leftApplier = composerImpl.materialize(inset)
                    composerImpl.startReusableNode()

                    if (composerImpl.inserting) {
                        composerImpl.createNode(NodeFactories.nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    NodeUpdater.set(composerImpl, leftMeasure, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, leftLocals, NodeSetters.setResolvedLocals)
                    val leftUpdate = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != leftDensity) {
                        NodeUpdater.set(composerImpl, leftDensity, leftUpdate)
                    }
                    NodeUpdater.set(composerImpl, leftApplier, NodeSetters.setModifier)
                    // In this case content gets no scope object and a changed value of 0.
                    content.invoke(composerImpl, 0)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                if (composerImpl.shouldExecute(skipped, dirty and 1)) {
                    // In this branch first must be a Transition and second a SlotScope.
                    val state = first as androidx.compose.animation.core.Transition<*>
                    // The transition is wrapped with the value 4 and turned into a draw modifier,
                    // which is the only modifier on this box.
                    val drawer = ComposeLambdaAdapter2(state, 4)
                    val drawModifier: Modifier2 = Modifier2.withDrawModifier(drawer as Function3<Modifier2, Composer, Int, Modifier2>)
                    val slot = second as SlotScope
                    val alignment = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val density = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val applier = composerImpl.materialize(drawModifier)
                    composerImpl.startReusableNode()

                    if (composerImpl.inserting) {
                        composerImpl.createNode(NodeFactories.nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    NodeUpdater.set(composerImpl, alignment, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, locals, NodeSetters.setResolvedLocals)
                    val update = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != density) {
                        NodeUpdater.set(composerImpl, density, update)
                    }
                    NodeUpdater.set(composerImpl, applier, NodeSetters.setModifier)
                    // Content runs inside the drawn box with the slot scope taken from second.
                    content.invoke(slot, composerImpl, 6)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
