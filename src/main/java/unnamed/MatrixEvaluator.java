/*
 * Interpolates between two Matrix values for a property animation by blending their nine entries,
 * and records the latest progress in a shared ProgressHolder. The two scratch arrays and the
 * result Matrix are reused on every call. The returned Matrix is therefore overwritten by the next
 * evaluate and must be copied if it is kept.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final ProgressHolder holder;
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix resultMatrix;

    public MatrixEvaluator(ProgressHolder holder) {
        this.holder = holder;
        startValues = new float[9];
        endValues = new float[9];
        resultMatrix = new Matrix();
    }

    @Override
    public final Object evaluate(float progress, Object startObj, Object endObj) {
        Matrix startMatrix = (Matrix) startObj;
        Matrix endMatrix = (Matrix) endObj;
        holder.progress = progress;
        float[] startValues = this.startValues;
        startMatrix.getValues(startValues);
        float[] endValues = this.endValues;
        endMatrix.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            float endValue = endValues[i];
            float startValue = startValues[i];
            // The blended value is written back into endValues; this works because each index is
            // read before it is overwritten and is not read again.
            endValues[i] = ReportUtils.lerpFloat(endValue, startValue, progress, startValue);
        }
        Matrix result = this.resultMatrix;
        result.setValues(endValues);
        return result;
    }
}
