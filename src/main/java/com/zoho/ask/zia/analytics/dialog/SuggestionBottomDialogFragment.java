/*
 * Shows a bottom sheet of questions for the selected workspace. The "type" argument picks the
 * title: 0 gives recent questions, and any other value gives suggested ones. onViewCreated sends
 * one request to APIUtil, whose callback has separate success methods. Only onRecentSearchSuccess
 * with type 0, or onSuggestedQuerySuccess with type 1, installs an ItemAdapter, so the list stays
 * empty until that reply arrives or after a failure. Tapping a row passes the question's query
 * JSON to the host activity's QueryListener and closes the dialog.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.model.Suggestion;
import com.zoho.ask.zia.analytics.util.APIUtil;
import com.zoho.ask.zia.analytics.util.SuggestionCallBack;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.util.List;

/**
 * Bottom sheet listing recent (type 0) or suggested (type 1) questions.
 */
public class SuggestionBottomDialogFragment extends BottomSheetDialogFragment {

    private List<Suggestion> suggestionList;
    /**
     * The host activity itself, checked in onAttach; rows call it when tapped.
     */
    private SuggestionDialogFragment.QueryListener queryListener;
    private int type;

    /**
     * A public no-argument constructor lets the framework re-create the fragment; the arguments
     * set by the other constructor are restored with it.
     */
    public SuggestionBottomDialogFragment() {
    }

    public SuggestionBottomDialogFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @SuppressWarnings("unused")
    public static SuggestionBottomDialogFragment newInstance(int type) {

        final SuggestionBottomDialogFragment fragment = new SuggestionBottomDialogFragment(type);
        return fragment;

    }

    @Override
    public void onAttach(@NonNull Context context) {

        try {

            // The attaching context must implement QueryListener; otherwise the cast error is
            // rethrown with a message naming that context.
            queryListener = (SuggestionDialogFragment.QueryListener) context;

        }catch (ClassCastException ex) {

            throw new ClassCastException(context.toString()+" must implement QueryListener");
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final RelativeLayout relativeLayout = (RelativeLayout) view;

        final RecyclerView recyclerView = relativeLayout.findViewById(R.id.list);

        // requireArguments throws when no arguments were set, as with the no-argument constructor
        // used directly; a missing key reads as 0, meaning recent questions.
        type = requireArguments().getInt("type");

        ZOSTextView title = relativeLayout.findViewById(R.id.title);

        if(type == 0) {

            title.setText("Recent Questions");
        }
        else{
            title.setText("Suggested Questions");
        }

        View searchBoxLayout = relativeLayout.findViewById(R.id.search_bar_layout);

        // The shared layout's search bar is hidden here; this sheet has no filtering.
        searchBoxLayout.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Needs a selected workspace, since its id is read before the request is sent.
        APIUtil.sendSuggestedQueryRequest(AskZiaSDK.getSelectedWorkSpace().getWsID(), new SuggestionCallBack() {
            @Override
            public void onRecentSearchSuccess(List<Suggestion> list) {

                // Compares against the field type, so a list that doesn't match this sheet's type
                // is ignored; type 2, for example, shows the "Suggested Questions" title but never
                // gets a list.
                if(type == 0) {

                    ItemAdapter adapter = new ItemAdapter(list);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onSuggestedQuerySuccess(List<Suggestion> list) {

                if(type == 1) {

                    ItemAdapter adapter = new ItemAdapter(list);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_work_space_dialog_list_dialog_item, parent, false));
            text = itemView.findViewById(R.id.text);
        }

    }

    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<Suggestion> suggestionList;

        public ItemAdapter(List<Suggestion> suggestionList) {

            this.suggestionList = suggestionList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            final Suggestion suggestion = suggestionList.get(position);

            holder.text.setText(suggestion.getSuggestedQuery());

            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Statement JSON attached to the suggestion is used first; otherwise APIUtil
                    // builds the query JSON from the question text, with both other arguments
                    // null.
                    if(suggestion.getQueryJSONForStatements()!=null) {

                        queryListener.onQueryClickListener(suggestion.getQueryJSONForStatements());

                    }
                    else{

                        queryListener.onQueryClickListener(APIUtil.getJSONForSuggestion(suggestion.getSuggestedQuery(),null,null));

                    }
                    // Closes through the dialog directly, after the listener has received the
                    // query.
                    getDialog().dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {

            return suggestionList.size();
        }
    }
}
