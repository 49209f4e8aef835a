/*
 * One Lambda class serves three composable bodies, chosen by kind: 0 calls ContentScreen, 1 calls
 * TitledPanel, and any other value draws a switch row inline. Each secondary constructor packs its
 * arguments into the same untyped slots in its own order, and invoke casts each slot back to the
 * type that constructor stored. The composer calls invoke with an h81 and a changed-flags int. The
 * switch row reads a kc1 scope, creates four references from it, emits an icon, a column with
 * title and subtitle, a switch and an extra element, and invokes a stored callback when the
 * scope's a field changes during the pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.layout.ColumnMeasurePolicy

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The meaning of owner, modifierOrAction, data, number, style and function depends on kind, so a
 * new constructor must fill exactly the slots that invoke reads for its kind.
 */
class IconButtonContent private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val modifierOrAction: Any?,
    @JvmField val data: Any?,
    @JvmField val number: Int,
    @JvmField val style: Any?,
    @JvmField val function: Function<*>,
) : Lambda<Unit>(2), Function2<h81, Int, Unit> {

    /**
     * Produces kind 2: iconRes goes to number, item to data, colors to style, onHelpersChanged to
     * modifierOrAction and onCheckedChange to function.
     */
    constructor(
        iconRes: Int,
        scope: kc1,
        item: SwitchItem,
        colors: SwitchItemStyle,
        onHelpersChanged: Function0<*>,
        onCheckedChange: Function1<*, *>,
    ) : this(2, scope, onHelpersChanged, item, iconRes, colors, onCheckedChange)

    /**
     * Produces kind 0, keeping changed in number, content in style and onEvent in function.
     */
    constructor(
        state: ContentScreenState,
        modifier: Modifier,
        options: ContentScreenOptions,
        onEvent: Function1<*, *>,
        content: ComposableLambda,
        changed: Int,
    ) : this(0, state, modifier, options, changed, content, onEvent)

    /**
     * Produces kind 1, keeping the title in data, content in style and actions in function.
     */
    constructor(
        state: TitledPanelState,
        title: String,
        modifier: Modifier,
        content: ComposableLambda,
        actions: ComposableLambda,
        changed: Int,
    ) : this(1, state, modifier, title, changed, content, actions)

    override fun invoke(p1: h81, p2: Int) {
        when (kind) {
            0 -> {
                // number or 1 sets bit 0 of the stored flags before updateChangedFlags, so a
                // stored 4 is passed on as 5.
                ContentScreenKt.ContentScreen(
                    owner as ContentScreenState,
                    modifierOrAction as Modifier,
                    data as ContentScreenOptions,
                    function as Function1<*, *>,
                    style as ComposableLambda,
                    p1,
                    ChangedFlags.updateChangedFlags(number or 1)
                )
            }
            1 -> {
                // Unlike kind 0, the flags go through with bit 0 set but without
                // updateChangedFlags.
                TitledPanelKt.TitledPanel(
                    owner as TitledPanelState,
                    data as String,
                    modifierOrAction as Modifier,
                    style as ComposableLambda,
                    function as ComposableLambda,
                    p1,
                    number or 1
                )
            }
            else -> {
                val onCheckedChange = function as Function1<*, *>
                val scope = owner as kc1
                val colors = style as SwitchItemStyle
                val item = data as SwitchItem
                // Masking with 0xb keeps bits 0, 1 and 3, and the test holds only when the result
                // is exactly 2; for example p2 = 2 can skip, while p2 = 3 cannot because bit 0 is
                // set.
                if (((p2 and 0xb) xor 2) == 0) {
                    val composerImpl = p1 as g63
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        // This return comes before startReplaceGroup, so no group is left open.
                        return
                    }
                }
                // Saved before drawing and compared with scope.a at the end; if the value differs,
                // the stored Function0 is invoked.
                val helpersHashCode = scope.a
                scope.j()
                val composerImpl = p1 as g63
                // Must be matched by the endReplaceGroup after the extra element; every early exit
                // has to close it.
                composerImpl.startReplaceGroup(700219353)
                // Row laid out with constraints: icon, title column, switch and an optional extra element
                val refs = scope.i().m as kc1
                // Each h() call returns a new reference; the order sets which one becomes icon,
                // column, switch and extra.
                val iconRef = refs.h()
                val columnRef = refs.h()
                val switchRef = refs.h()
                val extraRef = refs.h()
                val tinted = item.tinted
                val modifierCompanion = Modifier
                val empty = Composer.Empty
                // The two branches use different group keys, so changing item.tinted makes the
                // composer replace the icon group, not update it in place.
                if (tinted) {
                    composerImpl.startReplaceGroup(700223072)
                    val painter = g53.B(number, composerImpl, 0)
                    val changedItem = composerImpl.changed(item)
                    // Remembered slots are matched by position, so the rememberedValue calls must
                    // happen in the same order on every pass; the block is rebuilt when item
                    // changes or the slot is still empty.
                    var iconBlock = composerImpl.rememberedValue()
                    if (changedItem || iconBlock === empty) {
                        iconBlock = SwitchItemIconConstraints(item, 0)
                        composerImpl.updateRememberedValue(iconBlock)
                    }
                    // The tinted path draws with tn3.b and colors.iconTint; the other path uses
                    // g53.a with null for those arguments.
                    tn3.b(painter, "icon", kc1.g(modifierCompanion, iconRef, iconBlock as Function1<*, *>), colors.iconTint, composerImpl, 56, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(700812692)
                    val painter = g53.B(number, composerImpl, 0)
                    val changedItem = composerImpl.changed(item)
                    var iconBlock = composerImpl.rememberedValue()
                    if (changedItem || iconBlock === empty) {
                        iconBlock = SwitchItemIconConstraints(item, 1)
                        composerImpl.updateRememberedValue(iconBlock)
                    }
                    g53.a(painter, "icon", kc1.g(modifierCompanion, iconRef, iconBlock as Function1<*, *>), null, null, 0.0f, null, composerImpl, 56, 120)
                    composerImpl.endReplaceGroup()
                }
                val arrangement = d10(1.0f, true, h(11))
                // The column's constraints depend on both the icon and switch references, so a new
                // instance of either rebuilds the block.
                val changedRefs = composerImpl.changedInstance(iconRef) or composerImpl.changedInstance(switchRef)
                var columnBlock = composerImpl.rememberedValue()
                if (changedRefs || columnBlock === empty) {
                    columnBlock = ReferencePairConstraints(iconRef, switchRef, 0)
                    composerImpl.updateRememberedValue(columnBlock)
                }
                val columnModifier = kc1.g(modifierCompanion, columnRef, columnBlock as Function1<*, *>)
                val measurePolicy = ColumnMeasurePolicy(arrangement, Alignment.Start)
                // The key hash and composition locals are read before the node opens, then set on
                // the node along with the measure policy and modifier.
                val hashCode = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(columnModifier)
                composerImpl.startReusableNode()
                // A new layout node is created only while inserting; on recomposition the existing
                // node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(NodeFactories.layoutNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)
                NodeUpdater.set(composerImpl, hashCode, NodeSetters.SetCompositeKeyHash)
                NodeUpdater.set(composerImpl, materialized, NodeSetters.SetModifier)
                // The title and the subtitle that follows are emitted as children of this column
                // node until endNode.
                mlb.b(item.title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, colors.titleStyle, composerImpl, 0, 0, 57342)
                val subtitle = item.subtitle
                // A null subtitle, or one for which na7.A0 returns true, passes false to hz9.H
                // along with the subtitle content.
                val noSubtitle = subtitle == null || na7.A0(subtitle)
                val subtitleContent = composableLambda(composerImpl, -82817214, true, SwitchItemContent(item, colors, 1))
                hz9.H(o01.a, !noSubtitle, null, null, null, null, subtitleContent, composerImpl, 1572870, 30)
                composerImpl.endNode()
                // Throws if item.checked holds null or a non-Boolean value.
                val checked = item.checked.value as Boolean
                // The toggle action is rebuilt when the callback instance or the item changes, so
                // the switch never calls a stale callback.
                val changedAction = composerImpl.changedInstance(onCheckedChange) or composerImpl.changed(item)
                var action = composerImpl.rememberedValue()
                if (changedAction || action === empty) {
                    action = SwitchItemAction(onCheckedChange, item, 1)
                    composerImpl.updateRememberedValue(action)
                }
                val onToggle = action as Function0<*>
                var switchBlock = composerImpl.rememberedValue()
                // This slot has no keys, so after the first composition the stored block is never
                // replaced.
                if (switchBlock === empty) {
                    switchBlock = SwitchItemLambdas.switchConstraints
                    composerImpl.updateRememberedValue(switchBlock)
                }
                fy8.w(checked, onToggle, kc1.g(modifierCompanion, switchRef, switchBlock as Function1<*, *>), false, colors.switchColors, composerImpl, 0, 40)
                val extraVisible = item.extraVisible
                val enter = ji2.a
                val exit = ol2.a
                val changedIcon = composerImpl.changedInstance(iconRef)
                var extraBlock = composerImpl.rememberedValue()
                // The extra element's block depends only on the icon reference.
                if (changedIcon || extraBlock === empty) {
                    extraBlock = ReferenceConstraints(1, iconRef)
                    composerImpl.updateRememberedValue(extraBlock)
                }
                hz9.K(extraVisible, kc1.g(modifierCompanion, extraRef, extraBlock as Function1<*, *>), enter, exit, null,
                    composableLambda(composerImpl, -1779516212, true, SwitchStyleContent(colors, 1)), composerImpl, 196608, 16)
                composerImpl.endReplaceGroup()
                // Runs after the group has closed, so the callback fires only once the whole row
                // has been emitted.
                if (scope.a != helpersHashCode) {
                    (modifierOrAction as Function0<*>).invoke()
                }
            }
        }
    }
}
