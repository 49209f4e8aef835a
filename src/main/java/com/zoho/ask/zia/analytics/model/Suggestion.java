/*
 * Holds one suggested query with its JSON details; getTableID and setTableID both act on the first
 * suggestionInfo entry that has a cid key, so suggestionInfo must be set before either is called.
 */
package com.zoho.ask.zia.analytics.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Suggestion {

    private String suggestedQuery;
    private JSONArray suggestionInfo;
    private JSONObject queryJSONForStatements;

    public String getSuggestedQuery() {
        return suggestedQuery;
    }

    public void setSuggestedQuery(String suggestedQuery) {
        this.suggestedQuery = suggestedQuery;
    }

    public JSONArray getSuggestionInfo() {
        return suggestionInfo;
    }

    public void setSuggestionInfo(JSONArray suggestionInfo) {
        this.suggestionInfo = suggestionInfo;
    }

    public JSONObject getQueryJSONForStatements() {
        return queryJSONForStatements;
    }

    public void setQueryJSONForStatements(JSONObject queryJSONForStatements) {
        this.queryJSONForStatements = queryJSONForStatements;
    }

    /**
     * Returns that entry's cid array as strings, e.g. [{"t":1},{"cid":["4","7"]}] gives ["4","7"];
     * returns null, not an empty list, when no entry has cid.
     */
    public List<String> getTableID() {
        List<String> cid = null;
        for (int i = 0; i < suggestionInfo.length(); i++) {
            JSONObject infoObject = suggestionInfo.optJSONObject(i);
            if (infoObject.has("cid")) {
                cid = new ArrayList<String>();
                JSONArray cidArr = infoObject.optJSONArray("cid");
                for (int k = 0; k < cidArr.length(); k++) {
                    cid.add(cidArr.optString(k));
                }
                return cid;
            }
        }
        return cid;
    }

    /**
     * Writes tableId under cs in the first entry with cid, changing suggestionInfo in place; later
     * entries are left alone, and nothing changes when no entry has cid.
     */
    public void setTableID(int tableId){
        for (int i = 0; i < suggestionInfo.length(); i++) {
            JSONObject infoObject = suggestionInfo.optJSONObject(i);
            if (infoObject.has("cid")) {
                try {
                    infoObject.put("cs",tableId);
                } catch (JSONException e) {
                    // Do nothing
                }
                break;
            }
        }
    }

}
