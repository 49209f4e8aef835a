/*
 * Serves as the WebViewClient for two different login activities, chosen by kind: 0 for the
 * external-framework activity, 1 for the other one. While a page loads the progress bar is
 * visible, and it is hidden once loading finishes. Each activity has its own URL prefix that marks
 * the end of the login. When that prefix is seen, the URL is written into the activity's intent
 * data, waitingForRedirect is cleared, and control passes to the account layer. Kind 1 also
 * releases its web view before that hand-off and can reload a page with extra network headers.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zoho.accounts.zohoaccounts.WebViewActivity;

import java.util.Map;

public final class AuthWebViewClient2 extends WebViewClient {
    /**
     * Selects the activity type that activity is cast to in both overrides; the two constructors
     * fix it as 0 or 1.
     */
    public final int kind;
    public final ProgressBar progressBar;
    public final AppCompatActivity activity;

    public AuthWebViewClient2(final com.zoho.accounts.externalframework.WebViewActivity activity, final ProgressBar progressBar) {
        this.kind = 0;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    public AuthWebViewClient2(final ProgressBar progressBar, final WebViewActivity activity) {
        this.kind = 1;
        this.progressBar = progressBar;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        // 8 is View.GONE, so the bar disappears once the page is done.
        this.progressBar.setVisibility(8);
    }

    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // 0 is View.VISIBLE, so the bar shows during every page load.
        this.progressBar.setVisibility(0);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        // Only kind 1 customises this request-based callback; kind 0 falls through to the default
        // WebViewClient behaviour.
        switch (this.kind) {
            case 1: {
                final WebViewActivity webViewActivity = (WebViewActivity)this.activity;
                final Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
                final String url = webResourceRequest.getUrl().toString();
                final RegistrationConfig config = RegistrationConfig.DEFAULT_CONFIG;
                final String domain = config.domain;
                boolean handled = false;
                // A null domain skips the redirect check and goes on to the header branch. A
                // matching redirect still returns false, so the WebView keeps loading the URL.
                if (domain != null && StringMatching.startsWith(url, domain, false)) {
                    webViewActivity.getIntent().setData(Uri.parse(url));
                    webViewActivity.waitingForRedirect = false;
                    final WebView activityWebView = webViewActivity.webView;
                    // Fails fast with NullPointerException if the activity has no web view, before
                    // it is released.
                    activityWebView.getClass();
                    WebViewActivity.releaseWebView(activityWebView);
                    AccountStore.INSTANCE.forContext(webViewActivity.getApplicationContext()).handleRedirect(webViewActivity);
                }
                else if (config.authHeader != null && (requestHeaders == null || !requestHeaders.containsKey(""))) {
                    // reload with the extra headers unless they are already present
                    webView.loadUrl(webResourceRequest.getUrl().toString(), NetworkUtils.getHeaders(webViewActivity.getApplicationContext()));
                    // Returning true cancels the original navigation, leaving only the reload that
                    // carries the headers.
                    handled = true;
                }
                return handled;
            }
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        // Whichever branch runs, the result of the default implementation is returned, so redirect
        // handling never blocks the load.
        switch (this.kind) {
            case 0: {
                final com.zoho.accounts.externalframework.WebViewActivity externalActivity = (com.zoho.accounts.externalframework.WebViewActivity)this.activity;
                AccountsClient.getInstance(externalActivity);
                final AuthConfig authConfig = AuthConfig.INSTANCE;
                authConfig.getClass();
                // A plain, case-sensitive prefix match against the configured redirect URI.
                if (url.startsWith(authConfig.getRedirectUri())) {
                    externalActivity.getIntent().setData(Uri.parse(url));
                    externalActivity.waitingForRedirect = false;
                    AccountsClient.getInstance(externalActivity.getApplicationContext()).onRedirectReceived(externalActivity);
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
            default: {
                final WebViewActivity webViewActivity = (WebViewActivity)this.activity;
                final String domain = RegistrationConfig.DEFAULT_CONFIG.domain;
                // Unlike the request overload, a null domain here throws NullPointerException
                // instead of being skipped.
                domain.getClass();
                if (StringMatching.startsWith(url, domain, false)) {
                    webViewActivity.getIntent().setData(Uri.parse(url));
                    webViewActivity.waitingForRedirect = false;
                    final WebView activityWebView = webViewActivity.webView;
                    activityWebView.getClass();
                    WebViewActivity.releaseWebView(activityWebView);
                    AccountStore.INSTANCE.forContext(webViewActivity.getApplicationContext()).handleRedirect(webViewActivity);
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
    }
}
