/*
 * Completion callback for a text-recognition task. When task.j() holds and task.h() gives a
 * non-null Text, each text block's bounding box becomes a rectangular Path. The batch of paths is
 * appended to one of the annotation activity's two path lists, chosen by the current orientation.
 * Whatever the outcome, the stored continuation is then resumed with Unit, so the suspended caller
 * continues even when no paths were added.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.text.Text;
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;

public final class TextRecognitionListener implements TaskCompletionCallback {
    public final so0 continuation;
    public final IZAImageAnnotationActivity activity;

    public TextRecognitionListener(so0 continuation, IZAImageAnnotationActivity iZAImageAnnotationActivity) {
        this.continuation = continuation;
        this.activity = iZAImageAnnotationActivity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.j()) {
            Text result = (Text) task.h();
            if (result != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it = result.getTextBlocks().iterator();
                while (it.hasNext()) {
                    Path path = new Path();
                    Text.TextBlock textBlock = (Text.TextBlock) it.next();
                    Rect boundingBox = textBlock.getBoundingBox();
                    float f = boundingBox.left;
                    Rect boundingBox2 = textBlock.getBoundingBox();
                    float f2 = boundingBox2.top;
                    Rect boundingBox3 = textBlock.getBoundingBox();
                    float f3 = boundingBox3.right;
                    Rect boundingBox4 = textBlock.getBoundingBox();
                    // Each block becomes an axis-aligned rectangle from its bounding box's left,
                    // top, right and bottom, wound counter-clockwise.
                    path.addRect(f, f2, f3, boundingBox4.bottom, Path.Direction.CCW);
                    arrayList.add(path);
                }
                LinkedHashSet trackedItems = AppticsConstants.trackedItems;
                Orientation currentOrientation = AppUtils2.getCurrentOrientation();
                Orientation orientation = Orientation.PORTRAIT;
                IZAImageAnnotationActivity iZAImageAnnotationActivity = this.activity;
                // Portrait paths are appended to activity.m, and paths for any other orientation
                // to activity.l.
                if (currentOrientation == orientation) {
                    iZAImageAnnotationActivity.m.addAll(arrayList);
                } else {
                    iZAImageAnnotationActivity.l.addAll(arrayList);
                }
            }
        }
        // Sits outside both checks, so the continuation resumes exactly once per completion, even
        // when the checks fail or the result is null.
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
