/*
 * Base for gradient builders that starts with ratio 0.5 and SPREAD tiling; the tile mode can be
 * changed later but the ratio cannot.
 */
package unnamed;

public abstract class TileableGradientBase extends BaseBuilder {
    public final float ratio;
    public TileMode tileMode;

    public TileableGradientBase(TreeStore colorsArray) {
        super(colorsArray);
        this.ratio = 0.5f;
        this.tileMode = TileMode.SPREAD;
    }
}
