/*
 * One-argument callback bound to a ZDGlobalMoreViewState. The id decides how its argument is cast
 * and which helper receives it alongside the state; the helper's result is returned.
 */
package unnamed;

import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Callback forwarding its argument, together with the view state, to a ZDGlobalMore helper selected by id.
public final class ZDGlobalMoreCallback implements Function1 {
    public final int id;
    public final ZDGlobalMoreViewState state;

    public ZDGlobalMoreCallback(ZDGlobalMoreViewState state, int id) {
        this.id=id;this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                // Id 0 expects a VoiceRecognitionResult, or the cast throws.
                return ZDGlobalMoreViewKt.popupDisposableEffect(state, (VoiceRecognitionResult) o);
            default:
                // Any other id expects a List and passes it to applyInfoList with the state.
                return ZDGlobalMoreViewState.applyInfoList(state, (List) o);
        }
    }
}
