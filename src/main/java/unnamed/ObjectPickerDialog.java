/*
 * Bottom sheet that lists workspaces or folders, chosen by the "obj_type" argument, with a search
 * box and a cancel button. onAttach takes the parent fragment as the ObjectPickerListener.
 * onViewCreated loads the list and wires the adapter, the search watcher and the focus and layout
 * listeners, and dismiss hides the soft keyboard before closing. The adapter and the search
 * watcher share one working list built from the loaded items.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.List;

public class ObjectPickerDialog extends BaseBottomSheetFragment {

    public String objType;
    public List items;

    public String selectedObjId;

    public ObjectPickerListener listener;
    public EditText searchBox;
    public LinearLayout searchBarLayout;

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onAttach(Context context) {
        // The parent fragment must implement ObjectPickerListener, or this cast throws
        // ClassCastException when the sheet is attached.
        listener = (ObjectPickerListener) getParentFragment();
        super.onAttach(context);

    }

    @Override
    public final void dismiss() {
        // Hides the keyboard through the application context's input service using the search
        // box's window token, so searchBox must already be bound by onViewCreated.
        InputMethodManager inputManager = (InputMethodManager) com.zoho.ask.zia.analytics.AskZiaSDK.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_list_dialog, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RelativeLayout root = (RelativeLayout) view;
        RecyclerView list = (RecyclerView) root.findViewById(R.id.list);
        ImageView cancel = (ImageView) root.findViewById(R.id.cancel);
        cancel.setRotation(90f);
        TextView title = (TextView) root.findViewById(R.id.title);
        searchBarLayout = (LinearLayout) root.findViewById(R.id.search_bar_layout);
        searchBox = (EditText) root.findViewById(R.id.search_box);
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        objType = getArguments().getString("obj_type");
        // selectedObjId stays null when the argument is absent.
        if(getArguments().containsKey("selectedobjid")){
            selectedObjId = getArguments().getString("selectedobjid");
        }

        // The lists and the app context are the Ask Zia SDK's own (its BottomListFragment, of which this is a copy, reads them so).
        // items is assigned only for "workspace" and "folder"; without a list the sheet closes.
        switch (objType) {
            case "workspace": {
                Context appContext = com.zoho.ask.zia.analytics.AskZiaSDK.getAppContext();
                // The workspace list is copied into a new ArrayList, while the folder list is used
                // as returned.
                items = new ArrayList(com.zoho.ask.zia.analytics.AskZiaSDK.getWorkSpaceList());
                title.setText(R.string.askzia_workspace_title);
                break;
            }
            case "folder": {
                title.setText(getString(R.string.askzia_select) + " " + getString(R.string.askzia_folder_title));
                items = com.zoho.ask.zia.analytics.AskZiaSDK.getFolderListSynchronously();
                break;
            }
        }

        if (items == null) {
            dismiss();
            return;
        } else if (items.size() > 4) {
            searchBarLayout.setVisibility(View.VISIBLE);
        } else {
            searchBarLayout.setVisibility(View.GONE);
        }

        // filteredItems is a separate list from items, so changes made through the adapter or the
        // search watcher leave items unchanged.
        ArrayList filteredItems = new ArrayList(items);
        ChatAdapter adapter = new ChatAdapter(this, filteredItems, 3);
        list.setAdapter(adapter);

        searchBox.addTextChangedListener(new SearchTextWatcher(this, filteredItems, adapter, 2));
        searchBox.setOnFocusChangeListener(new SearchFocusListener(this, 2));

        // ClickHandler2 case 15 as the plain listener (dispatcher rule).
        cancel.setOnClickListener(v -> dismiss());

        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 7));
    }

}
