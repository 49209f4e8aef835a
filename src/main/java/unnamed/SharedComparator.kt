package unnamed
import androidx.compose.foundation.lazy.LazyListItemInfo

/**
 * The R8 comparator class behind ComposeViewHelpers.itemIndexComparator (kind 5, the only kind constructed):
 * measured lazy-layout items in ascending index order, as filterByIndexRange sorts them.
 */
class SharedComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as LazyListItemInfo).index.compareTo((b as LazyListItemInfo).index)
}
