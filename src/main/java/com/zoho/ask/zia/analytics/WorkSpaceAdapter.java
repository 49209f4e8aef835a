/*
 * Adapts a list of AskZiaWorkSpace entries for an AdapterView, showing each entry's workspace name
 * in a plain TextView. The count comes straight from the caller's list.
 */
package com.zoho.ask.zia.analytics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;

import java.util.List;

public class WorkSpaceAdapter extends BaseAdapter {

    private Context context;
    private List<AskZiaWorkSpace> workSpaceList;

    public WorkSpaceAdapter(Context context, List<AskZiaWorkSpace> workSpaceList) {

        this.context = context;
        this.workSpaceList = workSpaceList;
    }

    @Override
    public int getCount() {
        return workSpaceList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    // create a new View for each item referenced by the Adapter
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Builds a new TextView on every call and does not reuse convertView.
        TextView textView = new TextView(context);
        // setPadding takes raw pixels, so this is 16 px on each side whatever the screen density.
        textView.setPadding(16, 16, 16, 16);
        textView.setText(workSpaceList.get(position).getWsName());
        return textView;

    }
}
