/*
 * Builds a bottom sheet from a fixed layout that holds a back button, a title and a container, and
 * can fill that container with the save-chart form. createInstance constructs the sheet, and for
 * view id 1 with an activity context commits the form fragment through the activity's support
 * fragment manager. showDialog must then be called to display the sheet.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.view.ZOSImageView;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

public class AskZiaActionDialog {
    private BottomSheetDialog bottomSheetDialog;
    private Context context;
    protected LayoutInflater inflater;

    private ZOSImageView backButton;
    private ZOSTextView title;
    private LinearLayout fragmentContainer;

    public AskZiaActionDialog(Context context) {
        this.context = context;
        this.bottomSheetDialog = new BottomSheetDialog(context);
        inflater = LayoutInflater.from(context);

        // Inflated with no parent because this view becomes the whole sheet content through
        // setContentView below.
        View view = inflater.inflate(R.layout.askzia_action_dialog, null);
        backButton = view.findViewById(R.id.back_button);
        title = view.findViewById(R.id.title_text);
        fragmentContainer = view.findViewById(R.id.container);

        bottomSheetDialog.setContentView(view);
    }

    public static AskZiaActionDialog createInstance(Context context, int viewId) {
        AskZiaActionDialog askZiaActionDialog=new AskZiaActionDialog(context);
        // 1 selects the save chart view
        if(viewId==1 && context instanceof AppCompatActivity){
            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            // The SDK's save form, ChartActionDialog, told to save (as BaseActionsDialog opens it).
            ChartActionDialog saveChart = new ChartActionDialog();
            Bundle args = new Bundle();
            args.putString("action", "savechart");
            saveChart.setArguments(args);
            // The tag lets later code find the form by name. A commit is scheduled rather than run
            // at once, so the fragment attaches on a later pass of the main thread.
            fragmentManager.beginTransaction().replace(R.id.container, saveChart, "save_chart_fragment").commit();
        }
        return askZiaActionDialog;
    }
    public void showDialog() {
        this.bottomSheetDialog.show();
    }
}
