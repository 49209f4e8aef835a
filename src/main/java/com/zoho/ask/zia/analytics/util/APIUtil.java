/*
 * Builds the JSON body for suggestion requests and turns server responses into SDK model lists.
 * getJSONForSuggestion assembles a payload from the typed query, the current SuggestionModel's
 * server and sentence info, and any chosen suggestion. sendSuggestedQueryRequest fetches query
 * suggestions for one DBID, parses both arrays with parseSuggestedQuery and hands them to a
 * SuggestionCallBack. parseFolders and parseDashboards read positional row arrays under "data",
 * and parseResp picks one chart object out of "responseData". Every method is static and no state
 * is shared between calls.
 */
package com.zoho.ask.zia.analytics.util;

import android.util.Log;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.model.Suggestion;
import com.zoho.ask.zia.analytics.model.SuggestionModel;
import com.zoho.ask.zia.analytics.network.GZippedHttpRequestHandler;
import com.zoho.ask.zia.analytics.network.NetworkRequestCallBack;
import com.zoho.ask.zia.analytics.network.NetworkRequestError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIUtil {

    /**
     * Shorthand for a plain suggestion request: not a smart chart, no query detail and
     * isSuggestion true, so the result never carries "qd" or "seninfo".
     */
    public static JSONObject getJSONForSuggestion(String query, SuggestionModel suggestionModel, Suggestion selectedSUGGESTION) {
        return getJSONForSuggestion(query, suggestionModel, selectedSUGGESTION, false, null, true);
    }

    /**
     * "resv" is always 2 and "rid" is always empty. The flags choose which query keys are added,
     * and "servinfo" is always present.
     */
    public static JSONObject getJSONForSuggestion(String query, SuggestionModel suggestionModel, Suggestion selectedSUGGESTION, Boolean isSmartChart, String queryDetail, Boolean isSuggestion) {
        JSONObject jsonRequestObject = new JSONObject();
        try {
            jsonRequestObject.put("resv", 2);
            // isSmartChart and isSuggestion are Boolean objects unboxed here, so passing null for
            // either throws NullPointerException.
            if (!isSmartChart) {
                jsonRequestObject.put("eq", query);
                jsonRequestObject.put("sugaf", query);
                // queryDetail must be JSON object text. If parsing fails, the JSONException is
                // caught below and the keys already put are returned.
                if (queryDetail != null && !queryDetail.isEmpty()) {
                    jsonRequestObject.put("qd", new JSONObject(queryDetail));
                    if (suggestionModel != null) {
                        jsonRequestObject.put("seninfo", suggestionModel.getSentenceInfoJSON());
                    }
                } else if (!isSuggestion) {
                    jsonRequestObject.put("qd", new JSONObject());
                    jsonRequestObject.put("seninfo", "{}");
                }
            } else {
                jsonRequestObject.put("eq", "");
                jsonRequestObject.put("sugaf", "");
                jsonRequestObject.put("initConv", true);
                jsonRequestObject.put("qd", new JSONObject());
            }
            jsonRequestObject.put("rid", "");
            // Without a model, "servinfo" falls back to the string "{}", matching the "seninfo"
            // fallback above.
            if (suggestionModel != null) {
                jsonRequestObject.put("servinfo", suggestionModel.getServerInfoJSON());
            } else {
                jsonRequestObject.put("servinfo", "{}");
            }
            if (selectedSUGGESTION != null) {
                // The selected suggestion's info text is parsed as a JSON array; text that is not
                // an array ends building here via the catch below.
                jsonRequestObject.put("si", new JSONArray(selectedSUGGESTION.getSuggestionInfo()));
            }
        } catch (JSONException je) {
            Log.d("APIUtil", "JSON exception while creating a Json for get suggestion");
        }
        return jsonRequestObject;
    }

    /**
     * DBID is appended to the URL as given, with no encoding, and the request body is empty.
     * Callbacks fire only for a successful response that contains "querysuggestion", with the
     * suggested list delivered before the recent list.
     */
    public static void sendSuggestedQueryRequest(String DBID, final SuggestionCallBack suggestionCallBack) {
        String url = AskZiaSDK.getServerHost() + "/zia/reportsnlp/querysuggestions?DBID=" + DBID;
        GZippedHttpRequestHandler httpRequestHandler = new GZippedHttpRequestHandler();
        httpRequestHandler.sendHTTPRequest(url, "", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    if (responseJson.has("querysuggestion")) {
                        JSONArray subjects = responseJson.optJSONArray("querysuggestion");
                        JSONArray recentSubjects = responseJson.optJSONArray("recentsuggestion");
                        // A missing "recentsuggestion" becomes an empty array, so
                        // onRecentSearchSuccess still receives an empty list instead of being
                        // skipped.
                        if (recentSubjects == null) {
                            recentSubjects = new JSONArray();
                        }
                        List<Suggestion> suggestionList = parseSuggestedQuery(subjects);
                        List<Suggestion> recentSuggestionList = parseSuggestedQuery(recentSubjects);
                        suggestionCallBack.onSuggestedQuerySuccess(suggestionList);
                        suggestionCallBack.onRecentSearchSuccess(recentSuggestionList);
                    }
                } catch (JSONException je) {
                }

            }

            @Override
            public void onFailure(NetworkRequestError error, String message) {

            }
        });
    }

    /**
     * Each array element becomes one Suggestion holding its "query" text and its "queryjson"
     * object, in array order. optString gives "" and optJSONObject gives null when a key is
     * missing, and an empty array yields an empty list.
     */
    public static List<Suggestion> parseSuggestedQuery(JSONArray subjects) {
        List<Suggestion> suggestionList = new ArrayList<Suggestion>();
        for (int suggestionCount = 0; suggestionCount < subjects.length(); suggestionCount++) {
            JSONObject subjectObject = subjects.optJSONObject(suggestionCount);
            Suggestion suggestion = new Suggestion();
            suggestion.setSuggestedQuery(subjectObject.optString("query"));
            suggestion.setQueryJSONForStatements(subjectObject.optJSONObject("queryjson"));
            suggestionList.add(suggestion);
        }
        return suggestionList;
    }


    /**
     * Each folder row is a positional array: element 0 is the id, 1 the name and 8 the default
     * flag. A missing "data" or "folderListValues" returns an empty list, and any JSONException
     * stops the loop and returns the folders collected so far.
     */
    public static List<SDKObject> parseFolders(String response) {
        List<SDKObject> folderList = new ArrayList<>();
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.has("data")) {
                JSONObject data = responseObj.getJSONObject("data");
                if (data.has("folderListValues")) {
                    JSONArray folderListValues = data.getJSONArray("folderListValues");
                    for (int row = 0; row < folderListValues.length(); row++) {
                        JSONArray rowArray = folderListValues.getJSONArray(row);
                        SDKObject folder = new SDKObject();
                        folder.setId(rowArray.getString(0));
                        folder.setName(rowArray.getString(1));
                        // Reading index 8 needs at least nine entries per row; a shorter row
                        // throws and ends parsing at that row.
                        folder.setDefault(rowArray.getBoolean(8));
                        folderList.add(folder);
                    }
                }
            }
        } catch (JSONException e) {
            // Need to handle exception
        }
        return folderList;
    }

    /**
     * Dashboard rows are [id, name] or [id, name, tabs], where tabs is an array of [id, name]
     * pairs. Example: ["1","Sales",[["11","Q1"],["12","Q2"]]] gives a tabbed dashboard with two
     * SDKObject tabs. A JSON error returns the dashboards parsed before it.
     */
    public static List<DashBoard> parseDashboards(String response) {
        List<DashBoard> dashboardList = new ArrayList<>();
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.has("data")) {
                JSONObject data = responseObj.getJSONObject("data");
                if (data.has("values")) {
                    JSONArray dashBoardValues = data.getJSONArray("values");
                    for (int row = 0; row < dashBoardValues.length(); row++) {
                        JSONArray rowArray = dashBoardValues.getJSONArray(row);
                        DashBoard dashBoard = new DashBoard();
                        dashBoard.setId(rowArray.getString(0));
                        dashBoard.setName(rowArray.getString(1));
                        // Any row longer than two entries counts as tabbed, so element 2 must then
                        // be an array.
                        if (rowArray.length() > 2) {
                            dashBoard.setTabbedDashBoard(true);
                            JSONArray tabbedDBArray = rowArray.getJSONArray(2);
                            for (int idx = 0; idx < tabbedDBArray.length(); idx++) {
                                JSONArray tabbedDBArrayValues = tabbedDBArray.getJSONArray(idx);
                                SDKObject folder = new SDKObject();
                                folder.setId(tabbedDBArrayValues.getString(0));
                                folder.setName(tabbedDBArrayValues.getString(1));
                                dashBoard.addTabbedDB(folder);

                            }
                        }
                        dashboardList.add(dashBoard);
                    }
                }
            }
        } catch (JSONException e) {
            // Need to handle exception
        }
        return dashboardList;
    }


    /**
     * Returns the first object in "responseData" whose key ends in the character '0', checked in
     * the order keys() yields them; for example "chart10" matches and "chart1" does not. Returns
     * null when "responseData" is absent or no key matches. Malformed text throws JSONException to
     * the caller.
     */
    public static JSONObject parseResp(String chartJSONString) throws JSONException {
        JSONObject response = new JSONObject(chartJSONString);
        if (response.has("responseData")) {
            JSONObject responseData = response.getJSONObject("responseData");
            Iterator<String> keys = responseData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.charAt(key.length() - 1) == '0') {
                    return responseData.getJSONObject(key);
                }
            }

        }
        return null;
    }

}
