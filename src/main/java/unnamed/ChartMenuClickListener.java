/*
 * Click handler whose behaviour depends on kind. Kind 0 forwards the click to a ChartMenuHolder.
 * Any other kind picks a folder from a ChatAdapter's items and hands it to the picker dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.zadashboards.R;

import java.util.ArrayList;

public final class ChartMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final int index;
    public  ChartMenuClickListener(Object holder, int i, int kind){
        this.kind=kind;
        this.holder=holder;
        this.index=i;
    }
    @Override
    public final void onClick(View view) {
        // The holder must be of the type this kind expects, or the cast throws ClassCastException.
        switch (kind){
            case 0:
                ChartMenuHolder.onMenuEntryClick((ChartMenuHolder) holder, index);
                return;

            default:

                // selection is a static field of FolderPickerDialog, so the chosen node is shared
                // by all instances.
                FolderSelection selection=FolderPickerDialog.selection;
                ChatAdapter chatAdapter=(ChatAdapter) holder;
                int i2=index;
                // The node is stored before the listener runs, so the listener sees the new
                // choice.
                selection.node = (TreeNode) ((ArrayList) chatAdapter.items).get(i2);
                FolderPickerDialog folderPickerDialog=(FolderPickerDialog) chatAdapter.dialog;
                folderPickerDialog.listener.onSelected(FolderPickerDialog.selection);
                // The dialog is dismissed only after the listener has returned.
                folderPickerDialog.dismiss();
                return;
        }

    }
}
