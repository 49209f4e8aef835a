package unnamed;

/**
 * The home screen's tracked sort choice (HomeFilterViewModel, SetSortOption): the sort option's name, under the event
 * name "select_sort" (as the other home events: "select_org", "search", "refresh_home").
 */
public final class SortSelectedEvent extends Headers2 {
    public final String sortOption;

    public SortSelectedEvent(String sortOption) {
        super("select_sort");
        this.sortOption = sortOption;
    }

    @Override
    public final String toString() {
        return "SelectSort(sortOption=" + this.sortOption + ")";
    }
}
