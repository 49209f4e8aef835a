package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.model.SDKObject;

import java.util.List;

/**
 * The Ask Zia pickers' search-box watcher, as the SDK's own pickers state it (kind 1: ListSelectionDialog, the SDK's
 * DashBoardListFragment; kind 2: ObjectPickerDialog, its BottomListFragment): each change filters the dialog's full list
 * by name, case-insensitively, into the adapter's list; an empty query restores every row.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final BaseBottomSheetFragment owner;
    public final List adapterList;
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public SearchTextWatcher(BaseBottomSheetFragment owner, List adapterList, RecyclerView.Adapter adapter, int kind) {
        this.owner = owner;
        this.adapterList = adapterList;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String value;
        List fullList;
        switch (this.kind) {
            case 1: {
                ListSelectionDialog dialog = (ListSelectionDialog) this.owner;
                value = dialog.searchBox.getText().toString();
                fullList = dialog.items;
                break;
            }
            default: {
                ObjectPickerDialog dialog = (ObjectPickerDialog) this.owner;
                value = dialog.searchBox.getText().toString();
                fullList = dialog.items;
                break;
            }
        }
        this.adapterList.clear();
        for (Object item : fullList) {
            if (((SDKObject) item).getName().toLowerCase().contains(value.toLowerCase())) {
                this.adapterList.add(item);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
