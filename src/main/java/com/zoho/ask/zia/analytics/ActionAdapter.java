/*
 * Shows a list of ActionObject items as RecyclerView rows, each with a label and an icon.
 * onBindViewHolder picks the label either from the item's own name string or from its string
 * resource, and tints the icon to match. Tapping a row passes that same label to the
 * ActionOnClickListener given in the constructor. The adapter reads from the caller's list
 * directly, so that list's size and order decide the rows.
 */
package com.zoho.ask.zia.analytics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.model.ActionObject;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ViewHolder> {
    Context context;
    List<ActionObject> actionList;
    /**
     * Scratch reference to the item being bound. Each onBindViewHolder call overwrites it, so it
     * holds the last bound item rather than any one row's item.
     */
    ActionObject actionObject;
    ActionOnClickListener actionOnClickListener;

    public ActionAdapter(Context context, List<ActionObject> actionList, ActionOnClickListener actionOnClickListener) {
        this.context = context;
        this.actionOnClickListener = actionOnClickListener;
        this.actionList = actionList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's own params,
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.askzia_action_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        actionObject = actionList.get(position);
        // A non-null, non-empty name string wins. A null or "" name falls back to the string
        // resource from getActionName().
        if (actionObject.getActionsNameString() != null && !actionObject.getActionsNameString().isEmpty()) {
            holder.actionText.setText(actionObject.getActionsNameString());
            // Holders are recycled, so a holder whose last bind used the theme tint below must
            // have its original tint restored here.
            holder.image.setImageTintList(holder.defaultTint);
        } else {
            holder.actionText.setText(context.getString(actionObject.getActionName()));
            TypedValue tv = new TypedValue();
            // resolveRefs is true so tv.data holds the final color value rather than a reference
            // to another attribute.
            context.getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color, tv, true);
            int colorFilter = tv.data;
            holder.image.setImageTintList(ColorStateList.valueOf(colorFilter));
        }
        holder.image.setVisibility(View.VISIBLE);
        holder.image.setImageResource(actionObject.getDrawableID());

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item from actionList by position instead of the actionObject field,
                // because that field belongs to whichever row was bound last. The label choice
                // repeats the one in onBindViewHolder, so the listener receives exactly the text
                // shown.
                if (actionList.get(position).getActionsNameString() != null && !actionList.get(position).getActionsNameString().isEmpty()) {
                    actionOnClickListener.onActionClickListener(actionList.get(position).getActionsNameString());
                } else {
                    actionOnClickListener.onActionClickListener(context.getString(actionList.get(position).getActionName()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return actionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ZOSTextView actionText;
        ImageView image;
        ColorStateList defaultTint;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            actionText = (ZOSTextView) view.findViewById(R.id.action_text);
            image = (ImageView) this.view.findViewById(R.id.action_image);
            defaultTint = image.getImageTintList();
        }
    }
}
