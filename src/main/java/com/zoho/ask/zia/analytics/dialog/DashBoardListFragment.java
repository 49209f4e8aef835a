/*
 * Shows a bottom sheet of dashboards read synchronously from AskZiaSDK and marks the one whose id
 * matches the "selectedobjid" argument. A pick is reported to the parent fragment, which must
 * implement BottomListFragment.SelectionListener. The full list stays in dashBoardList, while
 * adapterList, shared with ItemAdapter, is rebuilt by case-insensitive substring match on each
 * change to the search text. Tabbed dashboards open a TabListFragment, and plain ones are reported
 * at once before the sheet closes. The sheet is forced to the expanded state on every layout pass
 * and whenever the search box gains focus, and dismiss hides the keyboard first.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.view.ZOSImageView;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the dashboards to select from, with a search box when the list is long.
 */
public class DashBoardListFragment extends BottomSheetDialogFragment {

    /**
     * Set by casting the parent fragment in onViewCreated; a parent that doesn't implement the
     * interface fails there with ClassCastException.
     */
    private BottomListFragment.SelectionListener selectionListener2;

    /**
     * The id is stored under "selectedobjid", and onViewCreated reads it back under that same key.
     */
    public static DashBoardListFragment newInstance(String selecetedobjID) {
        DashBoardListFragment fragment = new DashBoardListFragment();
        Bundle args = new Bundle();
        args.putString("selectedobjid",selecetedobjID);
        fragment.setArguments(args);
        return fragment;
    }

    private List<DashBoard> dashBoardList;
    private String selectedObjectID;
    private EditText searchBox;
    private LinearLayout searchBarLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The root of fragment_bottom_list_dialog is a RelativeLayout; despite the name,
        // recyclerView is that root, and the RecyclerView itself is list.
        final RelativeLayout recyclerView = (RelativeLayout) view;

        final ChartActionDialog.ActionDialogContext actionDialogContext = new ViewModelProvider(getActivity()).get(ChartActionDialog.ActionDialogContext.class);

        selectionListener2 = (BottomListFragment.SelectionListener) getParentFragment();

        RecyclerView list = recyclerView.findViewById(R.id.list);

        ImageView cancelIcon = recyclerView.findViewById(R.id.cancel);

        cancelIcon.setRotation(90);

        ZOSTextView title = recyclerView.findViewById(R.id.title);

        searchBarLayout = recyclerView.findViewById(R.id.search_bar_layout);

        searchBox = recyclerView.findViewById(R.id.search_box);

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Arguments are set only by newInstance; without the key, selectedObjectID stays null and
        // no row is marked as selected.
        Bundle b = getArguments();

        if(b.containsKey("selectedobjid")){
            selectedObjectID = b.getString("selectedobjid");
        }

        title.setText(getString(R.string.askzia_select)+" "+getString(R.string.askzia_dashboard_title));

        dashBoardList = AskZiaSDK.getDashboardListSynchronously();

        // The search bar appears only for more than four dashboards; for example, five shows it
        // and four hides it.
        if(dashBoardList.size() > 4 ){
            searchBarLayout.setVisibility(View.VISIBLE);
        }
        else{
            searchBarLayout.setVisibility(View.GONE);
        }

        // A copy, so filtering can clear and refill adapterList while dashBoardList keeps every
        // dashboard; itemAdapter holds this same list object.
        final List<DashBoard> adapterList = new ArrayList<>(dashBoardList);

        final ItemAdapter itemAdapter = new ItemAdapter(adapterList);

        list.setAdapter(itemAdapter);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Empty text matches every name and restores the full list; for example, "sal"
                // keeps "Sales Overview" and drops "Inventory".
                String value = searchBox.getText().toString();
                adapterList.clear();
                for(DashBoard sdkObject:dashBoardList){
                    if(sdkObject.getName().toLowerCase().contains(value.toLowerCase())){
                        adapterList.add(sdkObject);
                    }
                }
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    // design_bottom_sheet is the Material bottom sheet container inside the
                    // dialog; losing focus leaves its state unchanged.
                    FrameLayout bottomSheet = (FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });

        // The listener is never removed, so the sheet is expanded again on every layout pass,
        // including after a filter changes the number of rows.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onGlobalLayout() {
                FrameLayout bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void dismiss() {
        // Uses the SDK's application context; searchBox must already be bound, so this relies on
        // onViewCreated having run.
        InputMethodManager imm = (InputMethodManager) AskZiaSDK.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Field initialisers run after the super constructor, so itemView is already set when they
     * look up views. defaultCheckBox keeps the layout's original drawable so that a recycled row
     * can be restored from the filled state.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView text = itemView.findViewById(R.id.text);
        TextView tabName = itemView.findViewById(R.id.sub_text);
        LinearLayout relativeLayout = itemView.findViewById(R.id.relative_layout);
        View divider = itemView.findViewById(R.id.divider);
        ZOSImageView dropDownIcon = itemView.findViewById(R.id.drop_down_icon);
        ImageView checkBox = itemView.findViewById(R.id.checkBox);
        Drawable defaultCheckBox = checkBox.getDrawable();

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_dasboard_list_dialog_item, parent, false));
        }

    }

    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<DashBoard> sdkObjectList;

        public ItemAdapter(List<DashBoard> sdkObjectList) {
            this.sdkObjectList = sdkObjectList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final DashBoard sdkObject = sdkObjectList.get(position);
            holder.text.setText(sdkObject.getName());
            TypedValue typedValue = new TypedValue();
            // The text color is reset on every bind because a recycled row may still carry the
            // primary color from a selected plain dashboard.
            getContext().getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color,typedValue,true);
            holder.text.setTextColor(typedValue.data);
            // For the selected tabbed dashboard, the primary color goes to the tab name shown
            // below the title. For a selected plain dashboard, it goes to the title itself. Both
            // get the filled checkbox.
            if(sdkObject.getId().equals(selectedObjectID)) {
                if(sdkObject.isTabbedDashBoard()) {
                    holder.tabName.setVisibility(View.VISIBLE);
                    holder.tabName.setTextColor(AskZiaSDK.getColorPrimary());
                    if (sdkObject.getSelectedTabDasBoard() != null) {
                        holder.tabName.setText(sdkObject.getSelectedTabDasBoard().getName());
                    } else {
                        // INVISIBLE rather than GONE keeps the subtitle's space, so rows keep the
                        // same height.
                        holder.tabName.setVisibility(View.INVISIBLE);
                    }
                }
                else{
                    holder.tabName.setVisibility(View.INVISIBLE);
                    holder.text.setTextColor(AskZiaSDK.getColorPrimary());
                }
                holder.checkBox.setImageDrawable(getContext().getDrawable(R.drawable.ask_zia_checkbox_filled));

            }
            else{
                holder.tabName.setVisibility(View.INVISIBLE);
                holder.checkBox.setImageDrawable(holder.defaultCheckBox);
            }
            if(sdkObject.isTabbedDashBoard()) {
                holder.dropDownIcon.setVisibility(View.VISIBLE);
                // Rotated to 270 degrees on each bind, so rows for tabbed dashboards show the
                // drop-down icon in a fixed orientation.
                holder.dropDownIcon.setRotation(270);
                holder.dropDownIcon.setColor(AskZiaSDK.getColorPrimary());
            }
            else{
                holder.dropDownIcon.setVisibility(View.INVISIBLE);
            }

            // The last row has no divider; with three rows, only position 2 hides it.
            if(sdkObjectList.size() - 1 == position) {
                holder.divider.setVisibility(View.GONE);
            }
            else{
                holder.divider.setVisibility(View.VISIBLE);
            }

            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(sdkObject.isTabbedDashBoard()) {
                        // Opening a tabbed dashboard other than the current one clears its
                        // remembered tab, so TabListFragment gets a null tab id and preselects
                        // nothing.
                        if(!sdkObject.getId().equals(selectedObjectID)) { /* other dashboard */
                            sdkObject.setSelectedTabDasBoard(null);
                        }
                        // Shown through this fragment's own FragmentManager rather than its child
                        // manager; this sheet stays open underneath.
                        TabListFragment.newInstance(sdkObject, sdkObject.getSelectedTabDasBoard() != null
                                        ? sdkObject.getSelectedTabDasBoard().getId() : null)
                                .show(getFragmentManager(), "tab");
                    }
                    else {
                        // Plain dashboards are reported straight away, and dismiss then hides the
                        // keyboard and closes the sheet.
                        selectionListener2.onDashBoardSelection(sdkObject);
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return sdkObjectList.size();
        }
    }
}
