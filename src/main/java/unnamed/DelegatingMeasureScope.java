/*
 * Combines four interfaces in one object purely by forwarding. Scale, transition state and
 * formatter come from the density source. Measuring, converting and resolving coordinates go to
 * the converter. The alignment-line map and the layout direction are returned exactly as passed
 * in. Nothing is computed or cached, so every result reflects the delegates at call time.
 */
package unnamed;

import java.util.Map;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class DelegatingMeasureScope implements ZoomRangeProvider, DensitySource, InstantResolver, LayoutInfoSource {
    /**
     * Stored and returned as the same reference, so later changes to the map by its owner show
     * through getAlignmentLines.
     */
    public final Map alignmentLines;
    public final InstantResolver converter;
    public final DensitySource density;
    public final KeyMapperInfo layoutDirection;

    /**
     * The parameter order differs from the field order: density source first, then converter,
     * layout direction and map.
     */
    public DelegatingMeasureScope(DensitySource density, InstantResolver instantResolver, KeyMapperInfo layoutDirection, Map map) {
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.converter = instantResolver;
        this.alignmentLines = map;
    }

    @Override
    public final TransitionState getTransitionState() {
        return this.density.getTransitionState();
    }

    @Override
    public final float getScale() {
        return this.density.getScale();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final KeyMapperInfo getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final ValueFormatter getFormatter() {
        return this.density.getFormatter();
    }

    @Override
    public final long measureBetween(LayoutCoordinates layoutChangeEvent, LayoutCoordinates layoutChangeEvent2) {
        return this.converter.measureBetween(layoutChangeEvent, layoutChangeEvent2);
    }

    @Override
    public final LayoutCoordinates convert(LayoutCoordinates layoutChangeEvent) {
        return this.converter.convert(layoutChangeEvent);
    }

    @Override
    public final LayoutCoordinates resolve(PaintSource paintSource) {
        return this.converter.resolve(paintSource);
    }
}
