/*
 * Stand-in for the sign-in SDK's data-centre chooser sheet (an outside sign-in service that no registry serves).
 * Plain stand-in: lists the data centres IAMConfig knows and hands the chosen entry to its callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zoho.accounts.zohoaccounts.IAMConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DcSwitchBottomSheet extends DialogFragment {
    /** Whether the sheet may be dismissed without a choice (the sign-in host sets it under this name). */
    public boolean cancelable = true;
    /** The same, under the name the web sign-in page's switch sets. */
    public boolean isCancellable = true;
    /** Gets the chosen DataCenterEntry (the sign-in host's callback). */
    public Function1 onOptionSelected;
    /** Gets the chosen DataCenterEntry (the web sign-in page's callback). */
    public Function1 listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(cancelable && isCancellable);
        List<DataCenterEntry> entries = IAMConfig.instance.dataCenters;
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entries.get(i).dataCenter.code;
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> {
                    DataCenterEntry entry = entries.get(which);
                    if (onOptionSelected != null) {
                        onOptionSelected.invoke(entry);
                    }
                    if (listener != null) {
                        listener.invoke(entry);
                    }
                    dismiss();
                })
                .create();
    }
}
