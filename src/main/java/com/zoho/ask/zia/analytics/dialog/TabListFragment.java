/*
 * Shows a dashboard's tabs in a bottom sheet. The tab whose id came in the arguments gets a check
 * mark, and a prefix search box appears once there are more than four tabs. The dashboard reaches
 * the sheet through a static field, not the arguments bundle. onViewCreated reads it, fills an
 * adapter with a copy of its tab list, and wires up search, cancel and sheet expansion. A tap on a
 * row stores that tab on the dashboard, passes the dashboard to the parent fragment's
 * TabSelectionListener and closes the sheet.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

public class TabListFragment extends BottomSheetDialogFragment {
    private TabSelectionListener selectionListener;
    private List<SDKObject> list;
    private EditText searchBox;
    private LinearLayout searchBarLayout;
    private String selectedObjectID;
    /**
     * Shared by every instance, and each newInstance call overwrites it, so a sheet shows the
     * dashboard from the most recent factory call.
     */
    private static DashBoard dashBoard;

    public TabListFragment() {
    }

    /**
     * Stores the selected tab id under "selectedobjid", which onViewCreated copies into
     * selectedObjectID for the row check.
     */
    public static TabListFragment newInstance(DashBoard dashBoard, String selectedObjectID) {
        TabListFragment tabListFragment = new TabListFragment();
        TabListFragment.dashBoard=dashBoard;
        Bundle bundle = new Bundle();
        bundle.putString("selectedobjid",selectedObjectID);
        tabListFragment.setArguments(bundle);
        return tabListFragment;
    }
    /**
     * Sets an empty bundle, so onViewCreated finds no "selectedobjid" key and selectedObjectID
     * stays null.
     */
    public static TabListFragment newInstance(DashBoard dashBoard) {
        TabListFragment tabListFragment = new TabListFragment();
        TabListFragment.dashBoard=dashBoard;
        Bundle bundle = new Bundle();
        tabListFragment.setArguments(bundle);
        return tabListFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RelativeLayout rootLayout = (RelativeLayout)view;
        final RecyclerView recyclerView = rootLayout.findViewById(R.id.list);
        ImageView cancel=rootLayout.findViewById(R.id.cancel);
        ZOSTextView title=rootLayout.findViewById(R.id.title);
        searchBarLayout=rootLayout.findViewById(R.id.search_bar_layout);
        searchBox=rootLayout.findViewById(R.id.search_box);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if(getArguments().containsKey("selectedobjid")){
            selectedObjectID=getArguments().getString("selectedobjid");
        }
        // Rebuilt after the process was killed, the static dashboard is gone, so the sheet closes.
        if(dashBoard==null){
            dismissAllowingStateLoss();
            return;
        }
        list = dashBoard.getTabbedDashBoards();
        title.setText(dashBoard.getName());
        // The search bar shows only for five or more tabs: with 5 tabs it is VISIBLE, with exactly
        // 4 it is GONE.
        if(list.size()>4){
            searchBarLayout.setVisibility(View.VISIBLE);
        }else{
            searchBarLayout.setVisibility(View.GONE);

        }
        // The adapter works on a copy so the filter can clear and refill it, while list keeps
        // every tab as the source for each new search.
        final List<SDKObject> adapterList = new ArrayList<>(list);
        final ItemAdapter itemAdapter = new ItemAdapter(adapterList);
        recyclerView.setAdapter(itemAdapter);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the rows on every keystroke with a case-insensitive prefix match over
                // the full list. Typing "sa" keeps "Sales" but not "Q1 Sales", and an empty box
                // restores every tab.
                String searchText=searchBox.getText().toString();
                adapterList.clear();
                for(SDKObject object:list){
                    if (object.getName().toLowerCase().startsWith(searchText.toLowerCase())){
                        adapterList.add(object);
                    }
                }
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus forces the sheet to its expanded state, so the search results get
                // the full sheet height.
                if(hasFocus) {
                    ((BottomSheetBehavior)BottomSheetBehavior.from((FrameLayout) getDialog()
                            .findViewById(R.id.design_bottom_sheet))).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // This listener is never removed, so it runs on every layout pass. The sheet is set back
        // to expanded each time the view is laid out, including after the filter changes the row
        // count.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((BottomSheetBehavior)BottomSheetBehavior.from((FrameLayout) getDialog()
                        .findViewById(R.id.design_bottom_sheet))).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        View divider;
        ImageView checkBox;
        Drawable uncheckedIcon;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_work_space_dialog_list_dialog_item, parent, false));
            text = itemView.findViewById(R.id.text);
            divider = itemView.findViewById(R.id.divider);
            checkBox=itemView.findViewById(R.id.checkbox);
            // Captures the layout's own checkbox drawable before any bind replaces it, so a
            // recycled holder that last showed the selected row can get the unchecked look back.
            uncheckedIcon = checkBox.getDrawable();
            checkBox.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void dismiss() {
        // Hides the keyboard before closing, using the application context's input service and the
        // search box's window token. Both the cancel button and a row tap go through here.
        InputMethodManager imm = (InputMethodManager)AskZiaSDK.getAppContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        }
        super.dismiss();
    }

    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<SDKObject> sdkObjectList;
        ItemAdapter(List<SDKObject> sdkObjectList){
            this.sdkObjectList=sdkObjectList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final SDKObject object = sdkObjectList.get(position);
            holder.text.setText(object.getName());
            // Only the row whose id matches selectedObjectID gets the filled checkbox. Every other
            // row gets the theme's medium text color and the original unchecked drawable.
            if(object.getId().equals(selectedObjectID)){
                holder.checkBox.setImageDrawable(getContext().getDrawable(R.drawable.ask_zia_checkbox_filled));
            }else{
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = getContext().getTheme();
                theme.resolveAttribute(R.attr.askzia_sdk_text_medium_color, typedValue, true);
                holder.text.setTextColor(typedValue.data);
                holder.checkBox.setImageDrawable(holder.uncheckedIcon);
            }
            // Hides the divider under the last row: with 3 visible rows, position 2 hides it and
            // positions 0 and 1 show it.
            if(sdkObjectList.size()-1==position){
                holder.divider.setVisibility(View.GONE);
            }else{
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.text.setOnClickListener(new View.OnClickListener(){


                @Override
                public void onClick(View view) {
                    // Reads the row from the adapter's current, possibly filtered list and writes
                    // it to the shared dashboard. It then reports that dashboard to the parent
                    // before closing.
                    dashBoard.setSelectedTabDasBoard(sdkObjectList.get(position));
                    selectionListener.onSelection(dashBoard);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return sdkObjectList.size();
        }

    }
    public interface TabSelectionListener{
        void onSelection(DashBoard dashBoard);
        void onCancel();
    }

    @Override
    public void onAttach(Context context) {
        // The listener is the parent fragment, so the sheet must be shown through a parent whose
        // class implements TabSelectionListener, or this cast fails.
        selectionListener=(TabSelectionListener)getParentFragment();
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Runs on every detach, including after a row tap has already called onSelection, so the
        // parent receives onCancel in both cases.
        selectionListener.onCancel();
        selectionListener=null;
        super.onDetach();
    }
}
