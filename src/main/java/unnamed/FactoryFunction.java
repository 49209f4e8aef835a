/*
 * Builds one of many default values on demand, choosing by the id given at construction. Depending
 * on the id, the value is a screen action, a serializer, a random id or UUID, a fixed tag or flag,
 * an animation, a brush, or a main-thread dispatcher. A single Function0 class covers every
 * zero-argument provider, and each call to invoke builds a fresh value wherever the branch
 * allocates one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.dashboards.common.AlertDiaolgActions;
import com.zoho.dashboards.common.AppProperties;
import com.zoho.dashboards.common.BaseActivity;
import com.zoho.dashboards.components.AnimatedFragmentKt;
import com.zoho.dashboards.shareview.views.AccessLevelScreenKt;
import com.zoho.dashboards.shareview.views.AccessWithURLScreenKt;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.AbstractPlatformRandom;
import kotlin.random.Random;
import kotlin.text.CharDirectionality;

public final class FactoryFunction implements Function0 {
    /**
     * Fixed when the object is built. Each call to invoke switches on this id alone, and ids above
     * 28 or below 0 fall through to the default branch.
     */
    public final /* synthetic */ int $id;

    public /* synthetic */ FactoryFunction(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return AccessLevelScreenKt.onEmptyActionSecondary();
            case 1:
                return AccessLevelScreenKt.onEmptyActionPrimary();
            case 2:
                return AccessWithURLScreenKt.onUrlActionPrimary();
            case 3:
                return AccessWithURLScreenKt.onUrlActionSecondary();
            // Cases 4 and 9 are identical. Each builds a new nullable wrapper around the string
            // serializer on every call.
            case 4: {
                NullableSerializer nullableSerializer = new NullableSerializer(StringSerializer.INSTANCE, 0);
                return nullableSerializer;
            }
            case 5: {
                AbstractPlatformRandom abstractPlatformRandom = Random.l;
                // nextInt(2147418112) yields 0 to 2147418111. Adding 65536 shifts this to 65536
                // through 2147483647 (Integer.MAX_VALUE), so the result is always positive, never
                // below 65536, and never overflows.
                return abstractPlatformRandom.getImpl().nextInt(2147418112) + 65536;
            }
            case 6:
                // Returns the UUID as a String. Cases 15 and 18 return the UUID object itself.
                return UUID.randomUUID().toString();
            case 7:
                LocalProvider colorScheme = ColorSchemeProvider.INSTANCE;
                return SheetOverlay.INSTANCE;
            case 8:
                return AlertDiaolgActions.defaultAction();
            case 9: {
                NullableSerializer nullableSerializer2 = new NullableSerializer(StringSerializer.INSTANCE, 0);
                return nullableSerializer2;
            }
            // Ids 10 to 14 never return a value. After the call, throw null raises a
            // NullPointerException.
            case 10:
                AndroidCompositionLocals_androidKt.a("LocalConfiguration");
                throw null;
            case 11:
                AndroidCompositionLocals_androidKt.a("LocalContext");
                throw null;
            case 12:
                AndroidCompositionLocals_androidKt.a("LocalImageVectorCache");
                throw null;
            case 13:
                AndroidCompositionLocals_androidKt.a("LocalResourceIdCache");
                throw null;
            case 14:
                AndroidCompositionLocals_androidKt.a("LocalView");
                throw null;
            case 15:
                return UUID.randomUUID();
            case 16:
                LocalProvider tag = TestTagHolder.INSTANCE;
                return "DEFAULT_TEST_TAG";
            case 17:
                LocalProvider tag2 = TestTagHolder.INSTANCE;
                return Boolean.FALSE;
            case 18:
                return UUID.randomUUID();
            case 19: {
                Object diffKey = ChoreographerDispatcher.KEY;
                Choreographer choreographer;
                // Choreographer.getInstance is bound to the calling thread's looper. On the main
                // thread it can be read directly. Any other thread blocks on the main dispatcher
                // to obtain the main thread's instance instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    CoroutineDispatcher2 coroutineDispatcher = DispatcherHolder.dispatcher;
                    choreographer = (Choreographer) ComposeUtils.runBlockingLoop(MainDispatcherHolder2.mainDispatcher, new AppticsCoroutine(2, null, 0));
                }
                // The handler always uses the main looper, whatever thread invoke runs on.
                Handler createWithLooper = StringResourcesKt.createHandler(Looper.getMainLooper());
                ChoreographerDispatcher androidUi = new ChoreographerDispatcher(choreographer, createWithLooper);
                // The dispatcher is combined with its own element key before it is returned.
                return androidUi.plus(androidUi.elementKey);
            }
            case 20: {
                LogoutCallback logout = ChildView.logoutCallback;
                return Unit.INSTANCE;
            }
            case 21:
                return AnimatedFragmentKt.createEnterAnimation();
            case 22:
                return AnimatedFragmentKt.createExitAnimation();
            case 23:
                return AppProperties.getCurrentThemeMode2();
            case 24:
                return Alignment4.Companion.serializer();
            case 25: {
                // The constant goes through argbToHighBits to become the long color that the brush
                // takes.
                long argb = ColorUtils.argbToHighBits(1308617531);
                SolidBrushFactory solidBrush = new SolidBrushFactory(argb);
                return solidBrush;
            }
            case 26:
                return BaseActivity.emptyAction();
            case 27: {
                UnitHolder unit = HolderProvider.INSTANCE;
                // Ids 27 and 28 read a static field and then return null.
                return null;
            }
            case 28: {
                TimeSource2 timeSource = ComposeWidgets.keyedLocal;
                return null;
            }
            default:
                // Any id not listed above, such as 29, returns CharDirectionality.e().
                return CharDirectionality.e();
        }
    }
}
