package com.zoho.charts.wrapper;

import android.webkit.ValueCallback;

import java.util.ArrayList;

/**
 * Runs a JavaScript layout library and hands back what its functions return.
 */
public interface IJSDataSupplier {

    /** loads the library from the given pages and runs the callback once it is ready. */
    void initSupplier(ArrayList<String> urlArray, Runnable onInitCompletedCallBack);

    boolean isDataSupplierReady();

    /** calls functionName with the parameters (each already a JavaScript expression). */
    void executeJSFunction(String functionName, Object[] parameters, ValueCallback<Object> callback);

    void closeDataSupplier();
}
