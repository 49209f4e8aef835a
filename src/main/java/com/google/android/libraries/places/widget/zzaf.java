/*
 * Forwards each page-selection event to a static hook on the held PlaceDetailsFragment, ignoring
 * the selected page index.
 */
package com.google.android.libraries.places.widget;

import unnamed.PageChangeCallback;

public final class zzaf extends PageChangeCallback {

    final PlaceDetailsFragment zza;

    public zzaf(PlaceDetailsFragment placeDetailsFragment) {
        this.zza = placeDetailsFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        PlaceDetailsFragment.zzc(this.zza);
    }
}
