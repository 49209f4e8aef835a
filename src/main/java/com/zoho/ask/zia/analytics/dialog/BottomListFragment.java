/*
 * Shows a full-height bottom sheet listing the workspaces or folders returned by AskZiaSDK, adds a
 * search box when the list has more than four entries, and reports the tapped entry through
 * SelectionListener callbacks. newInstance stores the type and an optional selected id as
 * arguments. onViewCreated reads them, loads the list, sets up the filter and keeps the sheet
 * expanded. ItemAdapter binds a filtered copy of the list and routes taps by type. onAttach casts
 * the host activity to SelectionListener, and folder taps also call the parent fragment as one.
 * Closing through dismiss also hides the soft keyboard.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>A fragment that shows a list of items as a modal bottom sheet.</p>
 */

public class BottomListFragment extends BottomSheetDialogFragment {
    private TextView cancelText;
    private LinearLayout searchBarLayout;
    private EditText searchBox;

    /**
     * Type of the objects contained in the list
     */
    private String type;

    /**
     * List of objects of type {@link #type}
     */
    private List<SDKObject> list;

    /**
     * Taken from the host activity in onAttach. It receives workspace and folder selections, and
     * onCancel when a workspace sheet detaches.
     */
    private SelectionListener selectionListener;
    /**
     * Taken from the parent fragment. Only folder selections reach it, and it is null when the
     * sheet has no parent fragment.
     */
    private SelectionListener selectionListener1;

    //Id of the selected object
    private String selectedObjectID;

    @SuppressWarnings("unused")
    public BottomListFragment() {
    }

    /**
     * Use this form to mark one entry as current; that entry's row is drawn in the primary color.
     */
    public static BottomListFragment newInstance(String type, String selectedObjId) {
        BottomListFragment fragment = new BottomListFragment();
        Bundle args = new Bundle();
        args.putString("obj_type", type);
        args.putString("selectedobjid", selectedObjId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a selected id, selectedObjectID stays null, so no row is highlighted.
     */
    public static BottomListFragment newInstance(String type) {
        BottomListFragment fragment = new BottomListFragment();
        Bundle args = new Bundle();
        args.putString("obj_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final RelativeLayout rootView = (RelativeLayout) view;
        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        ImageView crossIcon = (ImageView) rootView.findViewById(R.id.cancel);
        cancelText = (TextView) rootView.findViewById(R.id.cancel_text);
        // The text cancel control serves as the visible close button, and the cross icon stays
        // hidden.
        cancelText.setVisibility(View.VISIBLE);
        crossIcon.setVisibility(View.GONE);
        crossIcon.setRotation(90);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        searchBarLayout = (LinearLayout) rootView.findViewById(R.id.search_bar_layout);
        searchBox = (EditText) rootView.findViewById(R.id.search_box);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getArguments() must be non-null here, so the fragment has to be created through a
        // newInstance method, which always sets obj_type.
        type = getArguments().getString("obj_type");
        if (getArguments().containsKey("selectedobjid")) {
            selectedObjectID = getArguments().getString("selectedobjid");
        }
        // Types that load no list here leave list null, so the sheet dismisses itself just below.
        switch (type) {
            case "dashboard": {
                break;
            }
            case "workspace": {
                list = AskZiaSDK.getWorkSpaceList();
                title.setText(R.string.askzia_workspace_title);
                break;
            }
            case "folder": {
                title.setText(getString(R.string.askzia_select) + " " + getString(R.string.askzia_folder_title));
                list = AskZiaSDK.getFolderListSynchronously();
                break;
            }
        }

        // The sheet container comes from the dialog built by BottomSheetDialogFragment. It is
        // expanded and its height is set to MATCH_PARENT, so the list gets the full screen height.
        final FrameLayout bottomSheet = (FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;

        // An empty or missing list closes the sheet at once and skips all wiring. The search bar
        // appears only above four items: with five entries it is shown, with four it stays hidden.
        if (list == null || list.isEmpty()) {
            dismiss();
            return;
        }else if(list.size() > 4){
            searchBarLayout.setVisibility(View.VISIBLE);
        }else {
            searchBarLayout.setVisibility(View.GONE);
        }

        // The adapter works on a copy, so filtering can clear and refill that copy while list
        // keeps every original entry for the next search.
        final List<SDKObject> adapterList = new ArrayList<>(list);
        final ItemAdapter itemAdapter = new ItemAdapter(adapterList);
        recyclerView.setAdapter(itemAdapter);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering is a case-insensitive substring match over the full list, run on each
                // change. Typing "sa" keeps "Sales" and "Resale" but drops "Marketing". Clearing
                // the box restores every entry, since every name contains the empty string.
                String text = searchBox.getText().toString();
                adapterList.clear();
                for (SDKObject object:list) {
                    if(object.getName().toLowerCase().contains(text.toLowerCase()))
                        adapterList.add(object);
                }
                // The adapter holds adapterList itself, so notifying it is enough to redraw with
                // the filtered entries.
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus on the search box can bring up the keyboard, so the sheet is re-expanded
                // at full height when focus arrives.
                if (b) {
                    FrameLayout bottomSheet = (FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        
        // Runs on every layout pass of the root view and re-applies the expanded, full-height
        // state, so a relayout cannot leave the sheet part-way open.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout bottomSheet = (FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the application context and the search box's window token
        // before the normal dismissal, so it does not stay open over the screen beneath.
        InputMethodManager imm = (InputMethodManager) AskZiaSDK.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * A SelectionListener interface to communicate with fragments containing this fragment
     */
    public interface SelectionListener {
        void onWorkSpaceSelection(AskZiaWorkSpace askZiaWorkSpace);

        void onCancel();

        void onFolderSelection(SDKObject sdkObject);

        void onDashBoardSelection(DashBoard dashBoard);
    }

    @Override
    public void onAttach(Context context) {
        // Both casts happen at attach time. A host activity that does not implement
        // SelectionListener throws ClassCastException here, while a missing parent fragment leaves
        // selectionListener1 null.
        selectionListener = (SelectionListener) context;
        selectionListener1 = (SelectionListener) getParentFragment();
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Only a workspace sheet calls onCancel on detach. The call happens on every detach, after
        // a tap selection as well as after a cancel.
        if (type.equals("workspace")) {
            selectionListener.onCancel();
            selectionListener = null;
        }
        super.onDetach();
    }

    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<SDKObject> sdkObjectList;

        public ItemAdapter(List<SDKObject> list) {
            sdkObjectList = list;
        }

        @Override
        public BottomListFragment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BottomListFragment.ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(final BottomListFragment.ViewHolder holder, int position) {
            final SDKObject sdkObject = sdkObjectList.get(position);
            holder.text.setText(sdkObject.getName());
            // Highlights the row whose id matches the one passed to newInstance. Other rows take
            // the theme's medium text color, which has to be set each time because recycled
            // holders keep their previous color.
            if(sdkObject.getId().equals(selectedObjectID)){
                holder.text.setTextColor(AskZiaSDK.getColorPrimary());
            } else {
                TypedValue typedValue = new TypedValue();
                getContext().getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color, typedValue,true);
                holder.text.setTextColor(typedValue.data);
            }
            // Only the last row has no divider: with three rows, position 2 has none.
            if ((sdkObjectList.size() - 1) == position) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are routed by type. A workspace tap goes to the activity listener, and
                    // a folder tap goes to both the activity and the parent fragment listeners.
                    // The sheet is dismissed after every tap.
                    switch (type) {
                        case "workspace":
                            selectionListener.onWorkSpaceSelection((AskZiaWorkSpace) sdkObject);
                            break;
                        case "folder":
                            selectionListener.onFolderSelection(sdkObject);
                            selectionListener1.onFolderSelection(sdkObject);
                            break;
                    }
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return sdkObjectList.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        final ZOSTextView text;
        View divider;
        ImageView iconImage;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_work_space_dialog_list_dialog_item, parent, false));
            text = (ZOSTextView) itemView.findViewById(R.id.text);
            divider = itemView.findViewById(R.id.divider);
            iconImage = itemView.findViewById(R.id.workspace_icon);
        }
    }
}
