package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Handles a report source as a suspending call, with the continuation passed explicitly as the
 * last argument.
 */
public interface SuspendHandler {

    Object handle(ReportSource page_source, Continuation continuation);
}
