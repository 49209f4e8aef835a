package unnamed;

import androidx.compose.runtime.Composer;

/**
 * ReportUtils.rememberEmitter, which nothing calls, moved here unchanged so that ReportUtils
 * compiles without EventFlowEmitter (a copy of compose's MutableInteractionSource over a type declared nowhere; ReportUtils'
 * rememberInteractionSource is the library form).
 */
final class RememberEmitter {
    /**
     * Stores a new instance in the composer slot and returns that same instance. ReportUtils' rememberMeasurer and
     * rememberScope follow the same pattern.
     */
    public static EventFlowEmitter rememberEmitter(Composer composerImpl) {
        EventFlowEmitter eventFlowEmitter = new EventFlowEmitter();
        composerImpl.updateRememberedValue(eventFlowEmitter);
        return eventFlowEmitter;
    }
}
