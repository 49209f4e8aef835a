/*
 * Bottom sheet listing dashboards for selection: the view is inflated, then onViewCreated loads
 * the list, wires a searchable RecyclerView, and takes the parent fragment as its
 * ObjectPickerListener. dismiss hides the keyboard first, so it needs onViewCreated to have set
 * searchBox.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.view.ZOSTextView;
import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.List;

public class ListSelectionDialog extends BaseBottomSheetFragment {
    public List items;
    public ObjectPickerListener listener;
    public LinearLayout searchBarLayout;
    public EditText searchBox;
    public String selectedObjId;

    @Override
    public final void dismiss() {
        // Hides the keyboard opened from the search box so it does not stay up after the sheet
        // closes.
        InputMethodManager imm = (InputMethodManager)com.zoho.ask.zia.analytics.AskZiaSDK.getAppContext().getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.searchBox.getWindowToken(),0);
        }
        super.dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_list_dialog, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RelativeLayout rootLayout = (RelativeLayout)view;
        final AskZiaChartActionFragment.ChartActionArgs viewModel = (new ViewModelProvider((ViewModelStoreOwner)this.getActivity())).get(AskZiaChartActionFragment.ChartActionArgs.class);
        // The parent fragment must implement ObjectPickerListener, or this cast throws
        // ClassCastException.
        this.listener = (ObjectPickerListener)this.getParentFragment();
        RecyclerView consoleLog = (RecyclerView)rootLayout.findViewById(R.id.list);
        ImageView cancelButton = (ImageView)rootLayout.findViewById(R.id.cancel);
        // Turns the cancel icon a quarter turn.
        cancelButton.setRotation(90.0F);
        ZOSTextView title = (ZOSTextView)rootLayout.findViewById(R.id.title);
        this.searchBarLayout = (LinearLayout)rootLayout.findViewById(R.id.search_bar_layout);
        this.searchBox = (EditText)rootLayout.findViewById(R.id.search_box);
        consoleLog.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // getArguments() must be non-null; selectedObjId stays null when the key is absent.
        if (this.getArguments().containsKey("selectedobjid")) {
            this.selectedObjId = this.getArguments().getString("selectedobjid");
        }

        title.setText(this.getString(R.string.askzia_select) + " " + this.getString(R.string.askzia_dashboard_title));
        // Fetched synchronously on the calling thread, which is the main thread during view
        // creation.
        this.items = com.zoho.ask.zia.analytics.AskZiaSDK.getDashboardListSynchronously();

        // The search bar appears only for more than four items: five items show it, and four hide
        // it.
        if (this.items.size() > 4) {
            this.searchBarLayout.setVisibility(View.VISIBLE);
        } else {
            this.searchBarLayout.setVisibility(View.GONE);
        }

        // The adapter and the text watcher share this copy rather than items.
        List tempItems = new ArrayList(this.items);
        ChatAdapter adapter = new ChatAdapter(this, tempItems, 2);
        consoleLog.setAdapter(adapter);
        this.searchBox.addTextChangedListener(new SearchTextWatcher(this, tempItems, adapter, 1));
        this.searchBox.setOnFocusChangeListener(new SearchFocusListener(this, 1));
        cancelButton.setOnClickListener(v -> dismiss());
        // Registered on every view creation; GlobalLayoutListener receives this fragment with kind
        // 6.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 6));
    }
}
