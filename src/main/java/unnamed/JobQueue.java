package unnamed;

/**
 * FilterViewModel's job queue: the view model makes one and keeps it; nothing in the tree calls a member of it, so it
 * has none.
 */
public final class JobQueue {
}
