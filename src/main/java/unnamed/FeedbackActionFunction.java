/*
 * One Function1 class serving two feedback callbacks, chosen by variant. Variant 0 passes the
 * argument to conversationListSelectReason as a ZDAskZiaFeedbackReason; any other value passes it
 * to conversationListUpdateFeedbackText as a String. Both calls also receive the stored feedback
 * and state.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveFeedback;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackReason;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class FeedbackActionFunction implements Function1 {
    public final int variant;
    public final ZDAskZiaActiveFeedback feedback;
    public final MutableState state;

    public FeedbackActionFunction(ZDAskZiaActiveFeedback feedback, MutableState state, int variant) {
        this.variant = variant;
        this.feedback = feedback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // An argument of the wrong type for the variant throws ClassCastException at the
                // cast.
                return ZDAskZiaTestHelpersKt.conversationListSelectReason(this.feedback, this.state, (ZDAskZiaFeedbackReason) obj);
            default:
                return ZDAskZiaTestHelpersKt.conversationListUpdateFeedbackText(this.feedback, this.state, (String) obj);
        }
    }
}
