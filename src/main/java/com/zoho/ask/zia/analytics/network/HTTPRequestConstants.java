/*
 * Shared header names and values; getOAuthPrefix picks the Authorization prefix, Bearer when
 * AskZiaSDK reports white-labeling and the default token prefix otherwise.
 */
package com.zoho.ask.zia.analytics.network;

import com.zoho.ask.zia.analytics.AskZiaSDK;

public class HTTPRequestConstants {
	public static final String USER_AGENT = "app-user-agent";
	public static final String AUTH_HTTP_HEADER_KEY = "Authorization";

	/**
	 * Ends with a space so callers can append the token directly.
	 */
	public static final String OAUTH_KEY_PREFIX = "Zoho-oauthtoken ";

	private static final String OAUTH_KEY_PREFIX_WHITE_LABEL = "Bearer ";

	public static final String ACCEPT_ENCODING = "Accept-Encoding";

	public static final String GZIP_ENCODING = "gzip";

	public static String getOAuthPrefix() {
		if (AskZiaSDK.isIsWhiteLabeled()) {
			return OAUTH_KEY_PREFIX_WHITE_LABEL;
		} else {
			return OAUTH_KEY_PREFIX;
		}
	}
}
