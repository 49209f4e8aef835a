// Stand-in for the predictive-back members of androidx.compose.material3:material3-adaptive-navigation 1.1 that the
// tree calls (ThreePaneScaffoldPredictiveBackHandler itself and its can-go-back check, both from Java, and
// navigator.seekBack), which no registry here serves: only 1.0.0 resolves, and its navigator has no seekBack. Written
// over 1.0's navigator and androidx.activity's PredictiveBackHandler; the back itself runs through navigateBack.
@file:JvmName("ThreePaneScaffoldPredictiveBackHandlerKt")
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package androidx.compose.material3.adaptive.navigation

import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/** The easing from a back gesture's progress to the scaffold transition's fraction. */
private val PredictiveBackEasing = CubicBezierEasing(0.1f, 0.1f, 0f, 1f)

/**
 * While [navigator] can go back under the back behaviour named [backBehavior] (the unboxed BackNavigationBehavior,
 * as [canNavigateBack] takes it, so Java can call this), a predictive back gesture seeks the scaffold back by its
 * eased progress and, when it completes, navigates back; a cancelled gesture seeks back to the current value.
 */
@Composable
fun ThreePaneScaffoldPredictiveBackHandler(navigator: ThreePaneScaffoldNavigator<*>, backBehavior: String) {
    key(navigator, backBehavior) {
        val behavior = backNavigationBehavior(backBehavior)
        PredictiveBackHandler(enabled = navigator.canNavigateBack(behavior)) { progress ->
            try {
                progress.collect { backEvent ->
                    navigator.seekBack(behavior, fraction = PredictiveBackEasing.transform(backEvent.progress))
                }
                navigator.navigateBack(behavior)
            } catch (e: CancellationException) {
                withContext(NonCancellable) { navigator.seekBack(behavior, fraction = 0f) }
            }
        }
    }
}

/**
 * Whether [navigator] has a destination to go back to under the back behaviour named [backBehavior] (the
 * unboxed BackNavigationBehavior: "PopLatest", "PopUntilScaffoldValueChange", ...). Callable from Java, where
 * the navigator's own canNavigateBack is name-mangled.
 */
fun canNavigateBack(navigator: ThreePaneScaffoldNavigator<*>, backBehavior: String): Boolean =
    navigator.canNavigateBack(backNavigationBehavior(backBehavior))

/** The BackNavigationBehavior whose description is [name]. */
private fun backNavigationBehavior(name: String): BackNavigationBehavior = when (name) {
    "PopLatest" -> BackNavigationBehavior.PopLatest
    "PopUntilScaffoldValueChange" -> BackNavigationBehavior.PopUntilScaffoldValueChange
    "PopUntilCurrentDestinationChange" -> BackNavigationBehavior.PopUntilCurrentDestinationChange
    "PopUntilContentChange" -> BackNavigationBehavior.PopUntilContentChange
    else -> throw IllegalArgumentException("Unknown back navigation behavior: $name")
}

/**
 * Shows the back transition at [fraction] (0 = the current value) while a predictive back gesture runs. The served
 * 1.0 scaffold has no seekable transition, so nothing is previewed here; the gesture's end goes through navigateBack
 * and its cancel leaves the scaffold where it is.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun <T> ThreePaneScaffoldNavigator<T>.seekBack(
    backNavigationBehavior: BackNavigationBehavior,
    fraction: Float
) {
}
