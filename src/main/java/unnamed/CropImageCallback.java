/*
 * Receives activity results for CropImageActivity and loads the resulting image into the
 * activity's crop view. Mode 0 handles a Uri result directly. Any other mode handles a Boolean
 * result and, on true, uses the Uri already held in the activity's p field. A missing result calls
 * the activity's q() instead. A usable Uri is stored in l before the crop view, if present, loads
 * it asynchronously.
 */
package unnamed;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

public final class CropImageCallback implements ActivityResultCallback {
    public final int mode;
    public final CropImageActivity activity;

    public CropImageCallback(CropImageActivity cropImageActivity, int i3) {
        this.mode = i3;
        this.activity = cropImageActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i3 = this.mode;
        CropImageActivity cropImageActivity = this.activity;
        switch (i3) {
            case 0:
                Uri uri = (Uri) obj;
                int i16 = CropImageActivity.s;
                // A null Uri skips loading entirely and hands control to q().
                if (uri == null) {
                    cropImageActivity.q();
                    return;
                }
                cropImageActivity.l = uri;
                CropImageView cropImageView = cropImageActivity.n;
                // If the crop view does not exist yet, the Uri is only remembered in l.
                if (cropImageView != null) {
                    cropImageView.setImageUriAsync(uri);
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                int i17 = CropImageActivity.s;
                // A null Boolean throws here before any branch is taken.
                bool.getClass();
                if (bool.booleanValue()) {
                    // On true, the Uri stored earlier in p is used; it can still be null, which
                    // leads to q().
                    Uri uri2 = cropImageActivity.p;
                    if (uri2 == null) {
                        cropImageActivity.q();
                        return;
                    }
                    cropImageActivity.l = uri2;
                    CropImageView cropImageView2 = cropImageActivity.n;
                    if (cropImageView2 != null) {
                        cropImageView2.setImageUriAsync(uri2);
                        return;
                    }
                    return;
                }
                cropImageActivity.q();
                return;
        }
    }
}
