package unnamed;

/**
 * The component runtime's event publisher, as a dependency a component may ask for (ComponentDependencies serves
 * it to components that publish events). No caller calls a member of it.
 */
public interface LoggingMarker {
}
