/*
 * A no-argument action bound to an owner state and a payload, with its behaviour chosen by kind.
 * Kind 0 starts a suggestion request for the payload's data through the owner's controller. Any
 * other kind stores the payload as the owner's selected target.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction2 implements Function0 {
    public final int kind;
    public final AskZiaState owner;
    public final ComposeState payload;

    public StateUpdateAction2(AskZiaState askZiaState, ComposeState composeState, int i) {
        this.kind = i;
        this.owner = askZiaState;
        this.payload = composeState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ComposeState composeState = this.payload;
        Unit unit = Unit.INSTANCE;
        AskZiaState askZiaState = this.owner;
        switch (i) {
            case 0:
                SuggestionController suggestionController = askZiaState.suggestionController;
                NlpRequest nlpRequest = ((ReportSource) composeState).data;
                EmailTextParser emailTextParser = suggestionController.suggestionHelper;
                // only one request at a time
                if (emailTextParser.state == null) {
                    ReportHandler reportHandler = suggestionController.session;
                    // How loading is shown depends on the session flag: when it is on, the view's
                    // loading flag is set and the view refreshed; otherwise the session starts its
                    // own loading.
                    if (reportHandler.ziaEnabled) {
                        AskZiaState view = suggestionController.view;
                        view.loadingState.setValue(Boolean.TRUE);
                        view.refreshState(false);
                    } else {
                        reportHandler.startLoading();
                    }
                    SwitchedFunction1 onLoaded = new SwitchedFunction1(suggestionController, 3);
                    // The request is stored before it is enqueued, so another invocation arriving
                    // meanwhile finds a non-null state and does nothing.
                    emailTextParser.state = nlpRequest;
                    emailTextParser.repository.requestQueue.enqueue(nlpRequest, new SwitchedCallback(emailTextParser, nlpRequest, onLoaded, 25));
                }
                return unit;
            default:
                ReportTarget reportTarget = (ReportTarget) composeState;
                askZiaState.selectedTarget.setValue(reportTarget);
                return unit;
        }
    }
}
