package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;

import org.junit.Test;

/**
 * The job "crop an attachment" (C7): on dashboard 5001's comments, an image picked as an attachment shows in the
 * attachment screen; its crop button opens the cropper with the image loaded, and Done returns the area the crop
 * window holds, which replaces the attachment (crop.png).
 */
public class ZDCropJobTest extends StartedAppTest {
    @Test
    public void theCropperLoadsThePickedImageAndItsCropIsAttached() throws Exception {
        // The host's part for the device's GPU driver: the cropper asks EGL (whose native binding the JVM lacks) for the
        // largest texture once and keeps the answer; here it gets the size it assumes when a driver reports none.
        java.lang.reflect.Field limit = BitmapUtils.class.getDeclaredField("mMaxTextureSize"), fallback = BitmapUtils.class.getDeclaredField("IMAGE_MAX_BITMAP_DIMENSION");
        limit.setAccessible(true);
        fallback.setAccessible(true);
        limit.setInt(null, fallback.getInt(null));
        Activity dashboard = ZDAnnotatorJobTest.attachImage("photo.png");
        Uri picked = ZDAnnotatorJobTest.attachmentUri(dashboard);
        ZDStartTest.click(dashboard.getWindow().getDecorView(), "Crop Button");
        Activity cropper = ZDAnnotatorJobTest.startForResult(dashboard, "com.zoho.dashboards.comments.views.ImageCropActivity").get();
        ZDStartTest.run(8);
        CropImageView crop = cropper.findViewById(com.zoho.dashboards.R.id.cropImageView);
        assertNotNull("the cropper loaded no image", crop.getImageUri());
        // The user drags the crop window to the picture's 100 x 60 area at (20, 10).
        crop.setCropRect(new Rect(20, 10, 120, 70));
        ZDStartTest.run(2);
        ZDStartTest.show(cropper, ZDStartTest.screenTexts(cropper.getWindow().getDecorView()), "crop");
        ZDStartTest.clickTagged("doneButton");
        Uri cropped = ZDAnnotatorJobTest.returnResult(dashboard, cropper);
        Bitmap image = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(100, image.getWidth());
        assertEquals(60, image.getHeight());
        assertEquals(Color.rgb(40, 120, 200), image.getPixel(50, 30));
        assertNotEquals(picked, ZDAnnotatorJobTest.attachmentUri(dashboard));
    }
}
