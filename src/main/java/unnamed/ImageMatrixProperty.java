/*
 * Android Property that reads and writes an ImageView's image matrix, so animators can drive it by
 * property.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {

    public final Matrix matrix;

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.matrix = new Matrix();
    }

    @Override
    public final Object get(Object view) {
        ImageView imageView = (ImageView) view;
        // Copies into one reused Matrix, so every get returns the same object and overwrites the
        // previous result.
        this.matrix.set(imageView.getImageMatrix());
        return this.matrix;
    }

    @Override
    public final void set(Object view, Object value) {
        ImageView imageView = (ImageView) view;
        Matrix matrixValue = (Matrix) value;
        imageView.setImageMatrix(matrixValue);
    }
}
