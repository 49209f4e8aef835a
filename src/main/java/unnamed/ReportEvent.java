package unnamed;

/**
 * An event a report (or a report card) emits to its screen: drill rejected, view underlying data asked for,
 * an item deleted, favourited or renamed, a preference change failed. It declares no members: the screen
 * tells the events apart by their type.
 */
public interface ReportEvent {
}
