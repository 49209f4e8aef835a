/*
 * The four untyped fields are read in different roles. The flow constructor stores a collectable
 * flow, an overflow policy and a coroutine context. getItems and getItemAt read primary as a
 * column-spec list and secondary as nested index lists. onSuccess reads a view holder, a chat
 * entry and an adapter, and fills the row from the first search result or hides it.
 * openHelpSearch, attached to the row's action view, builds a help-search address from the app
 * variant and the entry's query, and opens it through the fragment's context.
 */
package unnamed;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.fragment.RecyclerViewFragment;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.model.WebsiteResult;
import com.zoho.ask.zia.analytics.view.ZOSTextView;
import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four fields change meaning with each use: flow setup, the IPC singleton, column lookup and
 * search-result binding. Callers must match the role they set up. The IPC singleton's members, which nothing calls,
 * stand in MessengerIpcClientRoles.
 */
public final class MessengerIpcClient implements RequestCallback {
    /**
     * The flow in the four-argument constructor, the column-spec list for getItems and getItemAt,
     * or the view holder in onSuccess.
     */
    public Object primary;
    /**
     * The adapter position that onSuccess passes to notifyItemChanged. The flow constructor also
     * stores its int here.
     */
    public int index;
    /**
     * The overflow policy, the nested index lists, or the ChatObject entry, depending on the role.
     */
    public Object secondary;
    /**
     * The coroutine context, or the ChatAdapter whose context and host onSuccess and
     * openHelpSearch read.
     */
    public Object tertiary;


    public MessengerIpcClient(int i, BufferOverflow bufferOverflow, CollectableFlow collectableFlow, CoroutineContext coroutineContext) {
        // Arguments are stored out of parameter order: the flow goes to primary, the int to index,
        // the overflow policy to secondary and the context to tertiary.
        primary = collectableFlow;
        index = i;
        secondary = bufferOverflow;
        tertiary = coroutineContext;
    }

    /**
     * Leaves every field null and index at 0. The public fields must be set for a role before any
     * role method runs.
     */
    public MessengerIpcClient() {
    }

    public final ArrayList getItems() {
        // Returns null when primary is unset. A primary of another type throws ClassCastException.
        return (ArrayList) this.primary;
    }

    public final ColumnSpec getItemAt(int i, int i1) {
        ArrayList<ColumnSpec> columnSpecs = (ArrayList<ColumnSpec>) this.primary;
        ArrayList<List<Number>> arrayLists = (ArrayList<List<Number>>) this.secondary;
        // i picks an inner list and i1 an element in it. An i1 past the end falls back to element
        // 0, and an empty list or an i past the end gives null. Only upper bounds are checked, so
        // i and i1 must be non-negative. For example, with [[2, 5], []]: (0, 1) gives 5, (0, 7)
        // gives 2, and (1, 0) and (2, 0) give null.
        Number count = i < arrayLists.size() ? i1 < arrayLists.get(i).size() ? arrayLists.get(i).get(i1) : !arrayLists.get(i).isEmpty() ? arrayLists.get(i).get(0) : null : null;
        if (count != null) {
            // The chosen number indexes the column specs. With three specs, 5 gives null and 2
            // gives the third spec.
            if (count.intValue() >= columnSpecs.size()) {
                return null;
            }
            return columnSpecs.get(count.intValue());
        }
        return null;
    }

    @Override
    public final void onSuccess(String responseString) {
        // These casts fix the onSuccess role: index is the row position, secondary the entry,
        // tertiary the adapter and primary the holder.
        int position = index;
        ChatObject entry = (ChatObject) secondary;
        ChatAdapter adapter = (ChatAdapter) tertiary;
        SearchResultViewHolder resultViewHolder = (SearchResultViewHolder) primary;

        try {
            JSONObject jsonResponse = new JSONObject(responseString);
            // Only the presence of the results key is tested. If results is not an array or is
            // empty, the lookup below throws JSONException and the catch hides the row.
            if (jsonResponse.has("results")) {
                resultViewHolder.itemView.setVisibility(View.VISIBLE);
                // Only the first result is shown.
                JSONObject jsonObject = jsonResponse.getJSONArray("results").getJSONObject(0);
                // optString returns an empty string for a missing key, so absent fields show as
                // blank text instead of failing.
                String url = jsonObject.optString("url");
                jsonObject.optString("service_name");
                String summary = jsonObject.optString("summary");
                String title = jsonObject.optString("title");
                resultViewHolder.titleView.setText(title);
                resultViewHolder.urlView.setText(url);
                // The summary is treated as HTML and rendered with the legacy parsing mode.
                resultViewHolder.summaryView.setText(Html.fromHtml(summary, Html.FROM_HTML_MODE_LEGACY));

                // The url and summary are bundled for the click listener on clickableView, built
                // with this client as an argument.
                WebsiteResult websiteResult = new WebsiteResult();
                websiteResult.setUrl(url);
                websiteResult.setSummary(summary);

                resultViewHolder.clickableView.setOnClickListener(new ClickDispatchListener(3, this, websiteResult));

                ZOSTextView actionView = resultViewHolder.actionView;
                TypedValue typedValue = new TypedValue();
                // The clickable text color is resolved from the adapter's context theme, so that
                // context must be a Context.
                Resources.Theme theme = ((Context) adapter.context).getTheme();
                theme.resolveAttribute(R.attr.askziasdk_clickable_text_color, typedValue, true);

                float[] hsv = new float[3];
                Color.colorToHSV(typedValue.data, hsv);

                // The hue is kept and saturation is cut to a tenth, for example 0.8 to 0.08, for
                // the background tint. The text keeps the full resolved color.
                hsv[1] = hsv[1] / 10;
                hsv[2] = 100;

                actionView.setBackgroundTintList(ColorStateList.valueOf(Color.HSVToColor(hsv)));
                actionView.setTextColor(typedValue.data);
                // ClickHandler2 case 10 as the plain listener (dispatcher rule), with this client as its target.
                actionView.setOnClickListener(v -> openHelpSearch(this));
            } else {
                // INVISIBLE keeps the row's space. Marking the entry unKnown and notifying its
                // position makes the adapter rebind that item.
                resultViewHolder.itemView.setVisibility(View.INVISIBLE);
                entry.setChartType(ChatObject.ChartType.unKnown);
                adapter.notifyItemChanged(position);
            }
        } catch (JSONException e) {
            // A parse failure takes the same path as a response with no results.
            resultViewHolder.itemView.setVisibility(View.INVISIBLE);
            entry.setChartType(ChatObject.ChartType.unKnown);
            adapter.notifyItemChanged(position);
        }
    }

    // ClickHandler2 case 10: the help search for the entry's query opens in a browser (ClickHandler2's null
    // defaultPath local is carried along).
    static void openHelpSearch(MessengerIpcClient request) {
        String defaultPath = null;
        // The adapter's host wraps the RecyclerViewFragment whose context starts the intent.
        ObjectWrapper holder = (ObjectWrapper)((ChatAdapter)request.tertiary).host;
        String query = ((ChatObject)request.secondary).getQueryText();
        Fragment queryFragment = (RecyclerViewFragment)holder.target;
        AskZiaSDK.ZohoAnalyticsAppVariant serverType = AskZiaSDK.getAppVariant();
        String path = null;
        String siteUrl;
        // The first two variants share one site and the other two share another. The path below
        // differs for each of the four variants.
        switch (serverType) {
            case ZohoAnalyticsCloud:
            case ZohoAnalyticsOP:
                siteUrl = "https://www.analytics-site.example";
                break;
            case AnalyticsPlusCloud:
            case AnalyticsPlusOP:
                siteUrl = "https://www.enterprise-site.example/";
                break;
            default:
                siteUrl = null;
        }

        switch (AskZiaSDK.getAppVariant()) {
            case ZohoAnalyticsCloud:
                path = "/analytics/help/search-results.html?query=";
                break;
            case ZohoAnalyticsOP:
                path = "/analytics/help/onpremise/search-results.html?query=";
                break;
            case AnalyticsPlusCloud:
                path = "/analytics-plus/cloud-help/search-results.html?query=";
                break;
            case AnalyticsPlusOP:
                path = "/analytics-plus/help/search-results.html?query=";
                break;
            default:
                path = defaultPath;
        }

        // The URL is site, then path, then the encoded query, for example the first site +
        // "/analytics/help/search-results.html?query=" + query.
        String helpUrl = siteUrl + path;
        // Uri.encode percent-encodes the query, so spaces and ampersands cannot split the
        // parameter. For example, sales by region becomes sales%20by%20region.
        helpUrl = helpUrl + Uri.encode(query);
        // A VIEW intent with the address as data lets the system pick a handler such as a browser.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(helpUrl));
        // The activity starts only while the fragment is added and has a context. Otherwise the
        // click does nothing.
        if (queryFragment.getContext() != null && queryFragment.isAdded()) {
            queryFragment.getContext().startActivity(intent);
        }
    }

    /**
     * Errors are ignored, and the row keeps whatever state it had.
     */
    @Override
    public final void onError(com.android.volley.VolleyError replyInfo, String errorMsg) {
    }
}
