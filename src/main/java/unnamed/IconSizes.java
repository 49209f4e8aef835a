package unnamed;

public abstract class IconSizes {
   /**
    * Shared corner shape built once from a size of 24.
    */
   public static final CornerShape DEFAULT_SIZE = CornerShapeFactory.fromSize(24.0F);
}
