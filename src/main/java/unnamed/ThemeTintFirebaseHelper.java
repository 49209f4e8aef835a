/*
 * Holds six untyped slots that four unrelated constructors fill in different ways. They hold a
 * bridge from UI actions to a shared event flow, the fields of a Tink proto key serialization, a
 * wrapper around Firebase's GmsRpc, or AppCompat's tables of drawable ids for tinting. Each
 * instance method assumes its matching constructor: onEvent reads the repository, scope and flow
 * slots, sendTokenRequest reads the GmsRpc slot, and getTintList reads the drawable-id arrays. The
 * static helpers stand alone: create validates a key serialization before building it, and the
 * others build color state lists, rating bar layers and tint filters.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zoho.zadashboards.R;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeTintFirebaseHelper implements EventListener4 {

    /**
     * Slot types depend on the constructor; for example, second is the database options, the
     * type-URL bytes, the Firebase metadata or an int array, and a method that reads a slot filled
     * by another constructor fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ThemeTintFirebaseHelper(CoroutineScope taskScope, ReportRepository repository, com.zoho.zdcore.zddatabase.ZDUserDatabase options) {
        this.first = repository;
        this.second = options;
        // The tree's child-scope holder (its own supervisor job under taskScope).
        this.third = new FlowStore(taskScope);
        // Coroutines launched by this helper, both here and in onEvent, run in this store scope,
        // so their lifetime follows the store.
        this.fourth = ((FlowStore) this.third).scope;
        // kotlinx's MutableSharedFlow(replay 0, extra buffer 1, SUSPEND) and its read-only view.
        this.fifth = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // Exposed read-only, so holders of sixth can collect events but cannot emit through it.
        this.sixth = kotlinx.coroutines.flow.FlowKt.asSharedFlow((kotlinx.coroutines.flow.MutableSharedFlow) this.fifth);
        // Starts an ObserverCoroutine with this helper as soon as the object is built, so every
        // slot it might read has to be set before this line.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.fourth, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ObserverCoroutine(this, null, 0));
    }

    /**
     * Stores the fields without checking the prefix and id rule; create is the path that enforces
     * it.
     */
    public ThemeTintFirebaseHelper(String typeUrl, com.google.crypto.tink.shaded.protobuf.ByteString value, com.google.crypto.tink.proto.KeyData.KeyMaterialType materialType, com.google.crypto.tink.proto.OutputPrefixType prefixType, Integer idRequirement) {
        this.first = typeUrl;
        // Tink's ProtoKeySerialization: the type URL's bytes as Tink's Util gives them.
        this.second = com.google.crypto.tink.internal.Util.toBytesFromPrintableAscii(typeUrl);
        this.third = value;
        this.fourth = materialType;
        this.fifth = prefixType;
        this.sixth = idRequirement;
    }

    /**
     * firebase-iid's GmsRpc role: the served library's GmsRpc (public in firebase-iid 21) over the same app,
     * metadata, user-agent and heartbeat providers and installations, kept in third.
     */
    public ThemeTintFirebaseHelper(com.google.firebase.FirebaseApp firebaseApp, com.google.firebase.iid.Metadata analytics,
            com.google.firebase.inject.Provider scopeSummary, com.google.firebase.inject.Provider consentResolver,
            com.google.firebase.installations.FirebaseInstallationsApi authTokenProvider) {
        this.first = firebaseApp;
        this.second = analytics;
        // Built once here; sendTokenRequest reaches it only through third, while the same app,
        // providers and installations also stay in the other slots.
        this.third = new com.google.firebase.iid.GmsRpc(firebaseApp, analytics, scopeSummary, consentResolver, authTokenProvider);
        this.fourth = scopeSummary;
        this.fifth = consentResolver;
        this.sixth = authTokenProvider;
    }

    // Groups of drawable ids, each tinted from its own theme attribute or color list
    public ThemeTintFirebaseHelper() {
        this.first = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        // Read by getTintList: these drawables take the theme's colorControlNormal color list.
        this.second = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.third = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.fourth = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        // Read by getTintList: these drawables take the abc_tint_default color list.
        this.fifth = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        // Read by getTintList: these checkable button drawables take the abc_tint_btn_checkable
        // color list.
        this.sixth = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * Fills the caller's bundle with identifying parameters, which mutates it, and sends it: GmsRpc's own startRpc
     * (private in the served library), called by its real name.
     */
    public com.google.android.gms.tasks.Task<Bundle> sendTokenRequest(String appId, String senderId, String scope, Bundle bundle) {
        // Needs an instance from the Firebase constructor; the four arguments go in startRpc's
        // parameter order, and the returned task is cast to a Task of Bundle.
        return (com.google.android.gms.tasks.Task<Bundle>) LibraryMembersKt.libraryMember(this.third, com.google.firebase.iid.GmsRpc.class,
                "startRpc", appId, senderId, scope, bundle);
    }

    /**
     * A linear scan that stops at the first match; an empty array gives false, and searching {3,
     * 7} for 7 returns true on the second element.
     */
    public static boolean arrayContains(int[] iArr, int i) {
        for (int value : iArr) {
            if (value == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * RAW keys must carry no id requirement and every other prefix type must carry one. On a
     * violation it passes the reason to CryptoLog.fail and, if that returns, yields null. For
     * example, RAW with 5 and TINK with null are refused, while TINK with 5 is built.
     */
    public static ThemeTintFirebaseHelper create(String typeUrl, com.google.crypto.tink.shaded.protobuf.ByteString value, com.google.crypto.tink.proto.KeyData.KeyMaterialType materialType, com.google.crypto.tink.proto.OutputPrefixType prefixType, Integer idRequirement) {
        if (prefixType == com.google.crypto.tink.proto.OutputPrefixType.RAW) {
            if (idRequirement != null) {
                CryptoLog.fail("Keys with output prefix type raw should not have an id requirement.");
                return null;
            }
        } else if (idRequirement == null) {
            CryptoLog.fail("Keys with output prefix type different from raw should have an id requirement.");
            return null;
        }
        return new ThemeTintFirebaseHelper(typeUrl, value, materialType, prefixType, idRequirement);
    }

    /**
     * Entries are matched in order, so the empty state set comes last as the fallback. Pressed and
     * focused both composite colorControlHighlight over the base color i, while disabled ignores
     * i. With i = 0 the highlight is composited over transparent, so pressed shows just the
     * highlight.
     */
    public static ColorStateList createButtonColorStateList(Context context, int i) {
        int[][] iArr = new int[4][];
        int[] iArr2 = new int[4];
        int themeColor = ThemeUtils.getThemeColor(context, R.attr.colorControlHighlight);
        iArr[0] = ThemeUtils.DISABLED_STATE_SET;
        iArr2[0] = ThemeUtils.getDisabledThemeColor(context, R.attr.colorButtonNormal);
        iArr[1] = ThemeUtils.PRESSED_STATE_SET;
        iArr2[1] = androidx.core.graphics.ColorUtils.compositeColors(themeColor, i);
        iArr[2] = ThemeUtils.FOCUSED_STATE_SET;
        iArr2[2] = androidx.core.graphics.ColorUtils.compositeColors(themeColor, i);
        iArr[3] = ThemeUtils.EMPTY_STATE_SET;
        iArr2[3] = i;
        return new ColorStateList(iArr, iArr2);
    }

    public static LayerDrawable createRatingBarLayerDrawable(androidx.appcompat.widget.ResourceManagerInternal drawableManager, Context context, int i) {
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        BitmapDrawable bitmapDrawable3;
        // Side length in pixels of each square star layer, read from the dimension resource i.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable drawable = drawableManager.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable drawable2 = drawableManager.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        // A full star that is already a bitmap of exactly that size is reused; anything else is
        // drawn into a new ARGB_8888 bitmap with side dimensionPixelSize.
        if ((drawable instanceof BitmapDrawable) && drawable.getIntrinsicWidth() == dimensionPixelSize && drawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) drawable;
            // The progress layer gets its own BitmapDrawable over the same bitmap, so its tile
            // mode can be set apart from the background layer.
            bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            drawable.draw(canvas);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            bitmapDrawable2 = new BitmapDrawable(createBitmap);
        }
        // Repeating along X lets the single full-star bitmap tile across the width of the progress
        // layer.
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        // The half star follows the same reuse-or-render rule but is not tiled.
        if ((drawable2 instanceof BitmapDrawable) && drawable2.getIntrinsicWidth() == dimensionPixelSize && drawable2.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable3 = (BitmapDrawable) drawable2;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            drawable2.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            drawable2.draw(canvas2);
            bitmapDrawable3 = new BitmapDrawable(createBitmap2);
        }
        // Layer order is background, secondary progress, then progress; the ids set below let a
        // progress bar find each layer by android id rather than by index.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void tintDrawable(Drawable drawable, int i, PorterDuff.Mode mode) {
        // mutate gives this drawable its own state, so the filter does not reach other drawables
        // loaded from the same resource.
        Drawable drawableMutate = drawable.mutate();
        // AppCompat's default tint mode (SRC_IN) and its shared filter cache (AppCompatDrawableManager).
        if (mode == null) {
            mode = PorterDuff.Mode.SRC_IN;
        }
        PorterDuff.Mode defaultMode = PorterDuff.Mode.SRC_IN;
        PorterDuffColorFilter filter;
        synchronized (androidx.appcompat.widget.AppCompatDrawableManager.class) {
            filter = androidx.appcompat.widget.AppCompatDrawableManager.getPorterDuffColorFilter(i, mode);
        }
        // Replaces any color filter the mutated drawable already had.
        drawableMutate.setColorFilter(filter);
    }

    @Override // unnamed.EventListener4
    public final void onEvent(UiAction uiAction) {
        CoroutineScope scope = (CoroutineScope) this.fourth;
        // Dereferences the action so that null throws NullPointerException before any branch is
        // taken.
        uiAction.getClass();
        if (uiAction instanceof ShowInfoView) {
            ShowInfoView showInfoView = (ShowInfoView) uiAction;
            // repository.load is called from the launched coroutine's body, not directly by
            // onEvent, and its result is wrapped in a ShowInfoEvent.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (s, c) -> ((kotlinx.coroutines.flow.MutableSharedFlow<Object>) this.fifth).emit(new ShowInfoEvent(((ReportRepository) this.first).load(showInfoView.getItem(), showInfoView.getOrgs())), c));
        } else if (uiAction instanceof NavigateToTrash) {
            NavigateToTrash navigateToTrash = (NavigateToTrash) uiAction;
            // The event is built before launching, so the ids are read when onEvent is called, not
            // when the coroutine runs.
            OpenTrashEvent trashRoute = new OpenTrashEvent(navigateToTrash.workspaceId, navigateToTrash.orgId);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (s, c) -> ((kotlinx.coroutines.flow.MutableSharedFlow<Object>) this.fifth).emit(trashRoute, c));
        } else if (uiAction instanceof NavigateToWorkspace) {
            NavigateToWorkspace navigateToWorkspace = (NavigateToWorkspace) uiAction;
            com.zoho.zdcore.zdservice.events.ZDNavigationEvent.NavigateToWorkspace workspaceRoute = new com.zoho.zdcore.zdservice.events.ZDNavigationEvent.NavigateToWorkspace(navigateToWorkspace.workspaceId, navigateToWorkspace.orgId);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (s, c) -> ((kotlinx.coroutines.flow.MutableSharedFlow<Object>) this.fifth).emit(workspaceRoute, c));
        } else {
            ((ReportRepository) this.first).handleAction(uiAction);
        }
    }

    /**
     * Checks run in order and the first match wins: single drawable ids first, then the second,
     * fifth and sixth id arrays, then the seek bar thumb. A drawable in none of them gets null,
     * meaning no tint list. The array lookups need an instance built by the no-argument
     * constructor.
     */
    public final ColorStateList getTintList(Context context, int i) {
        if (i == R.drawable.abc_edit_text_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (i == R.drawable.abc_switch_track_mtrl_alpha) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (i == R.drawable.abc_switch_thumb_material) {
            int[][] iArr = new int[3][];
            int[] iArr2 = new int[3];
            ColorStateList themeColorStateList = ThemeUtils.getThemeColorStateList(context, R.attr.colorSwitchThumbNormal);
            // When the thumb color attribute gives no list or a list without states, all three
            // colors come from theme attributes. Otherwise its disabled and default colors are
            // reused, and only the checked color comes from colorControlActivated.
            if (themeColorStateList == null || !themeColorStateList.isStateful()) {
                iArr[0] = ThemeUtils.DISABLED_STATE_SET;
                iArr2[0] = ThemeUtils.getDisabledThemeColor(context, R.attr.colorSwitchThumbNormal);
                iArr[1] = ThemeUtils.CHECKED_STATE_SET;
                iArr2[1] = ThemeUtils.getThemeColor(context, R.attr.colorControlActivated);
                iArr[2] = ThemeUtils.EMPTY_STATE_SET;
                iArr2[2] = ThemeUtils.getThemeColor(context, R.attr.colorSwitchThumbNormal);
            } else {
                iArr[0] = ThemeUtils.DISABLED_STATE_SET;
                iArr2[0] = themeColorStateList.getColorForState(iArr[0], 0);
                iArr[1] = ThemeUtils.CHECKED_STATE_SET;
                iArr2[1] = ThemeUtils.getThemeColor(context, R.attr.colorControlActivated);
                iArr[2] = ThemeUtils.EMPTY_STATE_SET;
                iArr2[2] = themeColorStateList.getDefaultColor();
            }
            return new ColorStateList(iArr, iArr2);
        }
        if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonColorStateList(context, ThemeUtils.getThemeColor(context, R.attr.colorButtonNormal));
        }
        if (i == R.drawable.abc_btn_borderless_material) {
            // A base color of 0 is transparent, so the normal state draws nothing and pressed or
            // focused show only the highlight.
            return createButtonColorStateList(context, 0);
        }
        if (i == R.drawable.abc_btn_colored_material) {
            return createButtonColorStateList(context, ThemeUtils.getThemeColor(context, R.attr.colorAccent));
        }
        if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_spinner);
        }
        if (arrayContains((int[]) this.second, i)) {
            return ThemeUtils.getThemeColorStateList(context, R.attr.colorControlNormal);
        }
        if (arrayContains((int[]) this.fifth, i)) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_default);
        }
        if (arrayContains((int[]) this.sixth, i)) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_btn_checkable);
        }
        if (i == R.drawable.abc_seekbar_thumb_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }
}
