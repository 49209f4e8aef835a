/*
 * Abstract base implementing ReportEvent that adds no members of its own.
 */
package unnamed;

public abstract class ReportEventBase implements ReportEvent {
}
