package com.zoho.ask.zia.analytics.model;

/**
 * One help-site search hit shown in the chat: its page URL, title, summary (HTML) and the
 * service it belongs to.
 */
public class WebsiteResult {

	private String url;
	private String title;
	private String summary;
	private String resultServiceName;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getResultServiceName() {
		return resultServiceName;
	}

	public void setResultServiceName(String resultServiceName) {
		this.resultServiceName = resultServiceName;
	}
}
