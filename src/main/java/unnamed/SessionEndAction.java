/*
 * Callback that marks a gesture event as ended and hands it to the chart's registered action
 * handler, then returns Unit. Both kind branches run the same steps, so kind does not change the
 * outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionEndAction implements Function0 {
    public final int kind;
    public final PlotBase renderer;
    public final GestureEvent event;

    public SessionEndAction(PlotBase renderer, GestureEvent event, int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // A registered handler that is not an ActionHandler2 makes the cast throw; null
                // passes through and skips the call.
                ActionHandler2 actionHandler = (ActionHandler2) renderer.view.chart.listeners.actionHandler;
                if (actionHandler != null) {
                    // The phase is set on the shared event before the call, so the handler sees
                    // END.
                    event.context = SegmentPhase.END;
                    actionHandler.handle(null, renderer, event);
                }
                return unit;
            }
            default: {
                ActionHandler2 actionHandler = (ActionHandler2) renderer.view.chart.listeners.actionHandler;
                if (actionHandler != null) {
                    event.context = SegmentPhase.END;
                    actionHandler.handle(null, renderer, event);
                }
                return unit;
            }
        }
    }
}
