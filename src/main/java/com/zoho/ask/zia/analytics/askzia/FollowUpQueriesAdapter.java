package com.zoho.ask.zia.analytics.askzia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.model.FollowUpQuery;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each follow-up query as a row; the row displays the HTML form, but a tap hands the plain
 * query to the listener.
 */
public class FollowUpQueriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<FollowUpQuery> list = new ArrayList<>();//list var based on which recyclerview is init and operations take place
    FollowUpQueryOnClickListener followUpQueryOnClickListener;

    public FollowUpQueriesAdapter(List<FollowUpQuery> list, FollowUpQueryOnClickListener followUpQueryOnClickListener) {
        // The adapter keeps this list itself, not a copy. It must be non-null, and the owner must
        // notify the adapter after changing it.
        this.list = list;
        this.followUpQueryOnClickListener = followUpQueryOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { //view init of followup query layout happens here;

        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.follow_up_item, null); //follow up query layout

        return new FollowUpHolder(v);   //this returns a viewholder which is the parameter of onBindViewHolder
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever returns FollowUpHolder, so this check always passes here.
        if (holder instanceof FollowUpHolder) {//checks for holder instance to cast the viewholder returned from onCreateViewHolder
            FollowUpQuery followUpQueryObject = list.get(position); //fetching followup query object from list based on position

            FollowUpHolder followUpHolder = (FollowUpHolder) holder; //init of viewholder

            // The text shown comes from getQueryHtml(), while a tap passes getQuery(). The two
            // values can differ.
            followUpHolder.queryTextView.setText(HtmlCompat.fromHtml(followUpQueryObject.getQueryHtml(), HtmlCompat.FROM_HTML_MODE_LEGACY)); //shows the query html as text
            // The listener is set again on every bind, so a recycled row reports the query at its
            // current position.
            followUpHolder.queryTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { //on click of follow up query this passes its query to the onclick listener interface

                    // followUpQueryOnClickListener must be non-null; it is first read here, on a
                    // tap.
                    followUpQueryOnClickListener.onFollowUpClickListener(followUpQueryObject.getQuery());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size(); //returns total elements in list
    }

    class FollowUpHolder extends RecyclerView.ViewHolder { //viewholder class
        ZOSTextView queryTextView;

        public FollowUpHolder(View itemView) { //init
            super(itemView);
            queryTextView = itemView.findViewById(R.id.follow_up_query);

        }

    }
}
