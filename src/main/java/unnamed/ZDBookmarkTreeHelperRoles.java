package unnamed;

import java.util.List;

/**
 * ZDBookmarkTreeHelper's uncalled sortByTree, moved unchanged. It names ChartComparator and
 * FolderComparator, R8-merged comparator kinds that no file states and no caller shows the keys of.
 */
public final class ZDBookmarkTreeHelperRoles {
    public static List sortByTree(List folders) {
        Iterable iterable = (Iterable) folders;
        ChartComparator base = new ChartComparator(1);
        FolderComparator inner = new FolderComparator(base, 5);
        return ListUtils.sortedWith(iterable, new FolderComparator(inner, 6));
    }
}
