/*
 * Stand-in for the Google Places SDK's entry point (a library no registry here serves), as the maps SDK's routing client
 * calls it (PlacesRoutingClient, only when a Google maps key is configured): initialize keeps the key, createClient
 * gives a client that holds it. No place lookups are made.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
        };
    }
}
