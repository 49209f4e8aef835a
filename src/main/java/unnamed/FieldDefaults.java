/*
 * Shared static defaults: the Fixed size mode and the horizontal offset style value jd2.w.
 */
package unnamed;

public abstract class FieldDefaults {

    public static final SizeMode defaultMode = SizeMode.Fixed;
    public static final Offset1FHorizontal defaultStyle = jd2.w;
}
