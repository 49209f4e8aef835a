package unnamed;

/**
 * A role of ZDBookmarkTreeHelper whose members that class does not carry (all its methods belong to its other
 * interfaces); it only types the helper.
 */
public interface ChartCallback {
}
