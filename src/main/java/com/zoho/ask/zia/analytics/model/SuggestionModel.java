/*
 * Collects Suggestion objects together with server and sentence info strings and a table-column
 * JSON object; the suggestion list is created with the model and is never reassigned.
 */
package com.zoho.ask.zia.analytics.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SuggestionModel {

	private List<Suggestion> suggestionList = new ArrayList<Suggestion>();
	private String suggestionAfter;
	private JSONObject tableColumnJSON;
	private String serverInfoJSON;
	private String sentenceInfoJSON;

	/**
	 * Returns the live list, so callers that add or remove items change this model.
	 */
	public List<Suggestion> getSuggestionList() {
		return suggestionList;
	}

	/**
	 * Appends instead of replacing: two calls with two items each leave four suggestions.
	 */
	public void setSuggestionList(List<Suggestion> suggestionList) {
		this.suggestionList.addAll(suggestionList);
	}

	public void addSuggestion(Suggestion suggestion) {
		this.suggestionList.add(suggestion);
	}

	public String getSuggestionAfter() {
		return suggestionAfter;
	}

	public void setSuggestionAfter(String suggestionAfter) {
		this.suggestionAfter = suggestionAfter;
	}

	public JSONObject getTableColumnJSON() {
		return tableColumnJSON;
	}

	public void setTableColumnJSON(JSONObject tableColumnJSON) {
		this.tableColumnJSON = tableColumnJSON;
	}

	public String getServerInfoJSON() {
		return serverInfoJSON;
	}

	public void setServerInfoJSON(String serverInfoJSON) {
		this.serverInfoJSON = serverInfoJSON;
	}

	public String getSentenceInfoJSON() {
		return sentenceInfoJSON;
	}

	public void setSentenceInfoJSON(String sentenceInfoJSON) {
		this.sentenceInfoJSON = sentenceInfoJSON;
	}

}
