package com.zoho.ask.zia.analytics.network;

/**
 * The failure of one request: the HTTP status when the server replied (0 otherwise) and the
 * transport's message.
 */
public class NetworkRequestError {

	private int statusCode;
	private String errorDescription;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
}
