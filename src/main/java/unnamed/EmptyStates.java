/*
 * Holds one shared EmptyStateDefaults created when the class loads.
 */
package unnamed;

public abstract class EmptyStates {

    public static final EmptyStateDefaults INSTANCE = new EmptyStateDefaults();
}
