/*
 * Receives a response body on success, or an error with optional server error text.
 */
package com.zoho.ask.zia.analytics.network;

public interface NetworkRequestCallBack {
	public void onSuccess(String response);

	public void onFailure(NetworkRequestError networkRequestError,
			String errResponse);
}
