/*
 * Shows an error screen whose one button asks the host activity to bring back the Ask Zia
 * fragment.
 */
package com.zoho.ask.zia.analytics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity;

public class ErrorFragment extends Fragment {
    Button refresh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.askzia_fragment_error, container, false);
        refresh = layout.findViewById(R.id.button);
        // The host must be an AskZiaChatActivity; in any other activity this cast fails when the
        // button is tapped.
        refresh.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                ((AskZiaChatActivity)getActivity()).showAskZiaFragment();
            }

        });
        return layout;
    }
}
