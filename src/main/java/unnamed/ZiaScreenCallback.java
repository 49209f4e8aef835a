/*
 * Routes one-argument screen callbacks to the ZDAskZiaScreenKt handler chosen by kind, passing the
 * captured ZDAskZiaViewModel and the argument cast to the type that handler takes.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaViewModel;

import kotlin.jvm.functions.Function1;

public final class ZiaScreenCallback implements Function1 {
    public final int kind;
    public final ZDAskZiaViewModel viewModel;

    public ZiaScreenCallback(ZDAskZiaViewModel zDAskZiaViewModel, int i) {
        this.kind = i;
        this.viewModel = zDAskZiaViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        ZDAskZiaViewModel viewModel = this.viewModel;
        // Kinds 0 to 4 each have a handler; 5 and any other value fall to
        // screenConversationAction, which, like kind 2, takes a ConversationAction. A wrong
        // argument type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ZDAskZiaScreenKt.screenMessageAction(viewModel, (ChatMessage) p0);
            case 1:
                return ZDAskZiaScreenKt.screenVmInputAction(viewModel, (TextFieldValue) p0);
            case 2:
                return ZDAskZiaScreenKt.screenConversationItemAction(viewModel, (ConversationAction) p0);
            case 3:
                return ZDAskZiaScreenKt.screenSuggestionAction(viewModel, (MessageReply) p0);
            case 4:
                return ZDAskZiaScreenKt.screenModelSubmitAction(viewModel, (String) p0);
            default:
                return ZDAskZiaScreenKt.screenConversationAction(viewModel, (ConversationAction) p0);
        }
    }
}
