/*
 * Reads and writes Sidecar window fields across library builds where they may exist as public
 * fields or only as getters and setters. Each accessor tries direct field access first and falls
 * back to reflection on NoSuchFieldError. Reflection failures yield posture 0 or an empty list,
 * and the setter does nothing when reflection fails.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class SidecarCompat {

    public static int getPosture(SidecarDeviceState sidecarDeviceState) {
        try {
            sidecarDeviceState.getClass();
            try {
                return sidecarDeviceState.posture;
            } catch (NoSuchFieldError unused) {
                Object invoke = SidecarDeviceState.class.getMethod("getPosture", new Class[0]).invoke(sidecarDeviceState, new Object[0]);
                invoke.getClass();
                return ((Integer) invoke).intValue();
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused2) {
            // Reflection failures map to posture 0, the same value postureOrDefault returns for
            // out-of-range readings.
            return 0;
        }
    }

    public static int postureOrDefault(SidecarDeviceState sidecarDeviceState) {
        sidecarDeviceState.getClass();
        int posture = getPosture(sidecarDeviceState);
        // Only 0 through 4 pass through; e.g. a reported 7 or -1 becomes 0.
        if (posture < 0 || posture > 4) {
            return 0;
        }
        return posture;
    }

    public static void setPosture(SidecarDeviceState sidecarDeviceState, int i) {
        try {
            try {
                sidecarDeviceState.posture = i;
            } catch (NoSuchFieldError unused) {
                SidecarDeviceState.class.getMethod("setPosture", Integer.TYPE).invoke(sidecarDeviceState, Integer.valueOf(i));
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused2) {
        }
    }

    public static List getDisplayFeatures(SidecarWindowLayoutInfo sidecarWindowLayoutInfo) {
        List empty = EmptyList.INSTANCE;
        sidecarWindowLayoutInfo.getClass();
        try {
            List list = sidecarWindowLayoutInfo.displayFeatures;
            // A null field becomes the empty list, so the direct-field path never returns null.
            return list == null ? empty : list;
        } catch (NoSuchFieldError unused) {
            try {
                Object invoke = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures", new Class[0]).invoke(sidecarWindowLayoutInfo, new Object[0]);
                invoke.getClass();
                return (List) invoke;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused2) {
                // Only the reflection fallback reaches this, e.g. when the getter is missing or
                // throws.
                return empty;
            }
        }
    }
}
