/*
 * Pushes navigation entries onto the navigator state, marking each new entry and the entry it
 * covers as transitions in progress, and pops entries through the state's transition-aware pop.
 * isTransitioning is Compose state: popBackStack sets it true, and navigateEntries sets it false
 * after the whole list has been handled.
 */
package unnamed


import androidx.navigation.NavOptions
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDestination
import androidx.navigation.NavBackStackEntry

@NavigatorName("composable")
class ComposableNavigator : OrgNavigator() {
    val isTransitioning = mutableStateOf(false)
    override fun navigateEntries(list: List<NavBackStackEntry>, navOptions: NavOptions?) {
        list.forEach {
            val state = this.state
            // An entry that is already transitioning and already on the back stack is left alone
            if (state.mutableTransitionsInProgress.value.any { inProgress -> inProgress === it } &&
                state.backStack.value.any { entry -> entry === it }) {
                return@forEach
            }
            // The entry being replaced keeps transitioning as well
            val savedState = state.backStack.value.lastOrNull()
            // On an empty back stack, only the new entry is marked as transitioning.
            if (savedState != null) {
                state.mutableTransitionsInProgress.value = state.mutableTransitionsInProgress.value + savedState
            }
            state.mutableTransitionsInProgress.value = state.mutableTransitionsInProgress.value + it
            state.push(it)
        }
        // This runs even when the list is empty or every entry was skipped.
        isTransitioning.value  = false
    }

    /**
     * The destination is a NodeRef bound to this navigator, with a lambda that does nothing.
     */
    override fun createDestination(): NavDestination = NodeRef(
        this
    ) { navigation: DestinationDsl<*> -> }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        isTransitioning.value  = true
    }


}
