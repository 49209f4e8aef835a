package unnamed;

import android.view.View;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.zadashboards.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chart action sheet's button clicks, as the SDK's ChartActionDialog sets them: kind 0 adds the
 * chart to the picked dashboard, 1 closes the sheet, 2 saves the chart into the picked folder, 3 adds
 * an already saved view or widget to the picked dashboard.
 */
public final class ChartActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AskZiaChartActionFragment fragment;

    public ChartActionClickListener(AskZiaChartActionFragment askZiaChartActionFragment, int i) {
        this.kind = i;
        this.fragment = askZiaChartActionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AskZiaChartActionFragment fragment = this.fragment;
        switch (this.kind) {
            case 1:
                fragment.dismissFragment();
                return;
            case 2:
                String name = fragment.chartNameEdit.getText().toString().trim();
                // The trimmed name must be 1 to 50 characters; the description is sent untrimmed.
                if (name.isEmpty() || name.length() > 50) {
                    if (fragment.getActivity() != null) {
                        AskZiaSDK.getChartRenderer().showToast(fragment.getActivity().getString(R.string.askzia_chart_Name_size_error_message), Boolean.FALSE, fragment.getView());
                    }
                    return;
                }
                if (fragment.selectedFolder == null) {
                    if (fragment.getContext() != null) AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_sorry_something_went_wrong), Boolean.FALSE, fragment.getView());
                    return;
                }
                // The save request carries its payload as one URL-encoded CONFIG query parameter (the
                // SDK dialog's onSave); on an encoding failure the user is told and the URL is still
                // opened without it.
                StringBuilder builder = new StringBuilder();
                builder.append(AskZiaSDK.getServerHost());
                builder.append("/analyticsapi/workspace/");
                builder.append(ChatObjectRepo.selectedWorkSpace.getId());
                builder.append("/askZia/saveReport?");
                JSONObject config = new JSONObject();
                try {
                    config.put("title", name);
                    config.put("objKey", fragment.chartInfo.getObjKey());
                    config.put("description", fragment.descriptionEdit.getText().toString());
                    config.put("folderid", fragment.selectedFolder.getId());
                    builder.append("CONFIG=" + URLEncoder.encode(config.toString(), "UTF-8"));
                } catch (JSONException | UnsupportedEncodingException e) {
                    AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_sorry_something_went_wrong), Boolean.FALSE, fragment.getView());
                }
                fragment.openWebAction(builder.toString(), "save chart", fragment.chartInfo);
                return;
            default:
                // Kinds 0 and 3: the chart goes by its view id or widget key, so no name,
                // description or folder is sent.
                fragment.addToDashboard(fragment.selectedDashboard, fragment.chartInfo, null, null, null);
        }
    }
}
