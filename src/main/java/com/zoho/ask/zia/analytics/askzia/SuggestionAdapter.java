/*
 * Binds a list of suggestion strings to RecyclerView rows, one row per string, each inflated from
 * suggestion_item. Every bound row wires two callbacks with the same string: a tap on the text
 * goes to the click listener, and a tap on the append image goes to the append listener. The list
 * is kept by reference, so edits made to it elsewhere appear only after the adapter is notified.
 */
package com.zoho.ask.zia.analytics.askzia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.R;

import java.util.List;

/**
 * Adapter class to show query suggestions
 */
public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> suggestedQueryList;
    private Context context;

    /**
     * Both listeners are called without a null check, so they must be non-null before any row is
     * tapped.
     */
    private SuggestionOnClickListener suggestionOnClickListener;
    private SuggestionAppendListener suggestionAppendListener;

    public SuggestionAdapter(Context context, List<String> suggestedQueryList, SuggestionOnClickListener suggestionOnClickListener, SuggestionAppendListener suggestionAppendListener) {
        this.suggestedQueryList = suggestedQueryList;
        this.context = context;
        this.suggestionOnClickListener = suggestionOnClickListener;
        this.suggestionAppendListener = suggestionAppendListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater comes from the constructor's context, not the parent's. Inflating with a
        // null root means the item root's layout attributes are not resolved against the
        // RecyclerView.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.suggestion_item, null);
        return new SuggestionHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SuggestionHolder) {
            // Both click handlers capture this string, so each tap reports the text bound at that
            // moment. Rebinding a recycled holder replaces both listeners.
            String query = suggestedQueryList.get(position);

            SuggestionHolder suggestionHolder = (SuggestionHolder) holder;

            suggestionHolder.textView.setText(query);
            suggestionHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    suggestionOnClickListener.onSuggestionClickListener(query);
                }
            });
            suggestionHolder.appendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    suggestionAppendListener.onSuggestionAppendListener(query);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return suggestedQueryList.size();
    }

    /**
     * The default returns 0 for every position, so all rows share one view type and any holder can
     * be recycled for any row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up the two child views by id once, so each bind skips the findViewById search.
     */
    class SuggestionHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView appendButton;

        public SuggestionHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view);
            appendButton = itemView.findViewById(R.id.append_query);
        }



    }
}
