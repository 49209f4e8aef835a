/*
 * A no-argument callback bound to a comments presenter: the kind fixed at construction picks which
 * presenter or screen action runs when it is invoked, and that action's result is returned as is.
 */
package unnamed;

import com.zoho.dashboards.comments.CommentNavHostKt;
import com.zoho.dashboards.comments.CommentsViewFragment;
import com.zoho.dashboards.comments.CommentsViewPresenter;

import kotlin.jvm.functions.Function0;

public final class CommentsViewCall implements Function0 {
    public final int kind;
    public final CommentsViewPresenter presenter;

    /**
     * The presenter comes first and the kind second, the reverse of the field order.
     */
    public CommentsViewCall(CommentsViewPresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // Kind 0 retries the initial load; kinds 1 to 5 each pick one dismiss, hide or clear
        // action.
        if (this.kind != 0) {
            CommentsViewPresenter presenter = this.presenter;
            switch (this.kind) {
                case 1:
                    return CommentsViewFragment.clearErrorMessage(presenter);
                case 2:
                    return CommentsViewFragment.onDeleteDismissed(presenter);
                case 3:
                    return CommentsViewPresenter.hideAddAttachment(presenter);
                case 4:
                    return CommentsViewPresenter.hideAddViews(presenter);
                case 5:
                    return CommentsViewPresenter.clearMoreOptionSelection(presenter);
                // Any kind above 5, or any negative kind, clears the more-option selection, the
                // same as kind 5.
                default:
                    return CommentsViewPresenter.clearMoreOptionSelection(presenter);
            }
        } else {
            return CommentNavHostKt.retryInitialLoad(this.presenter);
        }
    }
}
