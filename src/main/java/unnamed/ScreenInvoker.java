package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import androidx.compose.runtime.Composer;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.zoho.dashboards.explorer.FolderOptionPresenter;
import com.zoho.dashboards.explorer.FolderOptionState;
import com.zoho.dashboards.explorer.views.FolderOptionFragmentKt;
import com.zoho.dashboards.settingView.presenter.TrashViewState;
import com.zoho.dashboards.settingView.views.TrashActivity;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingContentData;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingScreenKt;
import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.navigation.NavBackStackEntry;

/**
 * One Function4 type dispatching on kind to seven jobs. Kind 0 resolves a font to a Typeface, kind
 * 3 acts as a SQLite cursor factory, and the other kinds forward to folder, trash, login-landing
 * and settings UI functions. target's type must match the kind, or the cast in that case throws.
 */
public final class ScreenInvoker implements Function4 {

    public final int kind;

    public final Object target;

    /**
     * Argument order is target, then kind.
     */
    public ScreenInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        TypefaceResult result;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TextStyleRef textStyleRef = (TextStyleRef) obj;
                FontFamilies fontFamilies = (FontFamilies) p0;
                FontWeight fontWeight = (FontWeight) p1;
                FontStyle fontStyle = (FontStyle) p2;
                FontSynthesisFlags synthesisFlags = (FontSynthesisFlags) p3;
                FontResolver fontResolver = textStyleRef.fontResolver;
                int style = fontStyle.style;
                int synthesis = synthesisFlags.value;
                // The style and synthesis wrappers are unwrapped to ints before resolving.
                result = ((CachingFontResolver) fontResolver).resolve(fontFamilies, fontWeight, style, synthesis);
                Typeface typeface;
                // A non-LazyValueHolder result becomes the new head of textStyleRef.typefaceState,
                // linked to the previous state. A LazyValueHolder is read directly without being
                // stored. In both branches getClass throws when the value is null.
                if (!(result instanceof LazyValueHolder)) {
                    // Keep the pending result alive so it can be re-read later.
                    Object value = (textStyleRef.typefaceState = new TaggedHolder(result, textStyleRef.typefaceState)).value;
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    Object value = ((LazyValueHolder) result).value;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                return typeface;
            case 1:
                // The four parameters follow the order content scope, back-stack entry, composer,
                // change flags.
                return FolderOptionFragmentKt.renderFolderListSection((FolderOptionPresenter) obj, (ContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            case 2:
                return FolderOptionState.handleOnComplete((FolderOptionState) obj, (FolderItem) p0, (Boolean) p1, (ZDErrorType) p2, (Function1) p3);
            case 3:
                // The parameters follow the Android cursor-factory order: database, driver, edit
                // table, query. The query's arguments are bound through the wrapper before the
                // SQLiteCursor is built over it.
                SupportSQLiteQuery supportSQLiteQuery = (SupportSQLiteQuery) obj;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) p0;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) p1;
                String editTable = (String) p2;
                SQLiteQuery sQLiteQuery = (SQLiteQuery) p3;
                // requireNonNull throws NullPointerException on a null query before anything is
                // bound.
                supportSQLiteQuery.bindTo(new SQLiteProgramWrapper(Objects.requireNonNull(sQLiteQuery)));
                return new SQLiteCursor(driver, editTable, sQLiteQuery);
            case 4:
                return TrashActivity.trashItemAt((TrashViewState) obj, (LazyItemScope) p0, (Integer) p1, (Composer) p2, (Integer) p3);
            case 5:
                return ZDLoginLandingScreenKt.invokeFeaturePageItem((ZDLoginLandingContentData) obj, (PageItemScope) p0, (Integer) p1, (Composer) p2, (Integer) p3);
            // Every kind above 5 reaches the settings gallery. An unexpected kind with a different
            // target fails on this cast.
            default:
                return ZDSettingsActivity.renderGalleryScreen((ZDSettingsActivity) obj, (Boolean) p0, (Function0) p1, (Composer) p2, (Integer) p3);
        }
    }
}
