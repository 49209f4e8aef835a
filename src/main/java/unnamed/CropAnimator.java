/*
 * Animates a crop view between two states over 300 ms on an accelerate-decelerate curve. Each
 * frame interpolates the overlay's crop window rectangle, its eight crop-point values and the
 * image's nine matrix values from the start copies to the end copies held in the fields. These
 * arrays and rectangles start out empty and are filled in place before the animation runs.
 * Fill-after keeps the final frame, and the animator listens to itself so it clears the image
 * view's animation when it ends.
 */
package unnamed;

import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.canhub.cropper.CropOverlayView;

public final class CropAnimator extends Animation implements Animation.AnimationListener {
    public final CropOverlayView cropOverlay;
    public final float[] endCropPoints;
    public final RectF endRect;
    public final float[] endMatrix;
    public final ImageView imageView;
    public final float[] startCropPoints;
    public final RectF startRect;
    public final float[] startMatrix;

    public CropAnimator(ImageView imageView, CropOverlayView cropOverlayView) {
        imageView.getClass();
        cropOverlayView.getClass();
        this.imageView = imageView;
        this.cropOverlay = cropOverlayView;
        // Crop-point arrays hold 8 floats and matrix arrays hold 9, the count Matrix.setValues
        // reads; the loops in applyTransformation index exactly these lengths.
        this.startCropPoints = new float[8];
        this.endCropPoints = new float[8];
        this.startRect = new RectF();
        this.endRect = new RectF();
        this.startMatrix = new float[9];
        this.endMatrix = new float[9];
        setDuration(300L);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        transformation.getClass();
        RectF rectF = new RectF();
        RectF rectF2 = this.startRect;
        float f2 = rectF2.left;
        RectF rectF3 = this.endRect;
        rectF.left = ReportUtils.lerpFloat(rectF3.left, f2, f, f2);
        float f3 = rectF2.top;
        rectF.top = ReportUtils.lerpFloat(rectF3.top, f3, f, f3);
        float f4 = rectF2.right;
        rectF.right = ReportUtils.lerpFloat(rectF3.right, f4, f, f4);
        float f5 = rectF2.bottom;
        rectF.bottom = ReportUtils.lerpFloat(rectF3.bottom, f5, f, f5);
        float[] fArr = new float[8];
        for (int i = 0; i < 8; i++) {
            float f6 = this.startCropPoints[i];
            fArr[i] = ReportUtils.lerpFloat(this.endCropPoints[i], f6, f, f6);
        }
        CropOverlayView cropOverlayView = this.cropOverlay;
        cropOverlayView.setCropWindowRect(rectF);
        ImageView imageView = this.imageView;
        cropOverlayView.setBounds(fArr, imageView.getWidth(), imageView.getHeight());
        cropOverlayView.invalidate();
        float[] fArr2 = new float[9];
        for (int i2 = 0; i2 < 9; i2++) {
            float f7 = this.startMatrix[i2];
            fArr2[i2] = ReportUtils.lerpFloat(this.endMatrix[i2], f7, f, f7);
        }
        imageView.getImageMatrix().setValues(fArr2);
        imageView.invalidate();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        animation.getClass();
        this.imageView.clearAnimation();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
    }
}
