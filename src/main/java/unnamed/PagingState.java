/*
 * Adapts a paged navigator to a paging-info view, reading counts and indices from its live layout
 * info on every call, so nothing is cached.
 */
package unnamed;

import java.util.Collection;

public final class PagingState implements PagingInfo {
    public final PagedNavigator source;

    public PagingState(PagedNavigator pagedNavigator) {
        this.source = pagedNavigator;
    }

    @Override
    public final int getCount() {
        return this.source.getItemCount();
    }

    @Override
    public final int getLastIndex() {
        PagedNavigator pagedNavigator = this.source;
        // Clamped to count minus one, so a visible item past the end of the data never gives an
        // out-of-range last index.
        return Math.min(pagedNavigator.getItemCount() - 1, ((PageItem) ListUtils.last(pagedNavigator.getLayoutInfo().visibleItems)).index);
    }

    @Override
    public final int getPageSize() {
        PagedNavigator pagedNavigator = this.source;
        if (pagedNavigator.getLayoutInfo().visibleItems.size() == 0) {
            return 0;
        }
        // Page size is how many item extents fit in the viewport, and at least 1 once items are
        // visible. A viewport of 1000 with item 300 and spacing 20 gives 1000 / 320 = 3; a zero
        // extent returns 1 instead of dividing by zero.
        int viewport = StringResourcesKt.viewportSize(pagedNavigator.getLayoutInfo());
        int pageExtent = pagedNavigator.getLayoutInfo().itemSize + pagedNavigator.getLayoutInfo().spacing;
        if (pageExtent == 0) {
            return 1;
        }
        int pages = viewport / pageExtent;
        if (pages < 1) {
            return 1;
        }
        return pages;
    }

    @Override
    public final int getStart() {
        // A negative start index is reported as 0.
        return Math.max(0, this.source.startIndex);
    }

    @Override
    public final boolean hasItems() {
        return ((Collection)this.source.getLayoutInfo().visibleItems).isEmpty() ^ true;
    }
}
