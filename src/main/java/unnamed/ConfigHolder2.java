package unnamed;

public abstract class ConfigHolder2 {
   public static final ComposableLambda2 defaultConfig;

   static {
      ReflectionBinaryFunction boxCheck = ReflectionBinaryFunction.COMPOSABLE_BOX_CHECK;
      // Created once at class load and then shared by every reader of this field.
      defaultConfig = new ComposableLambda2(boxCheck, false, 1121996006);
      ReflectionBinaryFunction secondaryContent = ReflectionBinaryFunction.SECONDARY_CONTENT;
      new ComposableLambda2(secondaryContent, false, 1716959002);
   }
}
