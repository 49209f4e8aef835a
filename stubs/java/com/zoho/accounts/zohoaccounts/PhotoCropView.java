/*
 * Stand-in for the sign-in SDK's PhotoCropView (the square crop box of the SDK's own profile-photo screen; an outside
 * sign-in service that no registry serves). Plain stand-in: only the members the app calls (CropTouchListener's crop
 * case moves and resizes the box through these fields): the crop box, the image bounds it stays within, the grabbed
 * handle (touchMode) and the last touch point.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;

public class PhotoCropView extends FrameLayout {
    public float cropLeft;
    public float cropTop;
    public float cropWidth;
    public float cropHeight;
    public int imageLeft;
    public int imageTop;
    public int imageWidth;
    public int imageHeight;
    public int touchMode;
    public float lastTouchX;
    public float lastTouchY;

    public PhotoCropView(Context context) {
        super(context);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
