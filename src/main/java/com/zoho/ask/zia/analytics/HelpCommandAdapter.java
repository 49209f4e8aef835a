/*
 * Shows a list of query strings as tappable RecyclerView rows. Each bind attaches a click listener
 * that sends that row's string to the FollowUpQueryOnClickListener given in the constructor. Only
 * one holder type is ever created, so every bound holder is a HelpComandHolder. The list is the
 * caller's reference, so changes to it show up once the adapter is told to refresh.
 */
package com.zoho.ask.zia.analytics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.askzia.FollowUpQueryOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class HelpCommandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty initial list is replaced by the constructor argument, so a null argument leaves
     * list null and getItemCount fails.
     */
    List<String> list = new ArrayList<>();
    FollowUpQueryOnClickListener followUpQueryOnClickListener;

    public HelpCommandAdapter(List<String> list, FollowUpQueryOnClickListener followUpQueryOnClickListener) {
        this.list = list;
        this.followUpQueryOnClickListener = followUpQueryOnClickListener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layoutView;
        // Inflating with a null root means the layout_ attributes on the item's root element are
        // ignored, and the RecyclerView's layout manager supplies default layout params instead.
        layoutView = mInflater.inflate(R.layout.help_command_item, null);
        HelpComandHolder messageViewHolder = new HelpComandHolder(layoutView);
        return messageViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HelpComandHolder) {
            // Captured as a final local so the listener sends the string bound to this row, not
            // one read later from the list.
            final String suggestionQuerry = list.get(position);
            final HelpComandHolder helpComandHolder = (HelpComandHolder) holder;
            helpComandHolder.queryTextView.setText(suggestionQuerry);
            // The listener sits on the text view rather than the whole item, so only taps inside
            // the text view send the query.
            helpComandHolder.queryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    followUpQueryOnClickListener.onFollowUpClickListener(suggestionQuerry);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HelpComandHolder extends RecyclerView.ViewHolder {

        TextView queryTextView;

        public HelpComandHolder(@NonNull View itemView) {
            super(itemView);
            queryTextView = itemView.findViewById(R.id.helpCommandQuery);

        }
    }
}
