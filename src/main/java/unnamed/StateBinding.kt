/*
 * Builds a plot's input modifier during composition. When the plot's owner holder has no value it
 * returns the incoming modifier unchanged; otherwise it adds a nested-scroll connection and an
 * input handler. Three lambdas share two boolean refs, a ComposeHolder, the scroll connection and
 * a ResultSupplier, so state set by one is seen by the others. A coroutine scope is remembered
 * once, and the handler combining the lambdas is remembered and rebuilt whenever the composer
 * reports any of them changed.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class StateBinding(val plot: PlotBase) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val composer = p2 as Composer
        composer.startGroup(523916209)

        val plotState: PlotState = this.plot
        // The early return still closes the group opened above; every startGroup here needs a
        // matching endGroup to keep the composer's group structure intact.
        if (plotState.node.owner.holder.value == null) {
            composer.endGroup(false)
            return p1
        }

        val data = ResultSupplier(4)
        val firstRunAfterStartupOrIntroFlow = Ref.BooleanRef()
        val positionChangeFlow = Ref.BooleanRef()
        val lifecycleOwner = ComposeHolder()
        val nestedScrollConnection = NestedFlingConnector()
        var defaultState = composer.rememberedValue()
        val value = androidx.compose.runtime.Composer.Empty

        // Composer.Empty marks a slot with nothing remembered yet, so the scope is created on
        // first composition and reused after that.
        if (defaultState === value) {
            val filterState = EffectHelper.createScope(composer)
            val remsState = RememberedScope(filterState)
            composer.updateRememberedValue(remsState)
            defaultState = remsState
        }
        val invalidationStateFlow = (defaultState as RememberedScope).scope

        val actionDispatcher2 = ActionDispatcher2(firstRunAfterStartupOrIntroFlow, positionChangeFlow, lifecycleOwner, plotState, nestedScrollConnection, data, 1)
        val actionDispatcher = ActionLambda(positionChangeFlow, firstRunAfterStartupOrIntroFlow, lifecycleOwner, plotState, data, 5)
        val chartLambdaFlow = ChartLambda(firstRunAfterStartupOrIntroFlow, lifecycleOwner, invalidationStateFlow, nestedScrollConnection, data, plotState, 0)

        val modifier: Modifier = ComposeUtils.nestedScroll(p1, NestedModifier(), nestedScrollConnection)
        composer.startGroup(1813281402)
        composer.startGroup(-357147884)

        val value3 = composer.changed(actionDispatcher) or composer.changed(chartLambdaFlow) or composer.changed(actionDispatcher2)

        var rememberedValue = composer.rememberedValue()

        // The handler is rebuilt when any lambda changed or on first composition; otherwise the
        // handler remembered from the previous composition is reused.
        if (value3 || rememberedValue === value) {
            val screenHandler1 = ChartHandler(actionDispatcher, chartLambdaFlow, actionDispatcher2, null, 8)
            composer.updateRememberedValue(screenHandler1)
            rememberedValue = screenHandler1
        }
        val handler = rememberedValue as Function2<*, *, *>
        composer.endGroup(false)

        val inputModifier = InputModifiers.withHandler(p1, plotState, handler)
        composer.endGroup(false)
        val modifierBuilder = modifier.then(inputModifier)
        // Closes the outermost group before returning the nested-scroll modifier followed by the
        // input modifier.
        composer.endGroup(false)
        return modifierBuilder
    }
}
