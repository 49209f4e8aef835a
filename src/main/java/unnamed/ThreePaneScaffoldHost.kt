/*
 * Composes a three-pane scaffold by following Compose's restart-group protocol by hand. A dirty
 * bit set records which arguments changed. When anything changed or the call cannot be skipped, it
 * resolves an expansion state and orders the panes for the layout direction. It then recomputes
 * each pane's value while the transition's current state differs from the scaffold's target,
 * pushes those values into remembered PaneNodes, and hands everything to ScaffoldContentLambda
 * inside LayoutScopeHost. Otherwise it skips to the group end. ScaffoldRestartLambda reruns the
 * call with the original arguments when the restart scope is invalidated.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.LayoutDirection

object ThreePaneScaffoldHost {
    val defaultStateProvider: LocalValueProvider = LocalValueProvider(DefaultValueLambda(11))

    fun ThreePaneScaffold(
        modifier: Modifier2,
        directive: PaneScaffoldDirective,
        scaffoldState: ScaffoldState,
        paneOrder: PaneOrder,
        content: ComposableLambda,
        expansionState: ExpansionState?,
        secondContent: ComposableLambda,
        composer: Composer2,
        changed: Int
    ) {
        var resolvedExpansionState = expansionState
        val composerImpl = composer as ComposerImpl2
        composerImpl.startRestartGroup(1879465207)
        // Records which arguments changed since the previous composition.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // Each parameter owns a 3-bit slot, modifier at bits 1 to 3, directive at bits 4 to 6, and
        // so on. When the caller left a slot's low two bits clear, the composer is asked and the
        // slot gets 2 for changed or 1 for unchanged; for directive that is 32 or 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(directive)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(scaffoldState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(paneOrder)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(null)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.changed(expansionState)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(null)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(secondContent)) 67108864 else 33554432)
        }
        // 0x2492493 picks bit 0 plus the unchanged bit of all nine slots. The comparison is false
        // only when bit 0 is clear and every slot is marked unchanged, giving exactly 38347922, so
        // any argument not marked unchanged makes it true.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            val empty = ComposerSlots.EMPTY
            // Without a caller-supplied expansion state, one is remembered from a factory. The
            // factory is rebuilt only when scaffoldState's slot reads changed (dirty and 0x380
            // equal to 256) or nothing is stored yet. The two branches open replace groups with
            // different keys, so switching between them drops the remembered factory.
            if (expansionState == null) {
                composerImpl.startReplaceGroup(-2015147137)
                val stateChanged = (dirty and 0x380) == 256
                var stateFactory = composerImpl.rememberedValue()
                if (stateChanged || stateFactory === empty) {
                    stateFactory = ScaffoldStateLambda(scaffoldState, 2)
                    composerImpl.updateRememberedValue(stateFactory)
                }
                resolvedExpansionState = rememberExpansionState(stateFactory as Function0<*>, false, composerImpl)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(-2015148191)
                composerImpl.endGroup(false)
            }
            val layoutDirection = composerImpl.consume(LocalLayoutDirection2) as LayoutDirection
            // The order is recomputed when paneOrder's slot reads changed (dirty and 0x1c00 equal
            // to 2048) or the layout direction's ordinal changed. In Rtl the panes are reversed,
            // so (A, B, C) becomes (C, B, A).
            val orderChanged = ((dirty and 0x1c00) == 2048) or composerImpl.changedInt(layoutDirection.ordinal)
            var orderValue = composerImpl.rememberedValue()
            if (orderChanged || orderValue === empty) {
                orderValue = if (layoutDirection == LayoutDirection.Rtl) {
                    PaneOrder(paneOrder.third, paneOrder.second, paneOrder.first)
                } else {
                    paneOrder
                }
                composerImpl.updateRememberedValue(orderValue)
            }
            val effectiveOrder = orderValue as PaneOrder
            val valueHolder = rememberValueHolder(ScaffoldValue.DEFAULT, composerImpl)
            // Pane values are recomputed only while the transition's current state differs from
            // scaffoldState.targetValue(). Otherwise the remembered valueHolder keeps its last
            // result, which starts as ScaffoldValue.DEFAULT.
            if (((scaffoldState.transitionState as SeekableState).currentState.value as ScaffoldTarget) != scaffoldState.targetValue()) {
                val currentTarget = (scaffoldState.transitionState as SeekableState).currentState.value as ScaffoldTarget
                val nextTarget = scaffoldState.targetValue()
                // Three slots and three values, one per pane position, are filled by four passes
                // over effectiveOrder in the order written. The Ref holders, with limits starting
                // at 3 and positions at -1, are shared between those passes.
                val slots = Array(3) { PaneSlot(0) }
                val values = ArrayList<PaneValue>(3)
                repeat(3) {
                    values.add(PaneValues.initial)
                }
                val slotLimit = Ref.IntRef()
                slotLimit.element = 3
                val secondSlotLimit = Ref.IntRef()
                secondSlotLimit.element = 3
                val firstPosition = Ref.IntRef()
                firstPosition.element = -1
                val secondPosition = Ref.IntRef()
                secondPosition.element = -1
                effectiveOrder.forEachPane(
                    PaneUpdateLambda(slots, currentTarget, nextTarget, slotLimit, firstPosition, values, secondSlotLimit, secondPosition, 2)
                )
                val firstFlag = Ref.BooleanRef()
                val secondFlag = Ref.BooleanRef()
                val thirdSlotLimit = Ref.IntRef()
                thirdSlotLimit.element = 3
                val thirdPosition = Ref.IntRef()
                thirdPosition.element = -1
                effectiveOrder.forEachPane(
                    PaneLayoutLambda(slotLimit, secondSlotLimit, firstPosition, secondPosition, slots, values, firstFlag, thirdSlotLimit, secondFlag, thirdPosition)
                )
                effectiveOrder.forEachPane(
                    PaneUpdateLambda(slotLimit, firstPosition, thirdSlotLimit, thirdPosition, slots, values, firstFlag, secondFlag, 3)
                )
                effectiveOrder.forEachPane(PaneListLambda(15, slots, values))
                // values is indexed by position, so each role is looked up through
                // effectiveOrder.indexOfRole to build the ScaffoldValue in primary, secondary,
                // tertiary order.
                valueHolder.value = ScaffoldValue(
                    values[effectiveOrder.indexOfRole(PaneRole.Primary)],
                    values[effectiveOrder.indexOfRole(PaneRole.Secondary)],
                    values[effectiveOrder.indexOfRole(PaneRole.Tertiary)]
                )
            }
            val scaffoldValue = valueHolder.value as ScaffoldValue
            var nodesValue = composerImpl.rememberedValue()
            if (nodesValue === empty) {
                nodesValue = PaneNodes()
                composerImpl.updateRememberedValue(nodesValue)
            }
            // PaneNodes is created once and reused. Every execution points it at the current state
            // and order, then writes each node's pane value and clears needsUpdate.
            val nodes = nodesValue as PaneNodes
            nodes.scaffoldState = scaffoldState
            nodes.order = effectiveOrder
            val count = nodes.count
            for (index in 0 until count) {
                val role = nodes.roleAt(index)
                val node = nodes.nodeAt(index)
                val paneValue = scaffoldValue.valueFor(role)
                node.valueState.value = paneValue
                node.needsUpdate = false
            }
            composerImpl.startReplaceGroup(407832974)
            val transition = rememberStateTransition(
                scaffoldState.transitionState as SeekableState,
                "ThreePaneScaffoldState",
                composerImpl,
                56
            )
            composerImpl.endGroup(false)
            var scopeValue = composerImpl.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = ScaffoldScopeImpl(nodes)
                composerImpl.updateRememberedValue(scopeValue)
            }
            // The scope is also remembered once, and its scaffoldState and transition are
            // refreshed on every execution.
            val scope = scopeValue as ScaffoldScopeImpl
            scope.scaffoldState = scaffoldState
            scope.transition = transition
            val layoutScope = rememberLayoutScope(composerImpl)
            LayoutScopeHost(
                rememberLambda(
                    -2135424586,
                    ScaffoldContentLambda(
                        transition, scaffoldState, scope, layoutScope, modifier, directive, paneOrder,
                        resolvedExpansionState, nodes, secondContent, scaffoldValue, content
                    ),
                    composerImpl
                ),
                composerImpl,
                6
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // The restart lambda receives the original expansionState, not the resolved one, so a null
        // argument stays null on restart and the remembered expansion state is reused.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = ScaffoldRestartLambda(
                modifier, directive, scaffoldState, paneOrder, content, expansionState, secondContent, changed
            )
        }
    }
}
