/*
 * Density scale that reads its density and font scale from the current value of a held density
 * source on each call, so replacing density changes later readings. createModifier also stores the
 * handler it builds as the current modifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DensityScope implements DensityScale {
    public MultiHandler modifier;
    public DensityHolder density = DensityDefaults.DEFAULT;

    @Override
    public final float getDensity() {
        return this.density.current().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.density.current().getFontScale();
    }

    public final MultiHandler createModifier(Function1 measure) {
        MultiHandler multiHandler = new MultiHandler(14, false);
        multiHandler.delegate = measure;
        this.modifier = multiHandler;
        return multiHandler;
    }
}
