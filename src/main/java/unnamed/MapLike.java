package unnamed;

/**
 * An action that a screen hands to its view model's {@code process} (report, workspace, table and notification
 * actions). It declares no members: the view model tells the actions apart by their type.
 */
public interface MapLike {
}
