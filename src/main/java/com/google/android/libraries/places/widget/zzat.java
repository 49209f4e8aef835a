/*
 * Spaces the items of a PlaceSearchFragment RecyclerView by setting only a right-edge offset,
 * taken from the fragment's theme. The first item gets no offset in right-to-left layouts, and the
 * last item gets none in left-to-right layouts.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.R;

import unnamed.RecyclerItemDecoration;

public final class zzat extends RecyclerItemDecoration {

    final PlaceSearchFragment zza;

    public zzat(PlaceSearchFragment placeSearchFragment) {
        this.zza = placeSearchFragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.State recyclerState) {
        // Each getClass call throws NullPointerException at once if that argument is null.
        rect.getClass();
        view.getClass();
        recyclerView.getClass();
        recyclerState.getClass();
        int layoutDirection = recyclerView.getLayoutDirection();
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = recyclerState.getItemCount();
        boolean noOffsetAtStart = true;
        boolean isRtl = layoutDirection == 1;
        // In left-to-right layouts the last item gets no trailing spacing
        if (childAdapterPosition == itemCount - 1 && !isRtl) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // Reaching this line means the item is not last or the layout is RTL, so this condition
        // always holds and noOffsetAtStart simply becomes isRtl.
        if (childAdapterPosition != itemCount - 1 || isRtl) {
            noOffsetAtStart = isRtl;
        }
        // Only RTL clears position 0. For example, with 5 items in RTL, item 0 gets no offset and
        // items 1 to 4, the last included, get the spacing; in LTR, items 0 to 3 get it and item 4
        // returned early.
        if (childAdapterPosition == 0 && noOffsetAtStart) {
            rect.set(0, 0, 0, 0);
        } else {
            PlaceSearchFragment placeSearchFragment = this.zza;
            Context context = placeSearchFragment.requireContext();
            context.getClass();
            int themeRes = PlaceSearchFragment.zzb(placeSearchFragment);
            int[] attrs = R.styleable.PlacesMaterialThemeAttrs;
            attrs.getClass();
            TypedArray styledAttributes = context.obtainStyledAttributes(themeRes, attrs);
            // The themed placesSpacingMedium value wins, and the
            // gmp_sys_measurement_spacing_medium dimension is the fallback when the theme does not
            // define it.
            rect.set(0, 0, (int) styledAttributes.getDimension(R.styleable.PlacesMaterialThemeAttrs_placesSpacingMedium, placeSearchFragment.requireContext().getResources().getDimensionPixelSize(R.dimen.gmp_sys_measurement_spacing_medium)), 0);
            // The TypedArray must be recycled after reading; this happens on every call that
            // reaches this branch.
            styledAttributes.recycle();
        }
    }
}
