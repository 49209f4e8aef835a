/*
 * Click listener tied to a chat adapter and a conversation entry, with an integer selector fixed
 * at construction. Every selector value, including any outside 0 to 3, ends in the same call: the
 * adapter's click handler, cast to ObjectWrapper, shows a test dialog for the entry's id.
 */
package unnamed;

import android.view.View;

public final class ClickCallbackDispatcher implements View.OnClickListener {
    public final int selector;
    public final ChatAdapter owner;
    public final ConversationEntry item;

    public ClickCallbackDispatcher(int i, ChatAdapter chatAdapter, ConversationEntry conversationEntry) {
        this.selector = i;
        this.owner = chatAdapter;
        this.item = conversationEntry;
    }

    @Override
    public final void onClick(View view) {
        int n = this.selector;
        ConversationEntry entry = this.item;
        // If adapter.clickHandler is not an ObjectWrapper, the cast in each branch throws
        // ClassCastException when the view is clicked.
        ChatAdapter adapter = this.owner;
        switch (n) {
            case 0:
                ((ObjectWrapper) adapter.clickHandler).showTestDialog(entry.id);
                return;
            case 1:
                ((ObjectWrapper) adapter.clickHandler).showTestDialog(entry.id);
                return;
            case 2:
                ((ObjectWrapper) adapter.clickHandler).showTestDialog(entry.id);
                return;
            case 3:
                ((ObjectWrapper) adapter.clickHandler).showTestDialog(entry.id);
                return;
            // Values outside 0 to 3 fall through to the identical call after the switch.
            default:
        }
        ((ObjectWrapper) adapter.clickHandler).showTestDialog(entry.id);
    }
}
