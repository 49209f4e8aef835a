package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import com.zoho.vtouch.annotator.views.PaintView;
import java.util.ArrayList;

/**
 * One committed stroke of the annotator's PaintView, kept on its undo/redo lists so the drawing can
 * be replayed: the paint settings it was drawn with, its path, the pencil dabs or marker segments
 * it stamped, and the action (66 plain, 77 with a history mark, 88 a clear). bitmap is the drawing
 * as it stood after this stroke, set only for strokes that carry a history mark.
 */
public final class StrokeRecord {
    public final PaintView owner;
    public int color;
    public int alpha;
    public int strokeWidth;
    public int xfermode;
    public int paintMode;
    public Path path;
    public ColorFilter colorFilter;
    public ArrayList pencilDabs;
    public ArrayList fillPaths;
    public int action;
    public Bitmap bitmap;

    public StrokeRecord(PaintView owner, int color, int alpha, int strokeWidth, int xfermode, int paintMode, Path path,
            ColorFilter colorFilter, ArrayList pencilDabs, ArrayList fillPaths, int action) {
        this.owner = owner;
        this.color = color;
        this.alpha = alpha;
        this.strokeWidth = strokeWidth;
        this.xfermode = xfermode;
        this.paintMode = paintMode;
        this.path = path;
        this.colorFilter = colorFilter;
        this.pencilDabs = pencilDabs;
        this.fillPaths = fillPaths;
        this.action = action;
    }
}
