/*
 * Holds a composable lambda that lays out a trash view item card. The card is a full-width column
 * with the card background that records its own measured width in remembered int state. It then
 * shows two spacers sized from 75% and 40% of that width, followed by a horizontal divider. The
 * width is written only from a size-change callback, so the spacers are sized from 0 until that
 * callback first stores a width.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.zoho.dashboards.settingView.trashViewComponents

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.ui.theme.dividerColor
import com.zoho.dashboards.ui.theme.trashViewItemCardColor
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.ChartUiHelpers
import unnamed.ComposableLambdaInstance
import unnamed.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.Composer as ComposerImpl
import unnamed.Dividers
import unnamed.LayoutNodeFactory
import unnamed.ModifierExtensions
import androidx.compose.runtime.MutableIntState
import unnamed.MutableStates
import unnamed.NoOpModifier
import unnamed.NodeSetters
import unnamed.NodeUpdater
import unnamed.ZdComponents
import androidx.compose.ui.layout.LayoutCoordinates

internal object ZDTrashViewItemSingletons {

    internal val `lambda$1008639612`: Function2<Composer, Int, Unit> =
        ComposableLambdaInstance({ composer: Composer, changed: Int ->
            val composerImpl = composer as ComposerImpl
            // Skipping is allowed only when (changed and 3) equals 2, and in that case bit 0 is
            // passed as 0. Any other value composes the card.
            if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Remembered slots are read in a fixed order, with the width state first and the
                // size listener second. Swapping them would hand each cast the other slot's value.
                val remembered = composerImpl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // EMPTY means nothing is stored in this slot yet, so an int state starting at 0 is
                // obtained. Otherwise the stored state is reused.
                val widthState = (if (remembered == empty) MutableStates.rememberIntState(0, composerImpl) else remembered) as MutableIntState
                val fillMaxWidth = ModifierExtensions.fillMaxWidth
                var sizeListener = composerImpl.rememberedValue()
                // The listener is built once and stored, so every recomposition passes the same
                // lambda, bound to the width state from the first composition.
                if (sizeListener == empty) {
                    sizeListener = { coordinates: LayoutCoordinates -> onSizeChanged(widthState, coordinates) }
                    composerImpl.updateRememberedValue(sizeListener)
                }
                @Suppress("UNCHECKED_CAST")
                val modifier = ChartUiHelpers.background(
                    ChartUiHelpers.onSizeChanged(fillMaxWidth, sizeListener as (LayoutCoordinates) -> Unit),
                    trashViewItemCardColor,
                    ComposeUtils.sharedPool
                )
                val measurePolicy = ColumnMeasurePolicy(Arrangements.top, Alignments.start)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ChartUiHelpers.materializeModifier(composerImpl, modifier)
                // Column layout node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(LayoutNodeFactory.constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.setCompositionLocalMap)
                NodeUpdater.set(composerImpl, keyHash, NodeSetters.setCompositeKeyHash)
                NodeUpdater.reconcile(composerImpl)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
                // For example, a measured width of 400 gives 300 before toDp here, and 160 for the
                // second spacer.
                val firstLineWidth = (width(widthState) * 0.75f).toDp()
                ZdComponents.spacer(
                    ModifierExtensions.size(NoOpModifier, firstLineWidth, 10f),
                    composerImpl,
                    0
                )
                ZdComponents.spacer(
                    ModifierExtensions.size(NoOpModifier, (width(widthState) * 0.4f).toDp(), 10f),
                    composerImpl,
                    0
                )
                Dividers.horizontalDivider(null, 1f, dividerColor, composerImpl, 48, 1)
                // Closes the node opened by startReusableNode above.
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false, 1008639612)

    /**
     * For example, width 400 and height 50 pack as (400 shl 32) or 50, and shifting right by 32
     * leaves 400.
     */
    private fun onSizeChanged(state: MutableIntState, coordinates: LayoutCoordinates) {
        // The width is packed into the upper 32 bits of the size
        setWidth(state, (coordinates.packedSize() shr 32).toInt())
    }

    /**
     * width and setWidth are the only reads and writes of the state in this object. A value
     * written by the size listener is what the next composition reads here.
     */
    private fun width(state: MutableIntState): Int {
        return state.value
    }

    private fun setWidth(state: MutableIntState, value: Int) {
        state.value = value
    }
}
