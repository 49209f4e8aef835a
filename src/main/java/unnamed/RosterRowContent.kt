package unnamed

import kotlin.jvm.internal.Lambda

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
     * g73.L(24577) instead.
     */
    constructor(selected: Boolean?, modifier: lw4, option: lr2, label: String, content: s51, changed: Int) :
        this(2, selected, modifier, option, label, content)

    /**
     * Variants 0 and 1 share the slots in this order: layoutScope, onHelpersChanged, row,
     * onToggle, theme. The order has to match the casts in invoke.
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
     * Each branch casts the shared slots back to the types its own constructor stored. Pairing a
     * variant with the other constructor's arguments throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val nodeFactory = i64.e0
        val modifier = iw4.a
        val emptySlot = g81.a
        when (variant) {
            0 -> {
                val composer = composerArg as h81
                val changed = (changedArg as Number).toInt()
                val onToggle = onToggleOrLabel as (Any?) -> Any?
                val layoutScope = layoutScopeOrSelected as kc1
                val theme = themeOrContent as ShareSettingsThemeColors
                val row = rowOrOption as RosterRowViewState
                // The row is skipped only when changed masked with 0xb is exactly 2 and D() is
                // true. For example, changed 2 skips and changed 3 does not.
                if (((changed and 0xb) xor 2) == 0) {
                    val skippable = composer as g63
                    if (skippable.D()) {
                        skippable.V()
                        return Unit
                    }
                }
                // Remember the helpers hash to notify when constraints change during composition
                val previousHelpersHash = layoutScope.a
                // The hash is read before j(), so the check after the layout sees any change made
                // during this pass.
                layoutScope.j()
                val impl = composer as g63
                // Each variant opens its group with its own key, 1985210436 here and 1456954790 in
                // variant 1.
                impl.b0(1985210436)
                val refs = layoutScope.i().m as kc1
                // Refs are taken in this order: text, checkbox, access options.
                val textRef = refs.h()
                val checkboxRef = refs.h()
                val accessOptionsRef = refs.h()
                val arrangement = d10(1.0f, true, h(11))
                val checkboxRefChanged = impl.g(checkboxRef)
                var textConstraints = impl.P()
                // The text constraints depend on checkboxRef. They are rebuilt only when it
                // changed or the slot is still empty, and otherwise the cached instance is reused.
                if (checkboxRefChanged || textConstraints === emptySlot) {
                    textConstraints = RefAnchoredConstraints(0, checkboxRef)
                    impl.l0(textConstraints)
                }
                val textModifier = kc1.g(modifier, textRef, textConstraints as (Any?) -> Any?)
                // Email column
                val columnPolicy = k01.a(arrangement, jd2.y, impl, 6)
                val compositeKeyHash = impl.T.hashCode()
                val localMap = impl.m()
                val columnModifier = un3.G(impl, textModifier)
                impl.f0()
                // On first insertion the column node comes from nodeFactory. Otherwise the
                // existing node is reused, and policy, locals, key hash and modifier are written
                // into it.
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.o0()
                }
                ec3.W(impl, columnPolicy, vm1.w)
                ec3.W(impl, localMap, vm1.v)
                ec3.W(impl, compositeKeyHash, vm1.z)
                ec3.S(impl)
                ec3.W(impl, columnModifier, vm1.t)
                mlb.b(row.email, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, theme.emailTextStyle, impl, 0, 0, 57342)
                val subtext = row.subtext
                // The subtext block is visible only when subtext is non-null and na7.A0 returns
                // false for it.
                val noSubtext = subtext == null || na7.A0(subtext)
                val subtextContent = x6c.G(-1948562281, SubtextContent(row, theme, 0), impl)
                hz9.H(o01.a, !noSubtext, null, null, null, null, subtextContent, impl, 1572870, 30)
                impl.r(true)
                // The cast throws if the checked state holds anything other than a Boolean.
                val checked = row.checked.value as Boolean
                val toggleChanged = impl.g(onToggle) or impl.i(row)
                var toggleAction = impl.P()
                // The toggle action captures onToggle and row, so a change to either rebuilds it.
                // Otherwise the checkbox keeps the same callback instance.
                if (toggleChanged || toggleAction === emptySlot) {
                    toggleAction = ToggleRowAction(onToggle, row, 0)
                    impl.l0(toggleAction)
                }
                val onCheckedClick = toggleAction as () -> Any?
                var checkboxConstraints = impl.P()
                // Checkbox constraints depend on no ref, so they are cached once and never
                // rebuilt.
                if (checkboxConstraints === emptySlot) {
                    checkboxConstraints = FixedConstraints.checkbox
                    impl.l0(checkboxConstraints)
                }
                fy8.w(checked, onCheckedClick, kc1.g(modifier, checkboxRef, checkboxConstraints as (Any?) -> Any?), false, theme.checkboxColors, impl, 0, 40)
                val accessOptionsVisible = row.accessOptionsVisible
                val enter = ji2.a
                val exit = ol2.a
                var accessConstraints = impl.P()
                // The access-options constraints are fixed in this variant, unlike variant 1 where
                // they follow leadingRef.
                if (accessConstraints === emptySlot) {
                    accessConstraints = FixedConstraints.accessOptions
                    impl.l0(accessConstraints)
                }
                // Visibility follows row.accessOptionsVisible, using the enter and exit values
                // read just above.
                hz9.K(
                    accessOptionsVisible,
                    kc1.g(modifier, accessOptionsRef, accessConstraints as (Any?) -> Any?),
                    enter,
                    exit,
                    null,
                    x6c.G(707241677, AccessOptionsContent(theme, 0), impl),
                    impl,
                    196608,
                    16
                )
                impl.r(false)
                // The callback runs only when a differs from the value read before j().
                if (layoutScope.a != previousHelpersHash) {
                    (onHelpersChangedOrModifier as () -> Any?).invoke()
                }
            }
            // This is variant 0 plus a leading element. The text sits between leadingRef and
            // checkboxRef, and the access options anchor to leadingRef.
            1 -> {
                val composer = composerArg as h81
                val changed = (changedArg as Number).toInt()
                val onToggle = onToggleOrLabel as (Any?) -> Any?
                val layoutScope = layoutScopeOrSelected as kc1
                val theme = themeOrContent as ShareSettingsThemeColors
                val row = rowOrOption as RosterRowViewState
                if (((changed and 0xb) xor 2) == 0) {
                    val skippable = composer as g63
                    if (skippable.D()) {
                        skippable.V()
                        return Unit
                    }
                }
                // Remember the helpers hash to notify when constraints change during composition
                val previousHelpersHash = layoutScope.a
                layoutScope.j()
                val impl = composer as g63
                impl.b0(1456954790)
                val refs = layoutScope.i().m as kc1
                // Refs are taken in this order: leading, text, checkbox, access options.
                val leadingRef = refs.h()
                val textRef = refs.h()
                val checkboxRef = refs.h()
                val accessOptionsRef = refs.h()
                val rowChanged = impl.i(row)
                var leadingConstraints = impl.P()
                // The leading constraints capture row, so they are rebuilt whenever row changed.
                if (rowChanged || leadingConstraints === emptySlot) {
                    leadingConstraints = RowStateConstraints(row, 2)
                    impl.l0(leadingConstraints)
                }
                ch0.a(kc1.g(modifier, leadingRef, leadingConstraints as (Any?) -> Any?), impl, 0)
                val arrangement = d10(1.0f, true, h(11))
                val refsChanged = impl.g(leadingRef) or impl.g(checkboxRef)
                var textConstraints = impl.P()
                // The text constraints use both the leading and checkbox refs, so a change to
                // either rebuilds them.
                if (refsChanged || textConstraints === emptySlot) {
                    textConstraints = BetweenRefsConstraints(leadingRef, checkboxRef, 1)
                    impl.l0(textConstraints)
                }
                val textModifier = kc1.g(modifier, textRef, textConstraints as (Any?) -> Any?)
                // Email column
                val columnPolicy = k01.a(arrangement, jd2.y, impl, 6)
                val compositeKeyHash = impl.T.hashCode()
                val localMap = impl.m()
                val columnModifier = un3.G(impl, textModifier)
                impl.f0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.o0()
                }
                ec3.W(impl, columnPolicy, vm1.w)
                ec3.W(impl, localMap, vm1.v)
                ec3.W(impl, compositeKeyHash, vm1.z)
                ec3.S(impl)
                ec3.W(impl, columnModifier, vm1.t)
                mlb.b(row.email, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, theme.emailTextStyle, impl, 0, 0, 57342)
                val subtext = row.subtext
                val noSubtext = subtext == null || na7.A0(subtext)
                val subtextContent = x6c.G(-807512420, SubtextContent(row, theme, 2), impl)
                hz9.H(o01.a, !noSubtext, null, null, null, null, subtextContent, impl, 1572870, 30)
                impl.r(true)
                val checked = row.checked.value as Boolean
                val toggleChanged = impl.g(onToggle) or impl.i(row)
                var toggleAction = impl.P()
                if (toggleChanged || toggleAction === emptySlot) {
                    toggleAction = ToggleRowAction(onToggle, row, 2)
                    impl.l0(toggleAction)
                }
                val onCheckedClick = toggleAction as () -> Any?
                var checkboxConstraints = impl.P()
                if (checkboxConstraints === emptySlot) {
                    // This variant uses trailingCheckbox rather than variant 0's checkbox
                    // constraints.
                    checkboxConstraints = FixedConstraints.trailingCheckbox
                    impl.l0(checkboxConstraints)
                }
                fy8.w(checked, onCheckedClick, kc1.g(modifier, checkboxRef, checkboxConstraints as (Any?) -> Any?), false, theme.checkboxColors, impl, 0, 40)
                val accessOptionsVisible = row.accessOptionsVisible
                val enter = ji2.a
                val exit = ol2.a
                val leadingRefChanged = impl.g(leadingRef)
                var accessConstraints = impl.P()
                // The access constraints are keyed on leadingRef here because they anchor to it.
                if (leadingRefChanged || accessConstraints === emptySlot) {
                    accessConstraints = RefAnchoredConstraints(2, leadingRef)
                    impl.l0(accessConstraints)
                }
                hz9.K(
                    accessOptionsVisible,
                    kc1.g(modifier, accessOptionsRef, accessConstraints as (Any?) -> Any?),
                    enter,
                    exit,
                    null,
                    x6c.G(997773138, AccessOptionsContent(theme, 2), impl),
                    impl,
                    196608,
                    16
                )
                impl.r(false)
                if (layoutScope.a != previousHelpersHash) {
                    (onHelpersChangedOrModifier as () -> Any?).invoke()
                }
            }
            else -> {
                // Any variant other than 0 or 1 forwards its stored arguments to je6.M.
                val composer = composerArg as h81
                (changedArg as Number).toInt()
                je6.M(
                    layoutScopeOrSelected as Boolean?,
                    onHelpersChangedOrModifier as lw4,
                    rowOrOption as lr2,
                    onToggleOrLabel as String,
                    themeOrContent as s51,
                    composer,
                    g73.L(24577)
                )
            }
        }
        // Every branch, including a skipped row, returns Unit.
        return Unit
    }
}
