/*
 * Combines pure folder-tree helpers with a mode-switched object that implements several unrelated
 * callback interfaces. The static helpers work on FolderMeta lists. They find the ancestor chain
 * of a folder, group folders by parent id, pick the first folder whose isDefault() is true, gather
 * all descendant ids, and flatten expanded branches into FolderPickerRow items. On the instance
 * side, mode chooses how draw renders a shape. The other interface methods either do nothing,
 * return SystemClock.elapsedRealtime, set a MediaMetadataRetriever source, or build a Glide string
 * loader.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ZDBookmarkTreeHelper implements ElapsedClock, MediaInitializer, MenuBuilder.Callback, ShapeDrawer, ModelLoaderFactory, ScrollFeedback, ChartCallback {

    /**
     * Read only by draw: 2 draws a line, and any other value draws the semicircle shape.
     */
    public final int mode;

    public ZDBookmarkTreeHelper(int mode) {
        this.mode = mode;
    }

    /**
     * The source is not stored. Mode 7 reaches the semicircle branch in draw.
     * (The ScrollFeedback role: androidx.core's ScrollFeedbackProviderCompat is built over a View.)
     */
    public ZDBookmarkTreeHelper(android.view.View source) {
        this.mode = 7;
    }

    // walks the parent links upward, starting from the parent of the given folder
    public static List orderedChain(Long startId, List folders) {
        Iterable iterable = (Iterable) folders;
        // collectionSizeOrDefault uses the real size for collections and 10 otherwise. Any
        // capacity below 16 is raised to 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        LinkedHashMap idMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator folderId = iterable.iterator();
        while (folderId.hasNext()) {
            Object folder = folderId.next();
            // If two folders share an id, the later one replaces the earlier one in the lookup.
            idMap.put(((FolderMeta) folder).getId(), folder);
        }
        ArrayList chain = new ArrayList<>();
        Long parentLongId = null;
        if (startId != null) {
            FolderMeta start = (FolderMeta) idMap.get(startId.longValue());
            // A null startId or an id missing from the list leaves parentLongId null, so the
            // result is empty.
            if (start != null) {
                parentLongId = start.getParentFolderId();
            }
        }
        Long folderId2 = parentLongId;
        // Stops at the first null parent or at a parent id not present in the list. For example,
        // with A(1, no parent), B(2, parent 1) and C(3, parent 2), starting at 3 collects B and
        // then A. The start folder itself is never included.
        while (folderId2 != null) {
            FolderMeta k = (FolderMeta) idMap.get(folderId2);
            if (k == null) {
                break;
            }
            chain.add(k);
            folderId2 = k.getParentFolderId();
        }
        // Read back as a reversed view (Kotlin's asReversed): root first, nearest parent last.
        return kotlin.collections.CollectionsKt.asReversed(chain);
    }

    /**
     * Buckets folders by getParentFolderId, keeping the first-seen order of parents and list order
     * within each bucket. Top-level folders go under the null key. For example, A(1, null), B(2,
     * 1) and C(3, 1) give {null: [A], 1: [B, C]}.
     */
    public static LinkedHashMap groupByParent(List folders) {
        Iterable iterable = (Iterable) folders;
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object folder : iterable) {
            Long parentId = ((FolderMeta) folder).getParentFolderId();
            Object children = groups.get(parentId);
            if (children == null) {
                children = new ArrayList<>();
                groups.put(parentId, children);
            }
            ((List) children).add(folder);
        }
        return groups;
    }

    /**
     * Returns the id of the first folder in list order whose isDefault() is true, or null if there
     * is none or the list is empty.
     */
    public static Long findFirstPinned(List folders) {
        Object found = null;
        Iterator it = ((Iterable) folders).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((FolderMeta) next).isDefault()) {
                found = next;
                break;
            }
        }
        FolderMeta folderMeta = (FolderMeta) found;
        return folderMeta != null ? Long.valueOf(folderMeta.getId()) : null;
    }

    /**
     * Depth-first walk over the map produced by groupByParent. It adds every descendant's id to
     * out, but not parentId itself. Recursion goes as deep as the tree, and a parent with no entry
     * adds nothing.
     */
    public static final void collectDescendants(LinkedHashMap childrenByParent, LinkedHashSet out, long parentId) {
        List list = (List) childrenByParent.get(parentId);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FolderMeta folder = (FolderMeta) it.next();
            out.add(folder.getId());
            collectDescendants(childrenByParent, out, folder.getId());
        }
    }

    // appends the visible rows below parentId, descending only into expanded folders
    public static final void flattenVisible(LinkedHashMap childrenByParent, LinkedHashSet expanded, ArrayList out, Long parentId, int depth) {
        // Rows come out in pre-order, with each child placed right after its parent. For example,
        // with expanded = {1} and A(1) holding B(2), a call at depth 0 from the top level gives A
        // at depth 0 and then B at depth 1. If A is collapsed, only A appears, with its expanded
        // flag false.
        List list = (List) childrenByParent.get(parentId);
        EmptyList empty = EmptyList.INSTANCE;
        if (list == null) {
            list = empty;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FolderMeta folder = (FolderMeta) it.next();
            long id = folder.getId();
            List children = (List) childrenByParent.get(id);
            if (children == null) {
                children = empty;
            }
            // hasChildren comes from the same map, so a folder with children still shows the
            // expand indicator while collapsed.
            boolean hasChildren = !((Collection) children).isEmpty();
            boolean isExpanded = expanded.contains(id);
            out.add(new FolderPickerRow(id, folder.getName(), depth, true, hasChildren, isExpanded, null));
            if (hasChildren && isExpanded) {
                flattenVisible(childrenByParent, expanded, out, id, depth + 1);
            }
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // StringLoader parses string models into Uris and passes them to the registered
        // Uri-to-AssetFileDescriptor loader.
        return new StringLoader(registry.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public long elapsedMillis() {
        // Milliseconds since boot, including deep sleep. It cannot go backward when the wall clock
        // is changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Returning false tells the menu that the item was not handled here.
        return false;
    }

    @Override
    public void initialize(MediaMetadataRetriever retriever, Object data) {
        // data must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        retriever.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
    }

    @Override
    public void onScrollLimit(int i, int i1, int i2, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i1, int i2, int i3) {
    }

    @Override
    public void draw(Graphic shape) {
        // The shape's concrete type must match the branch, LineShape2 for mode 2 and ChevronShape
        // otherwise, or the cast throws.
        switch (mode) {
            case 2: {
                // Draws nothing unless CanvasHolder has both a canvas and a paint.
                Canvas canvas = CanvasHolder.canvas;
                if (canvas != null) {
                    Paint paint = CanvasHolder.paint;
                    if (paint != null) {
                        LineShape2 line = (LineShape2) shape;
                        // An invisible line skips both its own drawing and the attach calls on its
                        // children.
                        if (line.visible) {
                            // The paint is shared through CanvasHolder, so it is reset before this
                            // line's style is applied.
                            paint.reset();
                            PaintUtils.applyStroke(paint, line);
                            Paint shaderPaint = ShaderPaintUtils.sharedPaint;
                            paint.setShader(ShaderPaintUtils.createShader(shape));
                            paint.setPathEffect(PathEffectFactory.create(line.lineStyle));
                            canvas.drawLine(line.startX, line.startY, line.endX, line.endY, paint);
                            List children = line.children;
                            if (children != null) {
                                // attach() is called on the children only after the parent line
                                // has been drawn.
                                for (Graphic child : (List<Graphic>) children) {
                                    child.attach();
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ChevronShape semiCircle = (ChevronShape) shape;
                Canvas canvas = CanvasHolder.canvas;
                if (canvas != null) {
                    Paint paint = CanvasHolder.paint;
                    if (paint != null) {
                        RectF bounds = new RectF();
                        ChartSize size = semiCircle.getSize();
                        // Radius is half the shape height. For example, a height of 20 gives
                        // radius 10 and bounds from centerX-10 to centerX+10.
                        float radius = size.height / 2.0F;
                        float centerX = semiCircle.centerX();
                        float centerY = semiCircle.centerY();
                        bounds.set(centerX - radius, centerY - radius, centerX + radius, radius + centerY);
                        Path path = PathHolder.PATH;
                        path.reset();
                        path.moveTo(centerX, centerY);
                        // In Android's y-down coordinates, the arc starts at the bottom (90°) and
                        // sweeps clockwise through the left side to the top. The lineTo then runs
                        // to a tip width pixels right of the center, and close joins it back to
                        // the bottom, forming a rounded left end with a point on the right.
                        path.addArc(bounds, 90.0F, 180.0F);
                        path.lineTo(size.width + centerX, centerY);
                        path.close();
                        float rotation = semiCircle.rotation;
                        // The rotation is about the shape's center, and restoreToCount in finally
                        // undoes it even if drawing throws.
                        int save = canvas.save();
                        canvas.rotate(rotation, centerX, centerY);
                        try {
                            int color = paint.getColor();
                            Paint.Style style = paint.getStyle();
                            Paint.Style fill = Paint.Style.FILL;
                            // The fill uses the paint's current color. With FILL_AND_STROKE, the
                            // fill is drawn first so the outline sits on top.
                            if (style == fill || style == Paint.Style.FILL_AND_STROKE) {
                                paint.setColor(color);
                                paint.setStyle(fill);
                                canvas.drawPath(path, paint);
                            }
                            Paint.Style stroke = Paint.Style.STROKE;
                            if (style == stroke || style == Paint.Style.FILL_AND_STROKE) {
                                paint.setStyle(stroke);
                                paint.setStrokeWidth(semiCircle.strokeWidth);
                                // parseColor throws IllegalArgumentException when the hex string
                                // is not a valid color.
                                paint.setColor(Color.parseColor(semiCircle.getStrokeColor().getHex()));
                                paint.setAlpha(PaintUtils.toAlpha(semiCircle.strokeOpacity));
                                canvas.drawPath(path, paint);
                            }
                        } finally {
                            canvas.restoreToCount(save);
                        }
                    }
                }
                return;
            }
        }
    }
}
