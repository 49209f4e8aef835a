package unnamed;

import kotlinx.coroutines.flow.SharedFlow;

/** A live report screen session: its state and events, closed when the screen goes away. */
public interface ReportSession {
    void close();

    ValueHolder4 getState();

    SharedFlow getEvents();
}
