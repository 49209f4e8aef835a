/*
 * Holds one chat exchange: the user's query text, its interpreted form, the server's HTML or JSON
 * replies, chart details, and flags for help, chit-chat or UI-trigger replies. It is a plain
 * mutable holder whose getters and setters read and write the fields directly, with no checks and
 * no derived values. Setters store the caller's references, so a List or JSONObject the caller
 * changes later changes here too. Each field keeps its Java default until set: null for references
 * and false for flags.
 */
package com.zoho.ask.zia.analytics.model;

import java.util.List;

import org.json.JSONObject;

public class ChatObject {
	private String viewData;
	private String queryText;
	private String objKey;
	private String interpretedQuery;
	private String chartViewId;
	private boolean serverStatus;
	private String simpleHTMLres;
	private JSONObject nlpTextJSON;
	private boolean isHelpSearch;
	private String queryDetail;
	private String helpSearchURL;
	/**
	 * Starts as null rather than ChartType.unKnown, so readers must handle a ChatObject whose type
	 * was never set.
	 */
	private ChartType chartType;
	private String htmlResp;
	private boolean isTriggerUI;
	private String action;
	private String chartsJSON;
	private List<ChartInfo> chartInfo;
	private boolean isHelpCommand;
	/**
	 * Numeric code that is only stored and returned here; no range check is made on it.
	 */
	private int catagory;
	private boolean isChitChat;
	private List<String> querrySuggestion;

	/**
	 * Kinds of reply a chat item can hold; unKnown is an explicit value and is distinct from a
	 * null chartType.
	 */
	public enum ChartType {
		Widget, Pivot, Summary, Chart, ChitChat, HelpSearch, Insights, InitConv, ClearConv, HelpCommand, unKnown
	}

	public List<ChartInfo> getChartInfo() {
		return chartInfo;
	}

	public void setChartInfo(List<ChartInfo> chartInfo) {
		this.chartInfo = chartInfo;
	}

	/**
	 * This getter and setter pair reads and writes queryDetail under the short name qD.
	 */
	public String getqD() {
		return queryDetail;
	}

	public void setqD(String queryDetail) {
		this.queryDetail = queryDetail;
	}

	public String getChartViewId() {
		return chartViewId;
	}

	public void setChartViewId(String chartViewId) {
		this.chartViewId = chartViewId;
	}

	public String getQueryText() {
		return queryText;
	}

	public void setQueryText(String queryText) {
		this.queryText = queryText;
	}

	public JSONObject getNlpTextJSON() {
		return nlpTextJSON;
	}

	public void setNlpTextJSON(JSONObject nlpTextJSON) {
		this.nlpTextJSON = nlpTextJSON;
	}

	public String getChartsJSON() {
		return chartsJSON;
	}

	public String getObjKey() {
		return objKey;
	}

	public void setObjKey(String objKey) {
		this.objKey = objKey;
	}

	public void setChartsJSON(String chartsJSON) {
		this.chartsJSON = chartsJSON;
	}

	/**
	 * Reads false until setServerStatus is called.
	 */
	public boolean isServerStatus() {
		return serverStatus;
	}

	public int getCatagory() {
		return catagory;
	}

	public void setCatagory(int catagory) {
		this.catagory = catagory;
	}

	public boolean isChitChat() {
		return isChitChat;
	}

	public void setChitChat(boolean isChitChat) {
		this.isChitChat = isChitChat;
	}

	public String getHtmlResp() {
		return htmlResp;
	}

	public void setHtmlResp(String htmlResp) {
		this.htmlResp = htmlResp;
	}

	public void setServerStatus(boolean serverStatus) {
		this.serverStatus = serverStatus;
	}

	public boolean isHelpSearch() {
		return isHelpSearch;
	}

	public void setHelpSearch(boolean isHelpSearch) {
		this.isHelpSearch = isHelpSearch;
	}

	public String getHelpSearchURL() {
		return helpSearchURL;
	}

	public boolean isTriggerUI() {
		return isTriggerUI;
	}

	public void setTriggerUI(boolean isTriggerUI) {
		this.isTriggerUI = isTriggerUI;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setHelpSearchURL(String helpSearchURL) {
		this.helpSearchURL = helpSearchURL;
	}

	public String getSimpleHTMLres() {
		return simpleHTMLres;
	}

	public void setSimpleHTMLres(String simpleHTMLres) {
		this.simpleHTMLres = simpleHTMLres;
	}

	public List<String> getQuerrySuggestion() {
		return querrySuggestion;
	}

	/**
	 * Stores the given list itself, so items the caller adds later show up in getQuerrySuggestion.
	 */
	public void setQuerrySuggestion(List<String> querrySuggestion) {
		this.querrySuggestion = querrySuggestion;
	}

	public boolean isHelpCommand() {
		return isHelpCommand;
	}

	public void setHelpCommand(boolean isHelpCommand) {
		this.isHelpCommand = isHelpCommand;
	}

	public String getInterpretedQuery() {
		return interpretedQuery;
	}

	public void setInterpretedQuery(String interpretedQuery) {
		this.interpretedQuery = interpretedQuery;
	}

	public ChartType getChartType() {
		return chartType;
	}

	public void setChartType(ChartType chartType) {
		this.chartType = chartType;
	}

	public String getViewData() {
		return viewData;
	}

	public void setViewData(String viewData) {
		this.viewData = viewData;
	}

}
