/*
 * Shows a bottom sheet whose RecyclerView always has two rows, labelled "0" and "1" by their
 * positions. newInstance stores a menuState string as an argument, and onViewCreated passes it to
 * MenuAdapter, which keeps it in a field.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.R;

public class MenuListDialogFragment extends BottomSheetDialogFragment {

    /**
     * Argument key written by newInstance and read back in onViewCreated.
     */
    private static final String MENU_STATE = "menu_state";

    public static MenuListDialogFragment newInstance(String menuState) {

        final MenuListDialogFragment fragment = new MenuListDialogFragment();

        final Bundle args = new Bundle();

        args.putString(MENU_STATE, menuState);

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_list_dialog_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The root of the inflated layout must be a RecyclerView; any other root makes this cast
        // fail.
        final RecyclerView recyclerView = (RecyclerView) view;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // getArguments is non-null only when the fragment was created through newInstance.
        recyclerView.setAdapter(new MenuAdapter(getArguments().getString(MENU_STATE)));
    }

    private class MenuAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final String menuState;

        MenuAdapter(String menuState) {
            this.menuState = menuState;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows its zero-based position as text.
            holder.text.setText(String.valueOf(position));
        }

        @Override
        public int getItemCount() {
            // The count is fixed at two rows, whatever menuState holds.
            return 2;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_menu_list_dialog_list_dialog_item, parent, false));
            text = itemView.findViewById(R.id.text);
        }

    }
}
