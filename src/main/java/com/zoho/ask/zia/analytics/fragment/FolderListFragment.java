/*
 * Shows a bottom-sheet dialog that lists either workspaces or folders from the SDK, depending on
 * the "obj_type" argument. It highlights the current selection and filters rows live by name as
 * the user types. newInstance stores the type and an optional selected ID in the arguments bundle,
 * and onViewCreated reads them, loads the full list and hands a copy to the adapter. The search
 * watcher rebuilds that copy in place from the full list on every edit. Tapping a folder row
 * passes the item to the parent fragment captured in onAttach and then dismisses, and dismiss
 * hides the keyboard first.
 */
package com.zoho.ask.zia.analytics.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.dialog.BottomListFragment;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

public class FolderListFragment extends BottomSheetDialogFragment {
    private String type;
    private List<SDKObject> list;
    private EditText searchBox;
    private LinearLayout searchBarLayout;
    private BottomListFragment.SelectionListener selectionListener;
    private BottomListFragment.SelectionListener parentSelectionListener;
    private String selectedObjectID;

    public FolderListFragment() {
    }

    /**
     * Factory that marks one item as selected; while binding, this ID is compared with each item's
     * getId().
     */
    public static FolderListFragment newInstance(String type, String selectedObjectID) {
        FolderListFragment fragment = new FolderListFragment();
        Bundle args = new Bundle();
        args.putString("obj_type", type);
        args.putString("selectedobjid", selectedObjectID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory with no preselection: selectedObjectID stays null, and since equals(null) is false
     * for any ID, no row is highlighted.
     */
    public static FolderListFragment newInstance(String type) {
        FolderListFragment fragment = new FolderListFragment();
        Bundle args = new Bundle();
        args.putString("obj_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_list_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        RecyclerView recyclerView = relativeLayout.findViewById(R.id.list);
        ImageView cancel = relativeLayout.findViewById(R.id.cancel);
        cancel.setRotation(90);
        TextView title = relativeLayout.findViewById(R.id.title);

        searchBarLayout = relativeLayout.findViewById(R.id.search_bar_layout);
        searchBox = relativeLayout.findViewById(R.id.search_box);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Arguments must have been set through newInstance, otherwise getArguments() returns null
        // here.
        this.type = getArguments().getString("obj_type");
        if (getArguments().containsKey("selectedobjid")) {
            selectedObjectID = getArguments().getString("selectedobjid");
        }
        // Only "workspace" and "folder" load a list; each sets its own title text.
        switch (type) {
            case "workspace":
                list = AskZiaSDK.getWorkSpaceList();
                title.setText(R.string.askzia_workspace_title);
                break;
            case "folder":
                title.setText(getString(R.string.askzia_select) + " " + getString(R.string.askzia_folder_title));
                list = AskZiaSDK.getFolderListSynchronously();
                break;
        }
        // The search bar appears only for more than four items: a list of 5 shows it, a list of 4
        // hides it.
        if (list.size() > 4) {
            searchBarLayout.setVisibility(View.VISIBLE);
        } else {
            searchBarLayout.setVisibility(View.GONE);
        }

        // filteredList is a separate copy, so clearing it during a search never loses entries from
        // list. The adapter keeps this same instance, so changing it in place and then calling
        // notifyDataSetChanged refreshes the rows.
        final List<SDKObject> filteredList = new ArrayList<>(list);
        final ItemAdapter adapter = new ItemAdapter(filteredList);
        recyclerView.setAdapter(adapter);
        searchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The match is a case-insensitive substring test on the whole box text, so "sal"
                // matches "Q1 Sales". An empty box matches every item, because contains("") is
                // true, and the original order is kept.
                String searchTerm = searchBox.getText().toString();
                filteredList.clear();
                for (SDKObject obj : list) {
                    if (obj.getName().toLowerCase().contains(searchTerm.toLowerCase())) {
                        filteredList.add(obj);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus expands the sheet; losing focus leaves its state unchanged.
                // design_bottom_sheet is the Material container that holds this dialog's content.
                if (hasFocus) {
                    final FrameLayout bottomSheet = (FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //set the sheet expanded to default to remove partially opened state.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is never removed, so it runs on every global layout pass and
                // re-expands the sheet each time.
                final FrameLayout bottomSheet = (FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    @Override
    public void dismiss() {
        // searchBox is assigned in onViewCreated, so this keyboard hiding depends on the view
        // having been created before dismiss is called.
        InputMethodManager imm = (InputMethodManager) AskZiaSDK.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        // The parent fragment is cast to the listener type: a parent that does not implement it
        // throws ClassCastException at attach time, and a null parent leaves the listener null.
        parentSelectionListener = (BottomListFragment.SelectionListener) getParentFragment();
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // The cancel callback fires only for workspace lists with a listener set. Clearing it
        // afterwards ensures it fires at most once.
        if (type.equals("workspace") && selectionListener != null) {
            selectionListener.onCancel();
            selectionListener = null;
        }
        super.onDetach();
    }

    /**
     * Row view cache. The checkbox's drawable from the layout is kept as uncheckedIcon so a
     * recycled row that was shown filled can be reset.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        final ZOSTextView text;
        View divider;
        ImageView folderIcon;
        ImageView checkBox;
        Drawable uncheckedIcon;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_work_space_dialog_list_dialog_item, parent, false));
            text = itemView.findViewById(R.id.text);
            divider = itemView.findViewById(R.id.divider);
            folderIcon = itemView.findViewById(R.id.workspace_icon);
            checkBox = itemView.findViewById(R.id.checkbox);
            // This is read before any bind replaces the drawable, so it holds the layout's
            // original icon.
            uncheckedIcon = checkBox.getDrawable();
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds rows from the shared filteredList. getItemCount reads its current size, so filtering
     * changes the row count directly.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<SDKObject> sdkObjectList;

        public ItemAdapter(List<SDKObject> sdkObjectList) {
            this.sdkObjectList = sdkObjectList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final SDKObject sdkObject = sdkObjectList.get(position);
            holder.folderIcon.setImageDrawable(getContext().getDrawable(R.drawable.ask_zia_folder_colored_icon));
            holder.text.setText(sdkObject.getName());
            // Both branches set the text colour and the checkbox, because a recycled holder may
            // still show the previous row's selected style.
            if (sdkObject.getId().equals(selectedObjectID)) {
                holder.text.setTextColor(AskZiaSDK.getColorPrimary());
                holder.checkBox.setImageDrawable(getContext().getDrawable(R.drawable.ask_zia_checkbox_filled));
            } else {
                TypedValue typedValue = new TypedValue();
                // Resolves the theme attribute, and typedValue.data is then used directly as the
                // colour value.
                getContext().getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color, typedValue, true);
                holder.text.setTextColor(typedValue.data);
                holder.checkBox.setImageDrawable(holder.uncheckedIcon);
            }
            // The divider is hidden only on the last row: with 3 items, position 2 has none.
            if (sdkObjectList.size() - 1 == position) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // Only the text view is clickable, not the whole row.
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For "folder" the parent listener receives the tapped item; for "workspace"
                    // no item is passed. Both cases dismiss afterwards.
                    switch (type) {
                        case "workspace":
                            break;
                        case "folder":
                            parentSelectionListener.onFolderSelection(sdkObject);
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

    /**
     * The fields above use BottomListFragment.SelectionListener, not this nested interface.
     */
    public interface SelectionListener {
        void onWorkSpaceSelection(AskZiaWorkSpace workSpace);

        void onDashBoardSelection(DashBoard dashBoard);

        void onFolderSelection(SDKObject sdkObject);

        void onCancel();
    }
}
