/*
 * Holds the color roles a component uses by default and a default size of 40, all fixed once in
 * the static initializer.
 */
package unnamed;

public abstract class ColorTokens {
        public static final float defaultSize = 40.0f;
        public static final ColorRole defaultContentColor;
        public static final ColorRole primaryColor;
        public static final ColorRole variantColor;
        public static final ColorRole onSurfaceColor;
        public static final ColorRole onPrimaryColor;

        static {
                CornerShape shape = CornerShapeFactory.DEFAULT;
                primaryColor = ColorRole.Primary;
                onSurfaceColor = ColorRole.OnSurface;
                onPrimaryColor = ColorRole.OnPrimary;
                // This must run after onSurfaceColor is assigned; if it is moved above that line,
                // the default content color is null.
                defaultContentColor = onSurfaceColor;
                variantColor = ColorRole.OnSurfaceVariant;
        }
}
