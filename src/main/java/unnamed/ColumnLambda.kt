@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier as Modifier2

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composer as ComposerImpl

/**
 * Invoked with a composer and a change bitmask; first and second are cast to different types
 * depending on caseIndex.
 */
class ColumnLambda(
    val first: Any?,
    val second: Any?,
    val content: ComposableLambda,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the state as first and the slot as second, and picks caseIndex 2, the drawn-box
     * branch.
     */
    constructor(state: TransitionState, content: ComposableLambda, slot: SlotScope) : this(state, slot, content, 2)

    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        val bits = changed as Number
        val dirty = bits.toInt()
        // False only when the low two bits are exactly 2; for example changed = 6 gives 6 and 3 =
        // 2.
        val skipped = (dirty and 3) != 2
        val composerImpl = composer as ComposerImpl

        // caseIndex selects the layout: 0 a column, 1 a weighted padded box, otherwise a drawn box around the slot
        when (caseIndex) {
            0 -> {
                if (composerImpl.shouldExecute(skipped, dirty and 1)) {
                    // In this branch first must be a Modifier2 and second a Bounds, or the casts
                    // throw ClassCastException.
                    val rowModifier = ByteStrings.withBounds(
                        AppCoroutines.withIntrinsicSize(
                            ComposeUtils.padding(first as Modifier2, 0.0f, 8.0f, 1),
                            IntrinsicSize.Max,
                        ),
                        second as Bounds,
                        false,
                        14,
                    )
                    val rowMeasure = ColumnMeasurePolicy.create(
                        ArrangementSpec.top,
                        MultiTypeAdapter.TOP_F,
                        composerImpl,
                        0,
                    )
                    val rowDensity = CompositionKeys.currentHash(composerImpl)
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowApplier = ChartUiHelpers.materialize(composerImpl, rowModifier)
                    // The node must exist, either freshly created or reused, before any of the
                    // setters below write to it.
                    composerImpl.startReusableNode()

                    if (composerImpl.inserting) {
                        composerImpl.createNode(CellValue.nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    ComposeNodeSetters.set(composerImpl, rowMeasure, AccountsDatabase.ROW_CONVERTER_FOUR)
                    ComposeNodeSetters.set(composerImpl, rowLocals, AccountsDatabase.ROW_CONVERTER_THREE)
                    val rowUpdate = AccountsDatabase.ROW_CONVERTER_SEVEN
                    // The hash is emitted only on insertion or when it differs from the remembered
                    // value, which avoids redundant updates on recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowDensity) {
                        ReportUtils.emitInt(rowDensity, composerImpl, rowDensity, rowUpdate)
                    }
                    ComposeNodeSetters.set(composerImpl, rowApplier, AccountsDatabase.ROW_CONVERTER_ONE)

                    val rowScope = ModifierImpl.INSTANCE
                    // Content receives a fixed change mask of 6 instead of forwarding dirty.
                    content.invoke(rowScope, composerImpl, 6)
                    // Closes the node opened by startReusableNode.
                    composerImpl.endNode()
                } else {
                    // When execution is declined, the group's existing contents are kept as they
                    // are.
                    composerImpl.skipToGroupEnd()
                }
            }

            1 -> {
                if (composerImpl.shouldExecute(skipped, dirty and 1)) {
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weight is capped at Float.MAX_VALUE; 1.0 passes through unchanged.
                    val leftSlot = WeightModifierScope(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    // The second and fourth edge values are 12 only when first, or second
                    // respectively, is non-null, and 0 otherwise. Both null gives no inset at all.
                    val inset = ComposeUtils.paddingEdges(
                        leftSlot,
                        if (first != null) 12.0f else 0.0f,
                        0.0f,
                        if (second != null) 12.0f else 0.0f,
                        0.0f,
                        10,
                    )
                    val leftMeasure = LayoutDefaults.getCachedEntry(MultiTypeAdapter.TOP_LEFT_F, false)
                    val leftDensity = CompositionKeys.currentHash(composerImpl)
                    val leftLocals = composerImpl.currentCompositionLocalMap
                    val leftApplier = ChartUiHelpers.materialize(composerImpl, inset)
                    composerImpl.startReusableNode()

                    if (composerImpl.inserting) {
                        composerImpl.createNode(CellValue.nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    ComposeNodeSetters.set(composerImpl, leftMeasure, AccountsDatabase.ROW_CONVERTER_FOUR)
                    ComposeNodeSetters.set(composerImpl, leftLocals, AccountsDatabase.ROW_CONVERTER_THREE)
                    val leftUpdate = AccountsDatabase.ROW_CONVERTER_SEVEN
                    if (composerImpl.inserting || composerImpl.rememberedValue() != leftDensity) {
                        ReportUtils.emitInt(leftDensity, composerImpl, leftDensity, leftUpdate)
                    }
                    ComposeNodeSetters.set(composerImpl, leftApplier, AccountsDatabase.ROW_CONVERTER_ONE)
                    StringBuilderUtils.invokeAndApply(0, content, composerImpl, true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                if (composerImpl.shouldExecute(skipped, dirty and 1)) {
                    // In this branch first must be a TransitionState and second a SlotScope.
                    val state = first as TransitionState
                    val drawer = ComposeLambdaAdapter2(state, 4)
                    val drawModifier: Modifier2 = ChartUiHelpers.withDrawModifier(Modifier2, drawer)
                    val slot = second as SlotScope
                    val alignment = LayoutDefaults.getCachedEntry(MultiTypeAdapter.TOP_LEFT_F, false)
                    val density = CompositionKeys.currentHash(composerImpl)
                    val locals = composerImpl.currentCompositionLocalMap
                    val applier = ChartUiHelpers.materialize(composerImpl, drawModifier)
                    composerImpl.startReusableNode()

                    if (composerImpl.inserting) {
                        composerImpl.createNode(CellValue.nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }

                    ComposeNodeSetters.set(composerImpl, alignment, AccountsDatabase.ROW_CONVERTER_FOUR)
                    ComposeNodeSetters.set(composerImpl, locals, AccountsDatabase.ROW_CONVERTER_THREE)
                    val update = AccountsDatabase.ROW_CONVERTER_SEVEN
                    if (composerImpl.inserting || composerImpl.rememberedValue() != density) {
                        ReportUtils.emitInt(density, composerImpl, density, update)
                    }
                    ComposeNodeSetters.set(composerImpl, applier, AccountsDatabase.ROW_CONVERTER_ONE)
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
