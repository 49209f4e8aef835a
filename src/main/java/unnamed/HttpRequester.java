/*
 * Runs blocking GET and POST requests through OkHttp and packs each outcome into a
 * ProfileResponse. That object carries a success flag, the parsed JSON body, the response headers,
 * an IAMErrorCodes value and any error cause. Static defaultHeaders are merged into the caller's
 * header map before every request. postForm turns a key/value map into a form body and delegates
 * to postBody. Exceptions raised while executing the call or parsing the body are caught. An
 * SSLException maps to SSL_ERROR and any other exception to NETWORK_ERROR.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public final class HttpRequester {

    public MediaType mediaType;

    public OkHttpClient client;

    public RequestQueue requestQueue;

    public static HashMap<String, String> defaultHeaders;

    /**
     * Follows redirects, including switches between http and https, and caps each whole call at 60
     * seconds.
     */
    public static OkHttpClient createClient() {
        // The logging interceptor is built but not attached to the client.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);

        return new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .callTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
    }

    public static HttpRequester instance;

    public static Map<String, String> mergeDefaultHeaders(Map<String, String> headers) {
        // Mutates and returns the map it was given. A default entry overwrites a caller entry with
        // the same key, and a null defaultHeaders leaves the map unchanged.
        HashMap<String, String> default1 = defaultHeaders != null ? defaultHeaders : null;
        if (default1 != null)
            headers.putAll(default1);

        return headers;
    }

    public final ProfileResponse executeGet(String url, HashMap<String, String> headers) {
        mergeDefaultHeaders(headers);

        Headers.Builder builder2 = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder2.add(entry.getKey(), entry.getValue());
        }
        // Built outside the try, so a malformed url throws to the caller instead of becoming an
        // error response.
        Request request = (new Request.Builder()).url(url).headers(builder2.build()).get().build();

        ProfileResponse profileResponse = new ProfileResponse();

        try {
            OkHttpClient httpClient = client;
            // With a null client the response stays null. The body access below then throws
            // NullPointerException, which the generic branch reports as NETWORK_ERROR.
            Call call = httpClient != null ? httpClient.newCall(request) : null;
            Response response = call != null ? call.execute() : null;

            ResponseBody responseBody = response.body();
            String textResponse = responseBody.string();
            // success means only that the body parsed as a JSON object, and the HTTP status code
            // is not examined. A non-JSON body throws JSONException and ends as NETWORK_ERROR.
            JSONObject jsonResponse = new JSONObject(textResponse);

            profileResponse.encryptionHeaders = response.headers();
            profileResponse.success = true;
            profileResponse.jsonResponse = jsonResponse;
            profileResponse.errorCode = IAMErrorCodes.OK;
        } catch (SSLException e) {
            profileResponse.success = false;
            profileResponse.errorCause = e;
            IAMErrorCodes sslError = IAMErrorCodes.SSL_ERROR;

            sslError.setTrace(e);
            profileResponse.errorCode = sslError;
        } catch (Exception e) {
            profileResponse.success = false;
            IAMErrorCodes networkError = IAMErrorCodes.NETWORK_ERROR;

            networkError.setTrace(e);
            profileResponse.errorCode = networkError;
            profileResponse.errorCause = e;
        }

        return profileResponse;
    }

    public final ProfileResponse postForm(String url, HashMap<String, String> keyValues, HashMap<String, String> headers) {
        FormBody.Builder builder = new FormBody.Builder();

        // Each map entry becomes one form field, and HashMap keys are unique, so no field repeats.
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }

        return this.postBody(url, builder.build(), headers);
    }

    public final ProfileResponse postBody(String url, RequestBody postBody, Map<String, String> headers) {
        mergeDefaultHeaders(headers);
        Headers.Builder builder2 = new Headers.Builder();
        ProfileResponse profileResponse = new ProfileResponse();
        // Headers.Builder.add rejects invalid header names or values. Such a failure returns
        // iam_network_response_error before any request is sent.
        try {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder2.add(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            profileResponse.success = false;
            IAMErrorCodes networkResponseError = IAMErrorCodes.iam_network_response_error;
            // The trace records a new Exception that carries only the original message, while
            // errorCause keeps the original exception.
            networkResponseError.setTrace(new Exception(e.getLocalizedMessage()));
            profileResponse.errorCode = networkResponseError;
            profileResponse.errorCause = e;
            return profileResponse;
        }
        Request request = new Request.Builder().url(url).headers(builder2.build()).post(postBody).build();

        try {
            OkHttpClient httpClient = client;
            Call call = httpClient != null ? httpClient.newCall(request) : null;

            // Same null-client path as executeGet, ending as NETWORK_ERROR.
            Response responseBody = call != null ? call.execute() : null;

            ResponseBody response = responseBody.body();
            String textResponse = response.string();
            JSONObject jsonResponse = new JSONObject(textResponse);
            profileResponse.encryptionHeaders = responseBody.headers();
            profileResponse.success = true;
            profileResponse.jsonResponse = jsonResponse;
            profileResponse.errorCode = IAMErrorCodes.OK;
        } catch (SSLException ex) {
            profileResponse.success = false;
            profileResponse.errorCause = ex;
            IAMErrorCodes sslError = IAMErrorCodes.SSL_ERROR;

            sslError.setTrace(ex);
            profileResponse.errorCode = sslError;
        } catch (Exception e) {
            profileResponse.success = false;
            IAMErrorCodes networkError = IAMErrorCodes.NETWORK_ERROR;
            networkError.setTrace(e);
            profileResponse.errorCode = networkError;
            profileResponse.errorCause = e;
        }

        return profileResponse;
    }
}
