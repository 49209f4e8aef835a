/*
 * Runs one of three background jobs on its own thread, chosen by variant and acting on target; the
 * three-argument constructor always picks variant 0. Variant 0 is a pool worker that lowers its
 * priority, may forbid network use, and runs its Runnable, logging any throwable. Variant 1 loads
 * the native library and prepares account storage, SDK state and crypto keys for an IAMOAuth2SDK.
 * Other variants render a HandDrawNoteFragment's paint view to a PNG file and, on success, return
 * it to the host activity as the result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zoho.accounts.zohoaccounts.CryptoUtil;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class TaskThread extends Thread {
    public final int variant;
    public final Object target;

    public TaskThread(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    /**
     * The Runnable and name go to Thread, so super.run() in variant 0 runs that Runnable.
     */
    public TaskThread(NamedThreadFactory2 n, Runnable runnable, String str) {
        super(runnable, str);
        this.variant = 0;
        this.target = n;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                // Android priorities run from -20, highest, to 19, lowest; 9 drops this worker
                // well below the default of 0.
                android.os.Process.setThreadPriority(9);
                // For daemon factories, any network access on this thread crashes the process
                // through penaltyDeath.
                if (((NamedThreadFactory2) obj).daemon) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    super.run();
                    return;
                } catch (Throwable th) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                        return;
                    }
                    return;
                }
            case 1:
                IAMOAuth2SDK container = (IAMOAuth2SDK) obj;
                Context context = container.context;
                try {
                    // The library must load first; an UnsatisfiedLinkError here or in a later step
                    // skips every step after it, and nothing is logged or rethrown.
                    System.loadLibrary("native-iam-lib");
                    AccountsDatabase.getInstance(context);
                    container.initialize();
                    CryptoUtil.ensureKeys(context);
                    return;
                } catch (UnsatisfiedLinkError e) {
                    IAMOAuth2SDK.Companion host = IAMOAuth2SDK.Companion;
                    return;
                }
            default:
                HandDrawNoteFragment fragment = (HandDrawNoteFragment) obj;
                File file = new File(fragment.tempPath, fragment.savedFileName);
                boolean saved = false;
                try {
                    View view = fragment.paintView;
                    // The bitmap takes the view's current size; a zero width or height makes
                    // createBitmap throw, which the catch below turns into a null bitmap.
                    int width = view.getWidth();
                    int height = fragment.paintView.getHeight();
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    FileOutputStream outputStream = null;
                    Bitmap drawnBitmap = null;
                    try {
                        // If the bitmap cannot be created or drawn, including on OutOfMemoryError,
                        // the error is swallowed. previewBitmap stays null, so no file is written
                        // and no result is returned.
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, config);
                        drawnBitmap = bitmapCreateBitmap;
                        Canvas canvas = new Canvas(bitmapCreateBitmap);
                        // -1 is opaque white, so transparent areas of the drawing are saved as
                        // white.
                        canvas.drawColor(-1);
                        // 1073741824 is MeasureSpec.EXACTLY, so the view is measured to exactly
                        // the bitmap's size before drawing.
                        view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), 1073741824));
                        view.draw(canvas);
                    } catch (OutOfMemoryError | Exception unused) {
                        drawnBitmap = null;
                    }
                    fragment.previewBitmap = drawnBitmap;
                    // Only rotations of exactly 90, 180 or 270 degrees are applied; the cast
                    // truncates, so 90.5 counts as 90, while 45 keeps the bitmap unrotated. A null
                    // bitmap reaching a rotation case throws, and the outer catch leaves saved
                    // false.
                    if (fragment.paintView.getRotation() > 0.0f) {
                        Bitmap bitmap = fragment.previewBitmap;
                        int rotation = (int) fragment.paintView.getRotation();
                        Matrix matrix = new Matrix();
                        // For 90 and 270 the rotated bitmap swaps width and height, so a 400x300
                        // drawing becomes 300x400.
                        if (rotation != 90) {
                            if (rotation != 180) {
                                if (rotation == 270) {
                                    matrix.setRotate(270.0f);
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                }
                            } else {
                                matrix.setRotate(180.0f);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            }
                        } else {
                            matrix.setRotate(90.0f);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                        fragment.previewBitmap = bitmap;
                    }
                    Bitmap bitmap2 = fragment.previewBitmap;
                    if (bitmap2 != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap2.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        // saved becomes true only after write, flush and close all succeed; a
                        // failure closes the stream if it was opened and leaves saved false.
                        try {
                            outputStream = new FileOutputStream(file);
                            outputStream.write(byteArray);
                            outputStream.flush();
                            outputStream.close();
                            saved = true;
                        } catch (Exception unused2) {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (Throwable th2) {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            throw th2;
                        }
                    }
                } catch (Exception unused3) {
                }
                // If saving failed, the spinner is removed and no result is sent. Otherwise the
                // result is set to RESULT_OK (-1) and the activity finished.
                if (!saved) {
                    fragment.isExporting = false;
                    fragment.hostActivity.invalidateOptionsMenu();
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads these under extrasKey; attachmentIndex is copied from the
                // fragment arguments and is 0 when absent.
                bundle.putString("fileName", fragment.fileName);
                bundle.putString("originalFileName", fragment.savedFileName);
                bundle.putBoolean("isScribbleFile", fragment.isScribbleFile);
                bundle.putInt("attachmentIndex", fragment.getArguments().getInt("attachmentIndex"));
                intent.putExtra("extrasKey", bundle);
                // fileProviderAuthority and the URI are only null-checked through getClass(); the
                // data is a file URI built by Uri.fromFile.
                fragment.fileProviderAuthority.getClass();
                Uri uriFromFile = Uri.fromFile(file);
                uriFromFile.getClass();
                intent.setData(uriFromFile);
                fragment.hostActivity.setResult(-1, intent);
                ActivityCompat.finishAfterTransition(fragment.hostActivity);
                return;
        }
    }
}
