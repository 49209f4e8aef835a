/*
 * Fetches query suggestions for a workspace from the server and shows them as tappable rows; a tap
 * sends the query text to the host. onCreateView reads the "workspaceid" argument, builds the
 * request URL and sends it. On success the "querysuggestion" array is parsed into strings and
 * inflated into suggestion_container through addSuggestionLayout. The host context must implement
 * both listener interfaces, which onAttach checks, and the listeners are cleared in onDetach.
 */
package com.zoho.ask.zia.analytics.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.network.GZippedHttpRequestHandler;
import com.zoho.ask.zia.analytics.network.NetworkRequestCallBack;
import com.zoho.ask.zia.analytics.network.NetworkRequestError;
import com.zoho.ask.zia.analytics.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionFragment extends Fragment {
    private SuggestionListener suggestionListener;
    private AppendListener appendListener;
    private String selectedWorkSpaceID;
    private List<String> queryList;
    private LinearLayout suggestionContainer;

    /**
     * Builds one suggestion row. The tap handler captures this query and passes it to
     * suggestionListener, which is valid only between onAttach and onDetach.
     */
    private View createSuggestionItem(final String query) {
        // Inflating with a null parent means the layout's root layout_ attributes are ignored
        // until the view is added to a container.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.suggestion_item, null, false);
        ZOSTextView queryText = itemView.findViewById(R.id.text_view);
        queryText.setText(query);
        queryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suggestionListener.onClickListener(query);
            }
        });
        return itemView;
    }

    /**
     * Each call appends a new section to suggestionContainer, so two calls show two sections. The
     * inflated section is returned.
     */
    private View addSuggestionLayout(String title, List<String> suggestionList) {
        View retView = LayoutInflater.from(getContext()).inflate(R.layout.suggestion_layout, null, false);
        suggestionContainer.addView(retView);
        LinearLayout layout = retView.findViewById(R.id.list);
        for (String query : suggestionList) {
            layout.addView(createSuggestionItem(query));
        }
        return retView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestion, container, false);
        selectedWorkSpaceID = getArguments().getString("workspaceid");
        suggestionContainer = view.findViewById(R.id.suggestion_container);
        queryList = new ArrayList<>();
        // The workspace ID is appended as the DBID query parameter, so workspace "123" ends the
        // URL with "?DBID=123".
        String suggestionURL = AskZiaSDK.getServerHost() + "/zia/reportsnlp/querysuggestions?DBID=" + selectedWorkSpaceID;
        GZippedHttpRequestHandler gZippedHttpRequestHandler = new GZippedHttpRequestHandler();
        // The request is sent with an empty second argument, and its result arrives later through
        // this callback.
        gZippedHttpRequestHandler.sendHTTPRequest(suggestionURL, "", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A response without "querysuggestion" leaves the container empty. If
                    // "recentsuggestion" is missing, getJSONArray throws, the exception is caught
                    // below, and no section is added.
                    if (object.has("querysuggestion")) {
                        JSONArray suggestionquerylist = object.getJSONArray("querysuggestion");
                        JSONArray recentquerylsit = object.getJSONArray("recentsuggestion");
                        List<String> querylist = parseSuggestedQuery(suggestionquerylist);
                        parseSuggestedQuery(recentquerylsit);
                        if (querylist != null && !querylist.isEmpty()) {
                            addSuggestionLayout(getString(R.string.askzia_suggested_query_title), querylist);
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(NetworkRequestError errorCode, String responseErrorMessage) {

            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails attachment early when the host does not implement both SuggestionListener and
        // AppendListener.
        try {
            suggestionListener = (SuggestionListener) context;
            appendListener = (AppendListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Suggestion and AppendListener");
        }
    }

    @Override
    public void onDetach() {
        suggestionListener = null;
        appendListener = null;
        super.onDetach();
    }

    public interface SuggestionListener {
        void onClickListener(String query);
    }

    public interface AppendListener {
        void onAppendListener(String query);
    }

    private List<String> parseSuggestedQuery(JSONArray array) {
        List<String> suggestlist = new ArrayList<>();
        // Each entry is read separately. An object without "query" throws JSONException and is
        // skipped, so [{"query":"a"},{},{"query":"b"}] yields [a, b].
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject anotherobject = (JSONObject) array.get(i);
                String suggestedqueries = anotherobject.getString("query");
                suggestlist.add(suggestedqueries);
            } catch (JSONException e) {
            }
        }
        return suggestlist;
    }
}
