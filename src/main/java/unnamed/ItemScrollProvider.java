/*
 * Adapts a PagerScrollState to the SemanticScrollState interface, turning page position into
 * scroll numbers where each page counts as 500 units. Viewport and padding extents come from the
 * pager's layout info, and scrolling is handed to the pager. The item count is read through a
 * lazily derived state created once in the constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ItemScrollProvider implements SemanticScrollState {
    public final Item lazyLength;
    public final boolean reverse;
    public final PagerScrollState state;

    public ItemScrollProvider(PagerScrollState pagerState, boolean z) {
        this.state = pagerState;
        this.reverse = z;
        this.lazyLength = StateFactory2.lazyState(new PagerValueFunction(pagerState, 1));
    }

    @Override // unnamed.SemanticScrollState
    public final int viewportExtent() {
        PagerScrollState pagerState = this.state;
        if (pagerState.layoutInfo().orientation == LayoutOrientation.Vertical) {
            // viewportSize packs two 32-bit values: the low half is used for vertical layouts and
            // the high half otherwise.
            return (int) (pagerState.layoutInfo().viewportSize() & 4294967295L);
        }
        return (int) (pagerState.layoutInfo().viewportSize() >> 32);
    }

    @Override // unnamed.SemanticScrollState
    public final float currentScrollOffset() {
        PagerScrollState pagerState = this.state;
        // Page 3 with pageOffset 40 gives 3 * 500 + 40 = 1540.
        return pagerState.position.page.intValue() * 500 + pagerState.position.pageOffset.intValue();
    }

    @Override // unnamed.SemanticScrollState
    public final int paddingExtent() {
        PagerScrollState pagerState = this.state;
        return -pagerState.layoutInfo().leadingOffset + pagerState.layoutInfo().trailingPadding;
    }

    @Override // unnamed.SemanticScrollState
    public final Object scrollToIndex(int i, DashboardSuspendLambda dashboardSuspendLambda) {
        Object result = PagerScrollState.scrollToIndex(this.state, i, dashboardSuspendLambda);
        // The suspension marker is passed through so the caller suspends. Any other result means
        // the scroll finished and is mapped to Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // unnamed.SemanticScrollState
    public final float maxScrollOffset() {
        PagerScrollState pagerState = this.state;
        int page = pagerState.position.page.intValue();
        int pageOffset = pagerState.position.pageOffset.intValue();
        // Adding 100 keeps the maximum above the current offset while the pager can still move
        // forward. At the end the two are equal.
        if (pagerState.canScrollForward()) {
            return page * 500 + pageOffset + 100.0f;
        }
        return page * 500 + pageOffset;
    }

    @Override // unnamed.SemanticScrollState
    public final ScrollValue itemGridInfo() {
        boolean z = this.reverse;
        Item item = this.lazyLength;
        // The item count fills the first slot when reverse is set and the second slot otherwise,
        // with 1 in the other slot.
        return z ? new ScrollValue(((Number) item.getValue()).intValue(), 1) : new ScrollValue(1, ((Number) item.getValue()).intValue());
    }
}
