/*
 * Builds a bottom sheet that explains how the selected chat object's chart was computed.
 * onCreateView looks up the chat object at ChatObjectRepo.selectedPosition and turns each
 * ChartInfo entry into a styled sentence, "fx <operation> applied to <column> in <table>". It
 * passes each sentence to addDetailView, which inflates one row per entry into detailLayout.
 * Dismissing this sheet also dismisses its parent BaseActionsDialog when there is one.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.model.ChartInfo;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

public class ChartInfoDialog extends BottomSheetDialogFragment {

    public View view;
    public SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    public LayoutInflater inflater;
    public ChatObject chatObject;
    public LinearLayout detailLayout;
    /**
     * Holds the resolved askzia_title_text_color; its data field is used as the ARGB color of the
     * connector words.
     */
    TypedValue textLightColor = new TypedValue();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The chat object comes from the repository's shared selected position, so that position
        // must be set before this sheet is shown.
        chatObject = ChatObjectRepo.getchatObject(ChatObjectRepo.selectedPosition);

        // When there is no context or the fragment is not added, nothing is inflated and the field
        // view is returned as it stands, which is null on a fresh instance.
        if (getContext() != null && isAdded()) {

            LayoutInflater inflaterr = LayoutInflater.from(getContext());

            // Passing true resolves references, so data holds the final color value rather than a
            // resource id.
            getActivity().getTheme().resolveAttribute(R.attr.askzia_title_text_color, textLightColor, true);

            view = inflaterr.inflate(R.layout.ask_zia_chart_info, null);

            detailLayout = view.findViewById(R.id.detail_layout);

            for (int i = 0; i < chatObject.getChartInfo().size(); i++) {

                // Each entry gets a fresh builder, because appending to the previous one would put
                // the earlier sentence in front of this row's text.
                spannableStringBuilder = new SpannableStringBuilder();

                spannableStringBuilder.append("fx ", new ForegroundColorSpan(textLightColor.data), 0);

                ChartInfo chartInfo = chatObject.getChartInfo().get(i);

                spannableStringBuilder.append(chartInfo.getOperation(), new StyleSpan(Typeface.BOLD),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append(" applied to ", new ForegroundColorSpan(textLightColor.data), 0);

                spannableStringBuilder.append(chartInfo.getColumnName(), new StyleSpan(Typeface.BOLD),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append(" in ", new ForegroundColorSpan(textLightColor.data), 0);

                spannableStringBuilder.append(chartInfo.getTableName(), new StyleSpan(Typeface.BOLD),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The entry's type becomes the row title; for example, operation "Sum", column
                // "Sales" and table "Orders" read "fx Sum applied to Sales in Orders".
                addDetailView(chartInfo.getType(),spannableStringBuilder);
            }
        }
        return view;
    }

    /**
     * Needs detailLayout, so it works only after onCreateView has inflated the sheet.
     */
    public void addDetailView(String type, SpannableStringBuilder string) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View childView = inflater.inflate(R.layout.ask_zia_chart_info_item, null);

        ZOSTextView title = childView.findViewById(R.id.title);

        ZOSTextView value = childView.findViewById(R.id.value);

        title.setText(type);

        value.setText(string);

        detailLayout.addView(childView);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        BaseActionsDialog parentFragment = (BaseActionsDialog) getParentFragment();
        // During a configuration change nothing is dismissed, so the sheet and its parent are kept
        // across the change.
        if (getActivity() == null || getActivity().isChangingConfigurations()) {
            return;
        }
        // Dismissing the parent also removes this child sheet; without a parent the sheet closes
        // itself without checking saved state.
        if (parentFragment != null) {
            parentFragment.dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }
}
