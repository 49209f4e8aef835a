/*
 * Stand-in for the Google Places SDK's client (a library no registry here serves): the maps SDK's routing client keeps
 * one and calls none of its members.
 */
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
