/*
 * Each function captures its target and index and returns a lambda that does nothing until a
 * caller runs it in a scope.
 */
package unnamed
import kotlinx.coroutines.CoroutineScope

// Suspend blocks that move a pager or list to the item at the given index.

fun sendPageEvent(source: PageEventSource, index: Int): suspend CoroutineScope.() -> Unit = {
    source.eventBus.post(PageEvent(index, null, 10, false))
}

fun navigateToPage(screen: PagerScreenModel, index: Int): suspend CoroutineScope.() -> Unit = {
    screen.navigator.navigateTo(index)
}

/**
 * awaitIdle runs first, so the snap starts only after it returns.
 */
fun snapToPage(state: SnapScrollState, index: Int): suspend ScrollActionScope.() -> Unit = {
    state.awaitIdle()
    state.snapTo(0.0f, state.offsetOf(index), true)
}

/**
 * Scrolls by the gap between the target index and firstIndex(). For example, a first index of 3
 * and a target of 7 gives a scroll of 4.
 */
fun scrollListToIndex(scroller: ListScroller, index: Int): suspend CoroutineScope.() -> Unit = {
    val listState = scroller.listState
    listState.animateScrollBy(index - listState.layoutInfo.firstIndex(), scroller.animationSpec)
}

fun selectPageAt(owner: PageSelector, index: Int): suspend CoroutineScope.() -> Unit = {
    owner.selectPage(index)
}
