package unnamed;

/**
 * The publisher ComponentDependencies hands a component in place of the runtime's own one (LoggingMarker), limited
 * to that component. No caller calls a member of it.
 */
public final class DefaultLoggingMarker implements LoggingMarker {
}
