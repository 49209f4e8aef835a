/*
 * Collects interaction events from a flow into an InteractionList of active interactions. Enter,
 * focus and press events are added, and end events remove the start event held in their delegate.
 * After each event, a bit mask of the kinds still active is pushed to the tracker's cache.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.interaction.Interaction;

public final class InsightsEventCollector
implements FlowCollector3 {
    public final InteractionList $collector;
    public final LayoutHolder $tracker;

    public InsightsEventCollector(InteractionList collector, LayoutHolder layoutHolder) {
        this.$collector = collector;
        this.$tracker = layoutHolder;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        Interaction event = (Interaction)object;
        boolean isEnter = event instanceof EnterEvent;
        InteractionList collector = this.$collector;
        // Exit, unfocus, DelegatingSource and DelegatingHolder events each remove their delegate.
        // Any other event leaves the list as it is, but the mask is still recomputed.
        if (!isEnter && !(event instanceof FocusEvent) && !(event instanceof PressEvent)) {
            if (event instanceof ExitEvent) {
                collector.remove(((ExitEvent)event).delegate);
            } else if (event instanceof UnfocusEvent) {
                collector.remove(((UnfocusEvent)event).delegate);
            } else if (event instanceof DelegatingSource) {
                collector.remove(((DelegatingSource)event).delegate);
            } else if (event instanceof DelegatingHolder) {
                collector.remove(((DelegatingHolder)event).delegate);
            }
        } else {
            collector.add(event);
        }
        Object[] content = collector.content;
        int size = collector.size;
        int index = 0;
        int flags = 0;
        LayoutHolder tracker;
        // Combine the kinds of all active events into a bit mask
        while (true) {
            tracker = this.$tracker;
            if (index >= size) {
                break;
            }
            Interaction active = (Interaction)content[index];
            if (active instanceof EnterEvent) {
                tracker.getClass();
                // Focus sets bit 1, enter sets 2 and press sets 4, so an active focus plus a press
                // gives 5; repeats of the same kind add nothing.
                flags |= 2;
            } else if (active instanceof FocusEvent) {
                tracker.getClass();
                flags |= 1;
            } else if (active instanceof PressEvent) {
                tracker.getClass();
                flags |= 4;
            }
            index++;
        }
        // The cache gets the mask after every emitted event, and gets 0 once the list is empty.
        tracker.cache.update(flags);
        return Unit.INSTANCE;
    }
}
