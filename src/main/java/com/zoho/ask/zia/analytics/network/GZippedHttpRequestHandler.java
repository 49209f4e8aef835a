/*
 * Sends authenticated GET and POST requests through the shared Volley queue and reports each
 * outcome to a NetworkRequestCallBack. Each method first asks AskZiaSDK for an OAuth token and
 * builds its request only inside onTokenFetched, so the Authorization header carries the fetched
 * token. Requests are GZippedStringRequest instances, so gzip bodies are unpacked before onSuccess
 * sees them. Both methods use a 10-second socket timeout with Volley's default retry count and
 * backoff, and set a tag that NetworkRequestManager.cancelAllRequest can later use to cancel them.
 */
package com.zoho.ask.zia.analytics.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.TokenFetchCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GZippedHttpRequestHandler {

	private static final String LOG_TAG = "GZippedHttpRequestHandler";
	/**
	 * Initial timeout in milliseconds for each attempt, passed to DefaultRetryPolicy.
	 */
	private static final int MY_SOCKET_TIMEOUT_MS = 10000;

	/**
	 * Get Request for http url.
	 * 
	 * @param url
	 *            : URL for http request operation
	 * @param networkRequestCallBack
	 *            : The call back object from which a success, error response
	 *            will be sent.
	 */
	public void sendHTTPRequest(final String url, final String tag,
			final NetworkRequestCallBack networkRequestCallBack) {
		// The request is built here rather than up front because its header needs the token, which
		// this callback delivers.
		TokenFetchCallback tokenFetchCallback = new TokenFetchCallback() {
			@Override
			public void onTokenFetched(final String OAuthToken) {
			
				GZippedStringRequest strReq = new GZippedStringRequest(
						Request.Method.GET,
						url,
						new Response.Listener<String>() {

							@Override
							public void onResponse(String response) {
							
								networkRequestCallBack.onSuccess(response);
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError volleyError) {
								// A GET failure always passes a null errResponse; the status code
								// is set only when a response arrived, and the description comes
								// from the Volley error message.
								NetworkRequestError requestError = new NetworkRequestError();
								if (volleyError.networkResponse != null) {
									requestError
											.setStatusCode(volleyError.networkResponse.statusCode);
								}
								requestError
										.setErrorDescription(volleyError.getMessage());
								networkRequestCallBack.onFailure(requestError,
										null);
							}
						}) {
					// Volley reads these headers when it sends the request; the prefix comes from
					// getOAuthPrefix, so it follows the white-label setting.
					@Override
					public Map<String, String> getHeaders() {
						Map<String, String> headers = new HashMap<String, String>();
						headers.put(HTTPRequestConstants.AUTH_HTTP_HEADER_KEY,
								HTTPRequestConstants.getOAuthPrefix()
										+ OAuthToken);
						headers.put(HTTPRequestConstants.USER_AGENT,
								"ZohoReports_iPad_v1.0");
						return headers;
					}
				};
				strReq.setShouldCache(true);
				// Each attempt waits 10000 ms before timing out; the retry count and the growth of
				// the timeout follow Volley's defaults.
				strReq.setRetryPolicy(new DefaultRetryPolicy(
						MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				// Lets cancelAllRequest(tag) drop this request together with any others that share
				// the tag.
				strReq.setTag(tag);
				NetworkRequestManager.getInstance().addToRequestQueue(strReq);
			}

			@Override
			public void onTokenFetchError() {

			}
		};
		AskZiaSDK.getTokenWithCallback(tokenFetchCallback);
	}

	/**
	 * Post Request for http url.
	 * 
	 * @param url
	 *            : URL for http request operation
	 * @param tag
	 *            : tag used to identify the request in the queue
	 * @param networkRequestCallBack
	 *            : The call back object from which a success, error response
	 *            will be sent.
	 */
	public void sendPostHTTPRequest(final String url, final String tag,
			final NetworkRequestCallBack networkRequestCallBack) {
		final long start = System.currentTimeMillis();
		TokenFetchCallback tokenFetchCallback = new TokenFetchCallback() {
			@Override
			public void onTokenFetched(final String OAuthToken) {
			
				GZippedStringRequest strReq = new GZippedStringRequest(
						Request.Method.POST, url,
						new Response.Listener<String>() {

							@Override
							public void onResponse(String response) {
							
								networkRequestCallBack.onSuccess(response);
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError volleyError) {
								NetworkRequestError requestError = new NetworkRequestError();
								// When the server sent an error body, it is decoded as UTF-8 and
								// passed as errResponse, and requestError goes with it with no
								// status or description set.
								if (volleyError.networkResponse != null
										&& volleyError.networkResponse.data != null) {
									try {
										String errResponse = new String(
												volleyError.networkResponse.data,
												"UTF-8");
										networkRequestCallBack.onFailure(
												requestError, errResponse);
									} catch (UnsupportedEncodingException e) {
										requestError
												.setErrorDescription(volleyError
														.getMessage());
									}
								} else {
									// Timeouts and connection failures carry no network response.
									if (volleyError.networkResponse != null) {
										requestError
												.setStatusCode(volleyError.networkResponse.statusCode);
									}
									requestError
											.setErrorDescription(volleyError
													.getMessage());
									networkRequestCallBack.onFailure(
											requestError, null);
								}
							}
						}) {
					// Unlike the GET path, only the Authorization header is added here.
					@Override
					public Map<String, String> getHeaders() {
						Map<String, String> headers = new HashMap<String, String>();
						headers.put(HTTPRequestConstants.AUTH_HTTP_HEADER_KEY,
								HTTPRequestConstants.getOAuthPrefix()
										+ OAuthToken);
						return headers;
					}
				};
				strReq.setShouldCache(true);
				strReq.setRetryPolicy(new DefaultRetryPolicy(
						MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				strReq.setTag(tag);
				NetworkRequestManager.getInstance().addToRequestQueue(strReq);
			}

			@Override
			public void onTokenFetchError() {

			}
		};
		// The request is built and sent only when this callback's onTokenFetched runs.
		AskZiaSDK.getTokenWithCallback(tokenFetchCallback);
	}
}
