/*
 * Receives the String result of a WebView script evaluation and forwards it, with the client and
 * web view fixed at construction, to one of two static ZDHtmlWidgetWebClient handlers chosen by
 * the int also fixed at construction.
 */
package com.zoho.dashboards.common;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class JavascriptResultCallback implements ValueCallback {
    public final int callbackType;
    public final ZDHtmlWidgetWebClient client;
    public final WebView webView;

    public JavascriptResultCallback(ZDHtmlWidgetWebClient zDHtmlWidgetWebClient, WebView webView, int i) {
        this.callbackType = i;
        this.client = zDHtmlWidgetWebClient;
        this.webView = webView;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        int i = this.callbackType;
        WebView webView = this.webView;
        ZDHtmlWidgetWebClient zDHtmlWidgetWebClient = this.client;
        // The value is cast to String, so a non-String result would throw ClassCastException here,
        // while null passes through to the handler as null.
        String str = (String) obj;
        // the callback type picks which client handler receives the script result
        switch (i) {
            case 0:
                ZDHtmlWidgetWebClient.handleScriptResult(zDHtmlWidgetWebClient, webView, str);
                return;
            // Only 0 reaches handleScriptResult; any other value, such as 1 or -1, lands here.
            default:
                ZDHtmlWidgetWebClient.handleOtherScriptResult(zDHtmlWidgetWebClient, webView, str);
                return;
        }
    }
}
