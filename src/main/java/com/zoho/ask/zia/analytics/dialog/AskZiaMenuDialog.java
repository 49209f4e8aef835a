/*
 * Shows a menu bottom sheet with two rows, recent searches and suggested queries. Each row opens
 * the suggestion list sheet in the matching mode and then closes the menu. The constructor only
 * prepares the dialog and inflater, while showMenuDialog inflates a new layout and rewires both
 * rows on every call.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.ask.zia.analytics.R;

public class AskZiaMenuDialog {
    private BottomSheetDialog bottomSheetDialog;
    private Context context;
    private LayoutInflater inflater;

    RelativeLayout recentSearchLayout;
    RelativeLayout suggestedQueryLayout;

    public AskZiaMenuDialog(Context context) {
        this.context = context;
        bottomSheetDialog = new BottomSheetDialog(context);
        inflater = LayoutInflater.from(context);
    }

    public void showMenuDialog() {
        // The content view is rebuilt on each call, so the row fields always point at the most
        // recently inflated layout.
        View view = inflater.inflate(R.layout.ask_zia_menu_layout, null);
        recentSearchLayout = view.findViewById(R.id.recent_search_layout);
        suggestedQueryLayout = view.findViewById(R.id.suggested_question_layout);

        recentSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 shows recent searches
                SuggestionBottomDialogFragment.newInstance(0).show(((AppCompatActivity) context).getSupportFragmentManager(), "");
                bottomSheetDialog.dismiss();
            }
        });

        suggestedQueryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 shows suggested queries
                SuggestionBottomDialogFragment.newInstance(1).show(((AppCompatActivity) context).getSupportFragmentManager(), "");
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
}
