package unnamed

import kotlin.jvm.internal.Lambda

/**
 * One lambda class backs three composables. `kind` picks which one invoke runs, and it fixes how
 * the shared untyped fields are cast back. Each field must hold the type the matching constructor
 * passes, or the casts in invoke throw ClassCastException.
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
     * Kind 2: number holds the icon resource, style holds the colors, and modifierOrAction holds
     * onHelpersChanged.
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
     * Kind 0: number carries the changed flags, style holds content and function holds onEvent.
     */
    constructor(
        state: ContentScreenState,
        modifier: lw4,
        options: ContentScreenOptions,
        onEvent: Function1<*, *>,
        content: s51,
        changed: Int,
    ) : this(0, state, modifier, options, changed, content, onEvent)

    /**
     * Kind 1: data holds the title string, style holds content and function holds actions.
     */
    constructor(
        state: TitledPanelState,
        title: String,
        modifier: lw4,
        content: s51,
        actions: s51,
        changed: Int,
    ) : this(1, state, modifier, title, changed, content, actions)

    override fun invoke(p1: h81, p2: Int) {
        when (kind) {
            0 -> {
                // number or 1 always sets the lowest bit of the flags passed on. Kind 0 routes
                // them through g73.L, and kind 1 passes them directly.
                ContentScreenKt.ContentScreen(
                    owner as ContentScreenState,
                    modifierOrAction as lw4,
                    data as ContentScreenOptions,
                    function as Function1<*, *>,
                    style as s51,
                    p1,
                    g73.L(number or 1)
                )
            }
            1 -> {
                TitledPanelKt.TitledPanel(
                    owner as TitledPanelState,
                    data as String,
                    modifierOrAction as lw4,
                    style as s51,
                    function as s51,
                    p1,
                    number or 1
                )
            }
            else -> {
                val onCheckedChange = function as Function1<*, *>
                val scope = owner as kc1
                val colors = style as SwitchItemStyle
                val item = data as SwitchItem
                // This holds only when (p2 and 0xb) equals 2. For example, p2 = 2 or 6 passes,
                // while p2 = 3 or 10 does not. Only then can this pass end early.
                if (((p2 and 0xb) xor 2) == 0) {
                    val composerImpl = p1 as g63
                    if (composerImpl.D()) {
                        composerImpl.V()
                        return
                    }
                }
                // scope.a is read before scope.j() so the check at the end can tell whether it
                // changed during this pass.
                val helpersHashCode = scope.a
                scope.j()
                val composerImpl = p1 as g63
                composerImpl.b0(700219353)
                // Row laid out with constraints: icon, title column, switch and an optional extra element
                val refs = scope.i().m as kc1
                // The four references are taken in this order as icon, column, switch and extra.
                // The constraint blocks below refer to them by these roles.
                val iconRef = refs.h()
                val columnRef = refs.h()
                val switchRef = refs.h()
                val extraRef = refs.h()
                val tinted = item.tinted
                val modifierCompanion = iw4.a
                val empty = g81.a
                // Both branches load the same painter from number and cache an item-keyed
                // constraint block. They differ in the block variant (0 or 1) and the drawing
                // call. Only the tinted branch applies colors.iconTint.
                if (tinted) {
                    composerImpl.b0(700223072)
                    val painter = g53.B(number, composerImpl, 0)
                    val changedItem = composerImpl.i(item)
                    var iconBlock = composerImpl.P()
                    // The cached block is rebuilt only when item changed or the slot is still
                    // empty. An unchanged item reuses the stored lambda.
                    if (changedItem || iconBlock === empty) {
                        iconBlock = SwitchItemIconConstraints(item, 0)
                        composerImpl.l0(iconBlock)
                    }
                    tn3.b(painter, "icon", kc1.g(modifierCompanion, iconRef, iconBlock as Function1<*, *>), colors.iconTint, composerImpl, 56, 0)
                    composerImpl.r(false)
                } else {
                    composerImpl.b0(700812692)
                    val painter = g53.B(number, composerImpl, 0)
                    val changedItem = composerImpl.i(item)
                    var iconBlock = composerImpl.P()
                    if (changedItem || iconBlock === empty) {
                        iconBlock = SwitchItemIconConstraints(item, 1)
                        composerImpl.l0(iconBlock)
                    }
                    g53.a(painter, "icon", kc1.g(modifierCompanion, iconRef, iconBlock as Function1<*, *>), null, null, 0.0f, null, composerImpl, 56, 120)
                    composerImpl.r(false)
                }
                val arrangement = d10(1.0f, true, h(11))
                // The column is constrained by both the icon and the switch reference, so a change
                // to either rebuilds its block.
                val changedRefs = composerImpl.g(iconRef) or composerImpl.g(switchRef)
                var columnBlock = composerImpl.P()
                if (changedRefs || columnBlock === empty) {
                    columnBlock = ReferencePairConstraints(iconRef, switchRef, 0)
                    composerImpl.l0(columnBlock)
                }
                val columnModifier = kc1.g(modifierCompanion, columnRef, columnBlock as Function1<*, *>)
                val measurePolicy = k01.a(arrangement, jd2.y, composerImpl, 6)
                val hashCode = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = un3.G(composerImpl, columnModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(i64.e0)
                } else {
                    composerImpl.o0()
                }
                ec3.W(composerImpl, measurePolicy, vm1.w)
                ec3.W(composerImpl, localMap, vm1.v)
                ec3.W(composerImpl, hashCode, vm1.z)
                ec3.S(composerImpl)
                ec3.W(composerImpl, materialized, vm1.t)
                mlb.b(item.title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, colors.titleStyle, composerImpl, 0, 0, 57342)
                val subtitle = item.subtitle
                // A null subtitle, or one for which na7.A0 returns true, counts as absent, and its
                // block is then hidden.
                val noSubtitle = subtitle == null || na7.A0(subtitle)
                val subtitleContent = x6c.G(-82817214, SwitchItemContent(item, colors, 1), composerImpl)
                hz9.H(o01.a, !noSubtitle, null, null, null, null, subtitleContent, composerImpl, 1572870, 30)
                composerImpl.r(true)
                // A checked value that is not a Boolean throws ClassCastException here.
                val checked = item.checked.value as Boolean
                // The toggle action is rebuilt when either the callback or the item changes.
                val changedAction = composerImpl.g(onCheckedChange) or composerImpl.i(item)
                var action = composerImpl.P()
                if (changedAction || action === empty) {
                    action = SwitchItemAction(onCheckedChange, item, 1)
                    composerImpl.l0(action)
                }
                val onToggle = action as Function0<*>
                var switchBlock = composerImpl.P()
                // This block has no keys. The shared switchConstraints lambda is stored once and
                // never replaced.
                if (switchBlock === empty) {
                    switchBlock = SwitchItemLambdas.switchConstraints
                    composerImpl.l0(switchBlock)
                }
                fy8.w(checked, onToggle, kc1.g(modifierCompanion, switchRef, switchBlock as Function1<*, *>), false, colors.switchColors, composerImpl, 0, 40)
                val extraVisible = item.extraVisible
                val enter = ji2.a
                val exit = ol2.a
                val changedIcon = composerImpl.g(iconRef)
                var extraBlock = composerImpl.P()
                // The extra element's constraints depend only on the icon reference.
                if (changedIcon || extraBlock === empty) {
                    extraBlock = ReferenceConstraints(1, iconRef)
                    composerImpl.l0(extraBlock)
                }
                hz9.K(extraVisible, kc1.g(modifierCompanion, extraRef, extraBlock as Function1<*, *>), enter, exit, null,
                    x6c.G(-1779516212, SwitchStyleContent(colors, 1), composerImpl), composerImpl, 196608, 16)
                composerImpl.r(false)
                // onHelpersChanged runs only when scope.a differs from the value captured at the
                // start of this pass.
                if (scope.a != helpersHashCode) {
                    (modifierOrAction as Function0<*>).invoke()
                }
            }
        }
    }
}
