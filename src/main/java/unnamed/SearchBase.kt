package unnamed

/**
 * An action of the folder pickers' search box (create-under and move-destination screens): a new
 * query (SearchQuery4), filter or sort, or none. Open so the Java actions can extend it.
 */
abstract class SearchBase
