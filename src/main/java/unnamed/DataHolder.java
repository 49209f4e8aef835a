package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.zadashboards.R;

/**
 * The callback a profile photo fetch reports to (UserProfile.loadIntoView builds it as kind 20 over
 * the ImageView and its context; BackgroundTask, UserProfile.fetchPhoto and ShapeRenderer's image
 * request hand it on). A fetched photo goes into the view; a failed fetch leaves the avatar drawable
 * there, the same image UserProfile shows for a failed single sign-on photo.
 */
public final class DataHolder {
    public final int kind;
    public final Object view;
    public final Object context;

    public DataHolder(int kind, Object view, Object context) {
        this.kind = kind;
        this.view = view;
        this.context = context;
    }

    /**
     * Kind 9: an ordinal domain (RangeScaler.buffer, PolarPointScale.data, ChartBuilder2.data): its items in order
     * ([keys]) and each item's position ([indexMap]), filled by [setItems].
     */
    public final ArrayList keys = new ArrayList();
    public final LinkedHashMap indexMap = new LinkedHashMap();

    public DataHolder(int kind) {
        this(kind, null, null);
    }

    /** Replaces the domain with items, in order; an item given twice keeps its first position. */
    public final void setItems(List items) {
        keys.clear();
        indexMap.clear();
        for (Object item : items) {
            if (!indexMap.containsKey(item)) {
                indexMap.put(item, keys.size());
                keys.add(item);
            }
        }
    }

    /** The fetched photo; the view shows it (set on the view's thread). */
    public final void setBitmap(Bitmap bitmap) {
        ImageView imageView = (ImageView) this.view;
        imageView.post(() -> imageView.setImageBitmap(bitmap));
    }

    /** The fetch failed with error (PHOTO_FETCH_FAILED, with the load's throwable if any); the view shows the avatar. */
    public final void report(IAMErrorCodes error) {
        ImageView imageView = (ImageView) this.view;
        imageView.post(() -> imageView.setImageResource(R.drawable.profile_avatar));
    }
}
