/*
 * Lazily creates one process-wide manager holding a single Volley RequestQueue built from
 * AskZiaSDK.appContext, so that context must be set before the first getInstance call.
 */
package com.zoho.ask.zia.analytics.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zoho.ask.zia.analytics.AskZiaSDK;

public class NetworkRequestManager {

	private RequestQueue requestQueue;
	private static NetworkRequestManager networkRequestManager;
	private static final String TAG = "NetworkRequestManager";

	private NetworkRequestManager() {
		requestQueue = getRequestQueue();
	}

	/**
	 * synchronized keeps two threads from each creating a manager on first use.
	 */
	public static synchronized NetworkRequestManager getInstance() {
		if (networkRequestManager == null) {
			networkRequestManager = new NetworkRequestManager();
		}
		return networkRequestManager;
	}

	private RequestQueue getRequestQueue() {
		if (requestQueue == null) {

			requestQueue = Volley.newRequestQueue(AskZiaSDK.appContext);
		}
		return requestQueue;
	}

	public <T> void addToRequestQueue(Request<T> request) {
		getRequestQueue().add(request);
	}
	
	/**
	 * Cancels every queued or running request that was added with this tag.
	 */
	public void cancelAllRequest(String tag){
		getRequestQueue().cancelAll(tag);	
	}
}
