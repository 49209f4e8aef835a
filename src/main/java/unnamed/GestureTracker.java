/*
 * Two uses share the same untyped fields. As a polygon builder, addPoint appends vertices to
 * points, keeps a bounding box in holder and records edges in autoInitCache; closePath adds the
 * closing edge, and intersects tests a point against the result. As an auto-init check, the fields
 * hold a publisher, a FirebaseInstanceId and a cached Boolean instead. resolveAutoInit fills the
 * cache once from preferences or the manifest, and isAutoInitEnabled falls back to the app's
 * data-collection setting when no flag exists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.Serializable;
import java.util.ArrayList;

public final class GestureTracker {
    public Object points;
    public boolean listPending;
    public boolean boundsPending;
    public Object holder;
    public Serializable autoInitCache;

    // Even-odd ray casting; a point on a vertex or edge counts as inside.
    public boolean intersects(PathPoint source) {
        float pointX = source.x;
        float pointY = source.y;

        // An open path is closed first. This records the closing edge and marks the list pending,
        // so the next addPoint starts a fresh list.
        if (!listPending) {
            closePath();
        }

        // Only polygons with more than three vertices are walked; any smaller list returns false.
        if (((ArrayList) points).size() > 3) {
            ChartPadding padding = (ChartPadding) holder;

            // Bounding-box rejection: a point outside minX..maxX or minY..maxY returns false
            // without walking the edges.
            if (!(pointX < padding.minX || pointX > padding.maxX) &&
                    !(pointY < padding.minY || pointY > padding.maxY)) {

                // j trails i by one and starts at the last vertex. Each pass therefore tests the
                // edge from points[j] to points[i], and the first pass covers the closing edge
                // from the last vertex to the first.
                int j = ((ArrayList) points).size() - 1;
                boolean insidePolygon = false;

                for (int i = 0; i < ((ArrayList) points).size(); ++i) {
                    PathPoint a = (PathPoint) ((ArrayList) points).get(j);
                    PathPoint b = (PathPoint) ((ArrayList) points).get(i);
                    float ax = a.x;
                    float ay = a.y;
                    if (pointX == ax && pointY == ay) {
                        return true;
                    }

                    float bx = b.x;
                    float by = b.y;

                    if (pointX == bx && pointY == by) {
                        return true;
                    }

                    // A horizontal edge at the point's y contains the point when x lies between
                    // its ends, in either order. For example, an edge (1,4)-(5,4) contains (3,4).
                    if (ay == by && pointY == ay
                            && (ax <= pointX
                            && pointX <= bx
                            || bx <= pointX
                            && pointX <= ax)) {
                        return true;
                    }

                    // An edge counts only if its y-span covers pointY. An end sitting exactly at
                    // pointY counts only when the other end has a smaller y, so a ray through a
                    // vertex shared by two edges is counted once, not twice.
                    if (((double) ay <= (double) pointY && (double) pointY <= (double) by
                            || (double) by <= (double) pointY && (double) pointY <= (double) ay)
                            && !(pointY == ay && by >= ay) && !(pointY == by && ay >= by)) {

                        // A zero result returns true, which treats the point as lying on the edge.
                        // Otherwise the sign of the result, compared with the edge's direction (ay
                        // < by), decides whether the inside flag flips.
                        double intersectionX = TextUtils2.scaleOffset(ay, pointY, bx - pointX,
                                (by - pointY) * (ax - pointX));
                        if (intersectionX == (double) 0) {
                            return true;
                        }

                        if ((ay < by) == (intersectionX > (double) 0)) {
                            insidePolygon = !insidePolygon;
                        }
                    }

                    j = i;
                }

                return insidePolygon;
            }
        }

        return false;
    }

    /**
     * The first vertex after a reset seeds the box. For example, (2,5) gives x 2..2 and y 5..5,
     * and a later (0,7) widens minX to 0 and maxY to 7. Using else-if is enough because minX never
     * exceeds maxX.
     */
    public void addPoint(PathPoint point) {
        float x = point.x;
        float y = point.y;

        // A closed path has set listPending, so the old vertices are replaced by a new list here.
        if (listPending) {
            points = new ArrayList<>();
            listPending = false;
        }

        // When boundsPending is set, this vertex starts a new box at its own coordinates;
        // otherwise the box already in holder is widened.
        if (boundsPending) {
            ChartPadding padding = new ChartPadding(1);

            padding.maxX = x;
            padding.minX = x;
            padding.maxY = y;
            padding.minY = y;

            holder = padding;
            boundsPending = false;
        } else {
            ChartPadding padding = (ChartPadding) holder;

            if (x > padding.maxX) {
                padding.maxX = x;
            } else if (x < padding.minX) {
                padding.minX = x;
            }

            if (y > padding.maxY) {
                padding.maxY = y;
            } else if (y < padding.minY) {
                padding.minY = y;
            }
        }

        ((ArrayList) points).add(point);
        // From the second vertex on, an earlier vertex (getFromEnd with 2) is paired with this one
        // and stored as an edge in autoInitCache.
        if (((ArrayList) points).size() > 1) {
            TaggedHolder2 tagged = new TaggedHolder2((PathPoint) ReportUtils.getFromEnd((ArrayList) points, 2), point);
            ((ArrayList) autoInitCache).add(tagged);
        }
    }

    /**
     * An empty list adds no edge and leaves listPending unchanged, so the path stays open.
     */
    public void closePath() {
        int size = ((ArrayList) points).size();

        if (size > 0) {
            PathPoint last = (PathPoint) ReportUtils.getFromEnd((ArrayList) points, 1);

            PathPoint first = (PathPoint) ((ArrayList) points).get(0);
            TaggedHolder2 segment = new TaggedHolder2(last, first);
            ArrayList<TaggedHolder2> segments = (ArrayList<TaggedHolder2>) autoInitCache;

            segments.add(segment);
            listPending = true;
        }
    }

    /**
     * Does its work only until listPending is set, so the flag is read once per instance. If no
     * stored or manifest flag exists, a UtilityHub is subscribed to the publisher held in points.
     * It is synchronized alongside isAutoInitEnabled so both see one cached result.
     */
    public synchronized void resolveAutoInit() {
        if (!listPending) {
            boundsPending = true;
            autoInitCache = readAutoInitFlag();

            if (autoInitCache == null) {
                if (boundsPending) {
                    UtilityHub hub = new UtilityHub(27);
                    ((ExecutorPublisher) points).subscribe(hub);
                }
            }

            listPending = true;
        }
    }

    public boolean isAutoInitEnabled() {
        synchronized (this) {
            Boolean autoInit;

            resolveAutoInit();

            // An explicit flag always wins. With none, the result is false unless boundsPending is
            // set, and in that case the app's data-collection setting decides.
            autoInit = (Boolean) this.autoInitCache;
            if (autoInit == null) {
                if (!boundsPending) {
                    return false;
                }
                FirebaseInstanceId instanceId = (FirebaseInstanceId) (this.holder);

                FirebaseAppContext context = instanceId.b;
                context.checkNotDeleted();
                TaskStatus taskStatus = (TaskStatus) context.dataCollectionStorage.get();

                if (taskStatus.enabled.get()) {
                    return true;
                }

                return false;
            }

            return autoInit;
        }
    }

    /**
     * Looks first in shared preferences, then in the application's manifest meta-data. It returns
     * null when neither holds the key, so callers can tell "unset" apart from false.
     */
    public Boolean readAutoInitFlag() {
        ApplicationInfo applicationInfo;
        BaseBundle metaData;

        FirebaseInstanceId instanceId = (FirebaseInstanceId) (this.holder);

        FirebaseAppContext context = instanceId.b;
        context.checkNotDeleted();
        Context appContext = context.applicationContext;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = appContext.getSharedPreferences("com.google.firebase.messaging", 0);
        if (prefs.contains("auto_init")) {
            return prefs.getBoolean("auto_init", false);
        }

        try {
            PackageManager pm = appContext.getPackageManager();

            if (pm != null) {
                String appName = appContext.getPackageName();
                // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
                // in.
                applicationInfo = pm.getApplicationInfo(appName, 128);
            } else {
                applicationInfo = null;
            }

            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;

                if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // A missing package, absent meta-data or absent key all end here with null.
        return null;
    }
}
