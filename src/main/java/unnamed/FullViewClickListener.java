/*
 * On click, records the item's position in shared state and asks the full-view handler to open the
 * item's content id at that position.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class FullViewClickListener implements View.OnClickListener {
    public final ChatAdapter holder;
    public final int position;
    public final ConversationEntry item;

    public FullViewClickListener(int i, ChatAdapter chatAdapter, ConversationEntry conversationEntry) {
        this.holder = chatAdapter;
        this.position = i;
        this.item = conversationEntry;
    }

    @Override
    public final void onClick(View it) {
        // The handler is passed the value read back from this shared field, so the field must be
        // written first.
        AskZiaState2.selectedPosition = this.position;
        ObjectWrapper objectWrapper = (ObjectWrapper) this.holder.listener;
        String str = this.item.contentId;
        objectWrapper.getClass();
        new ArrayList<>();
        EmptySerializers.fullViewHandler.openFullViewActivity(str, AskZiaState2.selectedPosition);
    }
}
