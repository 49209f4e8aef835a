/*
 * Hosts a hidden WebView inside the chart that loads a layout page and runs JavaScript functions
 * in it, passing the results back through callbacks. initSupplier starts the page load. When
 * loading finishes, onPageFinished marks the supplier ready and runs the stored init callback,
 * which is where callers issue executeJSFunction.
 */
package com.zoho.charts.wrapper;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;

//This one is used to create shapes from the chart data by using the JS Libs. This is for web view
class WebJSDataSupplier extends WebViewClient implements IJSDataSupplier {
    private final WebView webView;
    private Runnable onInitCompletedCallBack = null;
    //TODO Is it necessary to monitor our web view state? why cant i simply return true in isDataSupplierReady
    private boolean isReadyToPrepareData = false;

    public WebJSDataSupplier(ZChart chart) {
        super();
        webView = new WebView(chart.getContext());
        // Kept in the view tree but hidden, so it takes no space and draws nothing.
        webView.setVisibility(View.GONE);
        chart.addView(webView);
        webView.setInitialScale(1);
        WebView.setWebContentsDebuggingEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Required for evaluateJavascript to run the layout functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(this);
    }

    @Override
    public void closeDataSupplier() {
        webView.clearHistory();
    }

    @Override
    public void executeJSFunction(String functionName, Object[] parameters, final ValueCallback<Object> callback) {
        // Joins the parameters with commas using their string forms, unquoted, so each must
        // already be a JavaScript expression. For example, name f with parameters "a" and 2
        // becomes f(a,2), no parameters give f(), and a null parameter becomes null.
        String JSFunction = (functionName + "(");
        String seperator = "";
        for (Object parameter : parameters) {
            JSFunction += seperator + parameter;
            seperator = ",";
        }
        JSFunction += ")";
        // evaluateJavascript reports a String, which the wrapper passes on to the Object callback.
        // No callback is passed when none was given.
        webView.evaluateJavascript(JSFunction, callback != null ? new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                callback.onReceiveValue(s);
            }
        }: null);
    }
    @Override
    public void initSupplier(ArrayList<String> urlArray, Runnable onInitCompletedCallBack) {
        // A null or empty list does nothing and leaves any earlier callback in place; otherwise
        // only the first URL is loaded.
        if(urlArray!=null && !urlArray.isEmpty()){
            this.onInitCompletedCallBack = onInitCompletedCallBack;
            webView.loadUrl(urlArray.get(0));
        }
    }
    @Override
    public boolean isDataSupplierReady() {
        return isReadyToPrepareData;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs on every finished page load, including later navigations. The callback is not
        // cleared, so it can fire more than once.
        isReadyToPrepareData = true;
        if(onInitCompletedCallBack != null){
            onInitCompletedCallBack.run();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Keeps navigation inside this hidden view instead of handing the URL to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only logs the error; the ready flag and the init callback are not affected.
        Log.e("shapeGenerator", "web view threw error");
    }
}
