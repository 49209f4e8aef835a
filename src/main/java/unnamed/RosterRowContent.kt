/*
 * Draws one roster row as a two-argument composable lambda that receives a composer and changed
 * flags. The private constructor stores six untyped slots, each public constructor gives those
 * slots a meaning, and invoke casts them back according to variant. Variants 0 and 1 emit the same
 * pieces in the same order: an email column with animated subtext, a checkbox, and animated access
 * options, each tied to a constraint ref. They differ only in the leading element and in which ref
 * each piece is anchored to. The order of remember and changed calls must stay fixed, because slot
 * reads are positional.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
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
 * Composable content of a roster row.
 *
 * Variants 0 and 1 lay out the row inside a constraint layout (variant 1 adds a leading element),
 * variant 2 re-invokes the row composable on recomposition.
 */
class RosterRowContent private constructor(
    val variant: Int,
    val layoutScopeOrSelected: Any?,
    val onHelpersChangedOrModifier: Any?,
    val rowOrOption: Any?,
    val onToggleOrLabel: Any?,
    val themeOrContent: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Variant 2 keeps these arguments for je6.M; changed is not stored, and invoke passes
     * ChangedFlags.updateChangedFlags(24577) instead.
     */
    constructor(selected: Boolean?, modifier: Modifier, option: lr2, label: String, content: ComposableLambda, changed: Int) :
        this(2, selected, modifier, option, label, content)

    /**
     * Maps the row-layout arguments onto the shared slots: layoutScope to the first,
     * onHelpersChanged to the second, row to the third, onToggle to the fourth and theme to the
     * fifth. Pass variant 0 or 1; any other value sends invoke to the else branch, whose casts
     * expect the other constructor's types.
     */
    constructor(
        variant: Int,
        layoutScope: kc1,
        row: RosterRowViewState,
        theme: ShareSettingsThemeColors,
        onHelpersChanged: () -> Any?,
        onToggle: (Any?) -> Any?
    ) : this(variant, layoutScope, onHelpersChanged, row, onToggle, theme)

    /**
     * Called by the runtime with the composer and the changed flags; it returns Unit in every
     * case, including when the group is skipped.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // These three values are read once and shared by both layout branches; emptySlot is the
        // marker that rememberedValue returns for a slot that has never been written.
        val nodeFactory = NodeFactories.layoutNode
        val modifier = Modifier
        val emptySlot = Composer.Empty
        when (variant) {
            0 -> {
                val composer = composerArg as h81
                val changed = (changedArg as Number).toInt()
                val onToggle = onToggleOrLabel as (Any?) -> Any?
                val layoutScope = layoutScopeOrSelected as kc1
                val theme = themeOrContent as ShareSettingsThemeColors
                val row = rowOrOption as RosterRowViewState
                // Skips only when (changed and 0xb) xor 2 is 0 and the composer reports skipping.
                // For example, changed 2 gives 2 xor 2 = 0 and may skip, while changed 3 gives 3
                // xor 2 = 1 and always recomposes.
                if (((changed and 0xb) xor 2) == 0) {
                    val skippable = composer as g63
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                // Remember the helpers hash to notify when constraints change during composition
                val previousHelpersHash = layoutScope.a
                // The snapshot of a is taken before j() and before any ref or constraint call, so
                // any change made during this body shows up in the check after endReplaceGroup.
                layoutScope.j()
                val impl = composer as g63
                // Opens a replace group that endReplaceGroup closes below; its key differs from
                // variant 1's, so the runtime treats the two layouts as distinct groups.
                impl.startReplaceGroup(1985210436)
                val refs = layoutScope.i().m as kc1
                // Refs come from h() in a fixed order: the first call gives the text ref, the
                // second the checkbox ref and the third the access-options ref. Reordering these
                // calls changes which constraints each child receives.
                val textRef = refs.h()
                val checkboxRef = refs.h()
                val accessOptionsRef = refs.h()
                val arrangement = d10(1.0f, true, h(11))
                val checkboxRefChanged = impl.changedInstance(checkboxRef)
                var textConstraints = impl.rememberedValue()
                // The text constraints are rebuilt only when the checkbox ref instance changes, or
                // on first composition while the slot still holds emptySlot; otherwise the
                // remembered lambda is reused.
                if (checkboxRefChanged || textConstraints === emptySlot) {
                    textConstraints = RefAnchoredConstraints(0, checkboxRef)
                    impl.updateRememberedValue(textConstraints)
                }
                val textModifier = kc1.g(modifier, textRef, textConstraints as (Any?) -> Any?)
                // Email column
                val columnPolicy = ColumnMeasurePolicy(arrangement, Alignment.Start)
                val compositeKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val columnModifier = impl.materialize(textModifier)
                // Emits the column's layout node: a new node while inserting, otherwise the
                // existing node is reused. The four setters below then push the measure policy,
                // locals, key hash and modifier, and endNode closes the node after its children.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, columnPolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdater.set(impl, localMap, NodeSetters.SetResolvedCompositionLocals)
                NodeUpdater.set(impl, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                NodeUpdater.set(impl, columnModifier, NodeSetters.SetModifier)
                mlb.b(row.email, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, theme.emailTextStyle, impl, 0, 0, 57342)
                val subtext = row.subtext
                // hz9.H receives !noSubtext as its visibility flag. A null subtext gives false; a
                // non-null subtext gives the negation of na7.A0(subtext).
                val noSubtext = subtext == null || na7.A0(subtext)
                val subtextContent = composableLambda(impl, -1948562281, true, SubtextContent(row, theme, 0))
                hz9.H(o01.a, !noSubtext, null, null, null, null, subtextContent, impl, 1572870, 30)
                impl.endNode()
                // checked.value must hold a Boolean, or this cast throws.
                val checked = row.checked.value as Boolean
                // Uses or rather than ||, so both checks always run and each records its value;
                // short-circuiting would skip a check and misalign the slots read after it.
                val toggleChanged = impl.changedInstance(onToggle) or impl.changed(row)
                var toggleAction = impl.rememberedValue()
                if (toggleChanged || toggleAction === emptySlot) {
                    toggleAction = ToggleRowAction(onToggle, row, 0)
                    impl.updateRememberedValue(toggleAction)
                }
                val onCheckedClick = toggleAction as () -> Any?
                var checkboxConstraints = impl.rememberedValue()
                // The checkbox constraints have no key: FixedConstraints.checkbox is stored once
                // on first composition and read back unchanged afterwards.
                if (checkboxConstraints === emptySlot) {
                    checkboxConstraints = FixedConstraints.checkbox
                    impl.updateRememberedValue(checkboxConstraints)
                }
                fy8.w(checked, onCheckedClick, kc1.g(modifier, checkboxRef, checkboxConstraints as (Any?) -> Any?), false, theme.checkboxColors, impl, 0, 40)
                val accessOptionsVisible = row.accessOptionsVisible
                val enter = ji2.a
                val exit = ol2.a
                var accessConstraints = impl.rememberedValue()
                if (accessConstraints === emptySlot) {
                    accessConstraints = FixedConstraints.accessOptions
                    impl.updateRememberedValue(accessConstraints)
                }
                // Shows the access options through hz9.K, using row.accessOptionsVisible, the
                // enter and exit values read above, and content from AccessOptionsContent(theme,
                // 0).
                hz9.K(
                    accessOptionsVisible,
                    kc1.g(modifier, accessOptionsRef, accessConstraints as (Any?) -> Any?),
                    enter,
                    exit,
                    null,
                    composableLambda(impl, 707241677, true, AccessOptionsContent(theme, 0)),
                    impl,
                    196608,
                    16
                )
                impl.endReplaceGroup()
                // onHelpersChanged runs only when a differs from the value read before j(); if the
                // value is unchanged, the callback is not called.
                if (layoutScope.a != previousHelpersHash) {
                    (onHelpersChangedOrModifier as () -> Any?).invoke()
                }
            }
            1 -> {
                val composer = composerArg as h81
                val changed = (changedArg as Number).toInt()
                val onToggle = onToggleOrLabel as (Any?) -> Any?
                val layoutScope = layoutScopeOrSelected as kc1
                val theme = themeOrContent as ShareSettingsThemeColors
                val row = rowOrOption as RosterRowViewState
                if (((changed and 0xb) xor 2) == 0) {
                    val skippable = composer as g63
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                // Remember the helpers hash to notify when constraints change during composition
                val previousHelpersHash = layoutScope.a
                layoutScope.j()
                val impl = composer as g63
                impl.startReplaceGroup(1456954790)
                val refs = layoutScope.i().m as kc1
                // Four refs here instead of three. The leading ref is taken first, so the text,
                // checkbox and access-options refs each come one h() call later than in variant 0.
                val leadingRef = refs.h()
                val textRef = refs.h()
                val checkboxRef = refs.h()
                val accessOptionsRef = refs.h()
                val rowChanged = impl.changed(row)
                var leadingConstraints = impl.rememberedValue()
                // The leading constraints depend on row, so they are rebuilt whenever row compares
                // unequal, as well as on first composition.
                if (rowChanged || leadingConstraints === emptySlot) {
                    leadingConstraints = RowStateConstraints(row, 2)
                    impl.updateRememberedValue(leadingConstraints)
                }
                ch0.a(kc1.g(modifier, leadingRef, leadingConstraints as (Any?) -> Any?), impl, 0)
                val arrangement = d10(1.0f, true, h(11))
                // Again or rather than ||, so both changedInstance calls record their values. The
                // text sits between the leading and checkbox refs, so a change to either ref
                // rebuilds its constraints.
                val refsChanged = impl.changedInstance(leadingRef) or impl.changedInstance(checkboxRef)
                var textConstraints = impl.rememberedValue()
                if (refsChanged || textConstraints === emptySlot) {
                    textConstraints = BetweenRefsConstraints(leadingRef, checkboxRef, 1)
                    impl.updateRememberedValue(textConstraints)
                }
                val textModifier = kc1.g(modifier, textRef, textConstraints as (Any?) -> Any?)
                // Email column
                val columnPolicy = ColumnMeasurePolicy(arrangement, Alignment.Start)
                val compositeKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val columnModifier = impl.materialize(textModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, columnPolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdater.set(impl, localMap, NodeSetters.SetResolvedCompositionLocals)
                NodeUpdater.set(impl, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                NodeUpdater.set(impl, columnModifier, NodeSetters.SetModifier)
                mlb.b(row.email, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, theme.emailTextStyle, impl, 0, 0, 57342)
                val subtext = row.subtext
                val noSubtext = subtext == null || na7.A0(subtext)
                // Same visibility rule as in variant 0, with a different lambda key and
                // SubtextContent variant 2.
                val subtextContent = composableLambda(impl, -807512420, true, SubtextContent(row, theme, 2))
                hz9.H(o01.a, !noSubtext, null, null, null, null, subtextContent, impl, 1572870, 30)
                impl.endNode()
                val checked = row.checked.value as Boolean
                val toggleChanged = impl.changedInstance(onToggle) or impl.changed(row)
                var toggleAction = impl.rememberedValue()
                if (toggleChanged || toggleAction === emptySlot) {
                    toggleAction = ToggleRowAction(onToggle, row, 2)
                    impl.updateRememberedValue(toggleAction)
                }
                val onCheckedClick = toggleAction as () -> Any?
                var checkboxConstraints = impl.rememberedValue()
                if (checkboxConstraints === emptySlot) {
                    // Variant 1 stores trailingCheckbox instead of checkbox, once and with no key.
                    checkboxConstraints = FixedConstraints.trailingCheckbox
                    impl.updateRememberedValue(checkboxConstraints)
                }
                fy8.w(checked, onCheckedClick, kc1.g(modifier, checkboxRef, checkboxConstraints as (Any?) -> Any?), false, theme.checkboxColors, impl, 0, 40)
                val accessOptionsVisible = row.accessOptionsVisible
                val enter = ji2.a
                val exit = ol2.a
                val leadingRefChanged = impl.changedInstance(leadingRef)
                var accessConstraints = impl.rememberedValue()
                // Unlike variant 0, the access-options constraints are keyed on the leading ref
                // and anchored to it through RefAnchoredConstraints(2, ...). Variant 0 instead
                // uses RefAnchoredConstraints(0, ...) to anchor the text to the checkbox ref.
                if (leadingRefChanged || accessConstraints === emptySlot) {
                    accessConstraints = RefAnchoredConstraints(2, leadingRef)
                    impl.updateRememberedValue(accessConstraints)
                }
                hz9.K(
                    accessOptionsVisible,
                    kc1.g(modifier, accessOptionsRef, accessConstraints as (Any?) -> Any?),
                    enter,
                    exit,
                    null,
                    composableLambda(impl, 997773138, true, AccessOptionsContent(theme, 2)),
                    impl,
                    196608,
                    16
                )
                impl.endReplaceGroup()
                if (layoutScope.a != previousHelpersHash) {
                    (onHelpersChangedOrModifier as () -> Any?).invoke()
                }
            }
            else -> {
                // changedArg is converted and then discarded, though the cast still throws if it
                // is not a Number. je6.M receives the fixed flags from
                // ChangedFlags.updateChangedFlags(24577), never the caller's value, and each slot
                // is cast to the secondary constructor's parameter types.
                val composer = composerArg as h81
                (changedArg as Number).toInt()
                je6.M(
                    layoutScopeOrSelected as Boolean?,
                    onHelpersChangedOrModifier as Modifier,
                    rowOrOption as lr2,
                    onToggleOrLabel as String,
                    themeOrContent as ComposableLambda,
                    composer,
                    ChangedFlags.updateChangedFlags(24577)
                )
            }
        }
        return Unit
    }
}
