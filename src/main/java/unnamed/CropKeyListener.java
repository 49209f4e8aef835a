package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

public final class CropKeyListener implements DialogInterface.OnKeyListener {
    public final CropImageActivity activity;

    public CropKeyListener(CropImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the release of the back key acts, so a single press runs setResultCancel() and finish() once. Every
     * key returns true, so the dialog never handles keys itself.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.setResultCancel();
            activity.finish();
        }
        return true;
    }
}
