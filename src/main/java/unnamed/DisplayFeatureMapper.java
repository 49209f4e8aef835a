/*
 * Adapts SidecarFeatureConverter.translate to a Function1, so an argument that is not a
 * SidecarDisplayFeature throws ClassCastException.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureMapper implements Function1 {
    @Override
    public final Object invoke(Object arg1) {
        return SidecarFeatureConverter.translate((SidecarDisplayFeature) arg1);
    }
}
