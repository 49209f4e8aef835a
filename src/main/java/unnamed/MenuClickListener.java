/*
 * Menu click listener that acts by kind and always reports the click as handled. Kind 0 passes a
 * MenuOption's value to MenuItemCallbacks.onItemClick. Any other kind builds a PendingIntent from
 * a TextClassification's intent and hands it to Dp.M.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MenuClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MenuItemCallbacks callbacks = (MenuItemCallbacks) target;
                MenuOption option = (MenuOption) payload;
                callbacks.onItemClick.invoke(option.value);
                return true;
            }
            default: {
                Context context = (Context) target;
                TextClassification textClassification = (TextClassification) payload;
                CharSequence text = textClassification.getText();
                // Request code is the classified text's hash, or 0 for null text, so different
                // texts usually get different request codes.
                Dp.M(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0,
                        textClassification.getIntent(), 201326592));
                return true;
            }
        }
    }
}
