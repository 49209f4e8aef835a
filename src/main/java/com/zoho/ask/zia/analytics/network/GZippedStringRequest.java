/*
 * Extends Volley's StringRequest so gzip-encoded response bodies are unpacked into text before
 * delivery, while other responses go through normal StringRequest parsing. parseNetworkResponse
 * checks the Content-Encoding header and, for gzip, reads the decompressed stream line by line
 * into one string.
 */
package com.zoho.ask.zia.analytics.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class GZippedStringRequest extends StringRequest {

	@SuppressWarnings("unused")
	private static final String LOG_TAG = "GZippedStringRequest";

	public GZippedStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	public GZippedStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String jsonString = null;

		StringBuilder jsonBuilder = new StringBuilder();
		String contentEncodingHeader = response.headers.get("Content-Encoding");
		// The match ignores case, so gzip and GZIP both take this path; a missing header falls
		// through to super.
		if (contentEncodingHeader != null && contentEncodingHeader.equalsIgnoreCase(HTTPRequestConstants.GZIP_ENCODING)) {
			InputStream in = null;
			InputStreamReader reader = null;
			BufferedReader buffer = null;
			try {
				in = new GZIPInputStream(new ByteArrayInputStream(response.data));
				// No charset is given, so the platform default charset decodes the bytes rather
				// than any charset named in Content-Type.
				reader = new InputStreamReader(in);
				buffer = new BufferedReader(reader, 16384);
				String str = null;

				while ((str = buffer.readLine()) != null) {
					// Each line gets a \n, so CRLF endings become LF and a non-empty body always
					// ends with a newline.
					jsonBuilder.append(str).append("\n");
				}
			} catch (IOException e) {
				// A corrupt or truncated gzip stream becomes a ParseError for the error listener.
				return Response.error(new ParseError());
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}
					if (buffer != null) {
						buffer.close();
					}
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {

				}
			}
			jsonString = jsonBuilder.toString();
			return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
		} else {
			return super.parseNetworkResponse(response);
		}
	}

}
