package unnamed;

import android.util.Log;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.network.NetworkRequestCallBack;
import com.zoho.ask.zia.analytics.network.NetworkRequestError;
import com.zoho.zadashboards.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to AskZiaChartActionFragment.openWebAction's save / add-to-dashboard request ([type] is the action), as
 * the Ask Zia SDK's ChartActionDialog.makeActionsApiCAll handles it: on success the returned viewId is kept on the chat
 * entry, the user is told and the sheet closes; on failure the server's two known error codes have their own message
 * and anything else a general one.
 */
public final class ChartTokenCallback implements NetworkRequestCallBack {
    public final AskZiaChartActionFragment fragment;
    public final ChatObject entry;
    public final String type;

    public ChartTokenCallback(AskZiaChartActionFragment fragment, ChatObject entry, String type) {
        this.fragment = fragment;
        this.entry = entry;
        this.type = type;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            JSONObject responseJson = new JSONObject(responseString);
            JSONObject dataJson = responseJson.optJSONObject("data");
            // A later add-to-dashboard of the same chart then sends objId instead of creating another view.
            entry.setChartViewId(dataJson.optString("viewId"));
            if (fragment.getContext() != null && fragment.isAdded()) {
                if (type.equals("add_to_dashboard")) {
                    AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_reports_added_to_dashboard_successfullt), true, null);
                } else {
                    AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_saved_reports_successfully), true, null);
                }
            }
            fragment.dismissFragment();
        } catch (JSONException e) {
            AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_sorry_something_went_wrong), false, fragment.getView());
        }
    }

    @Override
    public void onFailure(NetworkRequestError error, String response) {
        Boolean isError = false;
        if (response != null) {
            try {
                JSONObject errorData = new JSONObject(response).getJSONObject("data");
                String errorCode = errorData.optString("errorCode");
                // These two codes have their own message; any other code shows a general error.
                if (fragment.getContext() != null && fragment.isAdded()) {
                    switch (errorCode) {
                        case "8507":
                            AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_chart_Name_size_error_message), isError, fragment.getView());
                            break;
                        case "7111":
                            AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_same_chart_Name__error_message), isError, fragment.getView());
                            break;
                        default:
                            AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_sorry_something_went_wrong), isError, fragment.getView());
                            break;
                    }
                }
            } catch (JSONException x) {
                Log.d(getClass().getSimpleName(), "JSON exception while parsing");
                if (fragment.getContext() != null && fragment.isAdded()) AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_sorry_something_went_wrong), isError, fragment.getView());
            }
        } else if (fragment.getContext() != null && fragment.isAdded()) {
            AskZiaSDK.getChartRenderer().showToast(fragment.getContext().getString(R.string.askzia_sorry_something_went_wrong), isError, fragment.getView());
        }
    }
}
