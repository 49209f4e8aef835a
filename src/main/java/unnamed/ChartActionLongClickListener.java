/*
 * Long-click handler for a chat row that records its row index in AskZiaState2.selectedIndex and
 * opens a ChartActionDialog on the child fragment manager of the ZiaQueryFragment reached through
 * the adapter's host wrapper.
 */
package unnamed;

import com.zoho.ask.zia.analytics.dialog.ChartActionDialog;
import android.view.View;

public final class ChartActionLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final ChatAdapter owner;
    public final int index;

    public ChartActionLongClickListener(ChatAdapter chatAdapter, int i, ConversationEntry conversationEntry, int i2) {
        this.variant = i2;
        this.owner = chatAdapter;
        this.index = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.variant) {
            case 0:
                AskZiaState2.selectedIndex = this.index;
                // The host must be an ObjectWrapper around a ZiaQueryFragment, or these casts
                // throw; the dialog is shown under the tag chartaction.
                ObjectWrapper objectWrapper = (ObjectWrapper) this.owner.host;
                new ChartActionDialog().show(((ZiaQueryFragment) objectWrapper.target).getChildFragmentManager(), "chartaction");
                // Returning false leaves the long click unconsumed for other handling.
                return false;
            default:
                AskZiaState2.selectedIndex = this.index;
                ObjectWrapper objectWrapper2 = (ObjectWrapper) this.owner.host;
                new ChartActionDialog().show(((ZiaQueryFragment) objectWrapper2.target).getChildFragmentManager(), "chartaction");
                return false;
        }
    }
}
