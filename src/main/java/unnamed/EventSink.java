/*
 * Receives tracked events in batches and plain message reports, and says whether it is currently
 * active.
 */
package unnamed;

public interface EventSink {
    void dispatch(TrackedEvent... events);

    void report(String messages);

    boolean isActive();
}
